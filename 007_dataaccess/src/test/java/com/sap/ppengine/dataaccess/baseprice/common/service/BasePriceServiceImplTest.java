package com.sap.ppengine.dataaccess.baseprice.common.service;

import static org.junit.Assert.assertEquals;

import com.sap.ppengine.core.ContextProvider;
import com.sap.ppengine.core.spring.impl.ApplicationContextProviderImpl;
import com.sap.ppengine.dataaccess.baseprice.common.entities.BasePriceImpl;
import com.sap.ppengine.dataaccess.baseprice.common.entities.BasePriceKeyImpl;
import com.sap.ppengine.dataaccess.baseprice.entities.BasePrice;
import com.sap.ppengine.dataaccess.promotion.common.entities.CurrencyWithScale;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.context.ApplicationContext;

/**
 * Base prices written and read through the data services of the program's module context (caching on, H2 in
 * memory). Item and business unit ids are used by no other test.
 */
public class BasePriceServiceImplTest {

	private static final String STORE_TYPE = "RetailStore";

	/**
	 * Later than every read time used here, so these prices never expire during the tests.
	 */
	private static final Timestamp FAR_FUTURE = Timestamp.valueOf("9999-12-31 00:00:00");

	private ContextProvider contextProvider;

	private BasePriceServiceInternal service;

	@Before
	public void initContext() {
		final ApplicationContext modules = new ApplicationContextProviderImpl().getContext();
		contextProvider = modules.getBean("sapContextProvider", ContextProvider.class);
		service = modules.getBean("sapBasePriceService", BasePriceServiceInternal.class);
		// A context for each test, cleaned up in the @After method.
		contextProvider.init();
	}

	@After
	public void cleanUpContext() {
		contextProvider.cleanUp();
	}

	/**
	 * Written prices are read back one by one and in bulk. The single read caches (A, PCE); the bulk read of items
	 * {A, B} x units {PCE, KGM} queries the missing combinations as the cross product of their items and units, which
	 * returns (A, PCE) again: each price must still come back exactly once.
	 */
	@Test
	public void writtenPricesAreReadSinglyAndInBulkEachOnceWhenPartlyCached() {
		final String store = "DA_BP_READ";
		final String itemA = "000000000000009101";
		final String itemB = "000000000000009102";
		final Timestamp from = Timestamp.valueOf("2020-01-01 00:00:00");
		// Item A has two classifications for PCE; the reads below return only the PRICE_VAT row
		// (1.10), never PRICE_NET (1.00).
		service.persistBasePrices(Arrays.asList(price(store, itemA, "PCE", "PRICE_VAT", from, FAR_FUTURE, "1.10"),
				price(store, itemA, "PCE", "PRICE_NET", from, FAR_FUTURE, "1.00"),
				price(store, itemA, "KGM", "PRICE_VAT", from, FAR_FUTURE, "2.20"),
				price(store, itemB, "PCE", "PRICE_VAT", from, FAR_FUTURE, "3.30"),
				price(store, itemB, "KGM", "PRICE_VAT", from, FAR_FUTURE, "4.40")));
		final Timestamp at = Timestamp.valueOf("2030-06-15 10:00:00");

		// This read caches (A, PCE) before the bulk read.
		final List<BasePrice> single = service.getBasePriceForProduct(itemA, store, STORE_TYPE, false, "PCE", at);
		assertEquals("[" + itemA + "/PCE 1.10]", describe(single));

		final List<BasePrice> bulk = service.getBasePricesForProducts(Arrays.asList(itemA, itemB), store, STORE_TYPE, false,
				Arrays.asList("PCE", "KGM"), at);
		// Four results, one per item and unit. (A, PCE) appears once, although it comes both from
		// the cache and from the cross-product query. describe sorts, so the service's result
		// order does not matter.
		assertEquals("[" + itemA + "/KGM 2.20, " + itemA + "/PCE 1.10, " + itemB + "/KGM 4.40, " + itemB + "/PCE 3.30]",
				describe(bulk));
	}

	/**
	 * Housekeeping removes the prices that expire before the given time and keeps the others, also the one expiring
	 * exactly then.
	 */
	@Test
	public void deleteBasePricesByDateRemovesOnlyPricesExpiredBeforeTheTimestamp() {
		final String store = "DA_BP_DELETE";
		final String expiredItem = "000000000000009111";
		final String keptItem = "000000000000009112";
		final Timestamp from = Timestamp.valueOf("2000-01-01 00:00:00");
		final Timestamp cutoff = Timestamp.valueOf("2001-01-01 00:00:00");
		// One price expires one second before the cutoff; the other expires exactly at the cutoff.
		service.persistBasePrices(Arrays.asList(
				price(store, expiredItem, "PCE", "PRICE_VAT", from, Timestamp.valueOf("2000-12-31 23:59:59"), "5.00"),
				price(store, keptItem, "PCE", "PRICE_VAT", from, cutoff, "6.00")));

		// Expiry 2000-12-31 23:59:59 is earlier than the cutoff and is deleted. Expiry equal to
		// the cutoff is kept, so only strictly earlier expiries are removed.
		service.deleteBasePricesByDate(cutoff);

		// Inside both validity periods, so an empty result can only come from the deletion.
		final Timestamp at = Timestamp.valueOf("2000-06-01 12:00:00");
		assertEquals("[]", describe(service.getBasePriceForProduct(expiredItem, store, STORE_TYPE, false, "PCE", at)));
		assertEquals("[" + keptItem + "/PCE 6.00]",
				describe(service.getBasePriceForProduct(keptItem, store, STORE_TYPE, false, "PCE", at)));
	}

	private static BasePrice price(final String store, final String itemId, final String uom, final String classification,
			final Timestamp effective, final Timestamp expiry, final String amount) {
		final BasePriceKeyImpl key = new BasePriceKeyImpl();
		key.setMandt("100");
		key.setLogSys("ERPCLNT100");
		key.setBusinessUnitID(store);
		key.setBusinessUnitType(STORE_TYPE);
		key.setItemID(itemId);
		key.setUnitOfMeasureCode(uom);
		key.setPriceClassification(classification);
		key.setEffectiveDate(effective);
		final BasePriceImpl price = new BasePriceImpl();
		price.setKey(key);
		price.setExpiryDate(expiry);
		price.setPriceAmt(new BigDecimal(amount));
		price.setCurrencyWithScale(new CurrencyWithScale("EUR"));
		// Condition unit 1: the amount is the price of a single unit.
		price.setCondSprUnit(1);
		return price;
	}

	/** @return "item/uom amount" of each price, sorted, duplicates kept */
	private static String describe(final List<BasePrice> prices) {
		// setScale(2) brings stored amounts of any scale to two decimals, e.g. 1.10000 to 1.10.
		// Without a rounding mode it would throw ArithmeticException for an amount with more than
		// two nonzero decimals.
		return prices.stream().map(p -> (BasePriceImpl) p)
				.map(p -> p.getItemID() + "/" + p.getUnitOfMeasureCode() + " " + p.getPriceAmt().setScale(2))
				.sorted().collect(Collectors.toList()).toString();
	}
}
