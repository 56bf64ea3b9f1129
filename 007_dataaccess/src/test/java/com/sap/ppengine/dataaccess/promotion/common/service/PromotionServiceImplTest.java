package com.sap.ppengine.dataaccess.promotion.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.sap.ppengine.core.ContextProvider;
import com.sap.ppengine.core.RetryException;
import com.sap.ppengine.core.spring.impl.ApplicationContextProviderImpl;
import com.sap.ppengine.dataaccess.promotion.codes.StatusCodes;
import com.sap.ppengine.dataaccess.promotion.common.entities.BusinessUnitAssignmentImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.BusinessUnitAssignmentKeyImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.ItemPriceDerivationRuleEligibilityImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.ItemPriceDerivationRuleImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.PriceDerivationRuleEligibilityImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.PriceDerivationRuleEligibilityKeyImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.PriceDerivationRuleKeyImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.PromotionImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.PromotionKeyImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.PromotionPriceDerivationRuleImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.PromotionPriceDerivationRuleKeyImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.PromotionTextImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.PromotionTextKeyImpl;
import com.sap.ppengine.dataaccess.promotion.entities.ItemPriceDerivationRuleEligibility;
import com.sap.ppengine.dataaccess.promotion.entities.Promotion;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.persistence.EntityManagerFactory;

import org.eclipse.persistence.jpa.JpaCache;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.context.ApplicationContext;

/**
 * Promotions written, found and deleted through the data services of the program's module context (caching on, H2
 * in memory). Promotion, rule, eligibility, item and business unit ids are used by no other test.
 */
public class PromotionServiceImplTest {

	/**
	 * Client of every key written by promotion(); all ids below belong to this client.
	 */
	private static final String CLIENT = "100";

	/**
	 * Business unit assigned to every promotion and passed to every finder call.
	 */
	private static final String STORE = "DA_PROMO";

	/**
	 * Effective date of every promotion and eligibility, so every query date used here lies after
	 * it.
	 */
	private static final Timestamp EFFECTIVE = Timestamp.valueOf("2000-01-01 00:00:00");

	private ContextProvider contextProvider;

	private PromotionServiceInternal service;

	private NamedQueryService namedQueries;

	private ApplicationContext modules;

	@Before
	public void initContext() {
		// The beans are fetched before init(); each init() is matched by cleanUp() in
		// cleanUpContext, also when a test fails.
		modules = new ApplicationContextProviderImpl().getContext();
		contextProvider = modules.getBean("sapContextProvider", ContextProvider.class);
		service = modules.getBean("sapPromotionService", PromotionServiceInternal.class);
		namedQueries = modules.getBean("sapNamedQueryService", NamedQueryService.class);
		contextProvider.init();
	}

	@After
	public void cleanUpContext() {
		contextProvider.cleanUp();
	}

	/**
	 * A promotion is written, then written again as a fresh object graph (as the next IDoc of the promotion sends
	 * it) without its second eligibility: the second write reads the stored version and merges, the dropped
	 * eligibility is deleted, and the finder returns the kept eligibility only.
	 */
	@Test
	public void rewrittenPromotionIsMergedAndItsDroppedEligibilityRemoved() {
		// Gives rule 930101, price rule 930102, and eligibilities 930110 for the kept item and
		// 930111 for the dropped one.
		final long id = 9301;
		final String keptItem = "000000000000009301";
		final String droppedItem = "000000000000009302";
		final Timestamp expiry = Timestamp.valueOf("2099-12-31 23:59:59");
		service.writePromotions(Collections.singletonList(promotion(id, StatusCodes.ACTIVE, expiry,
				Timestamp.valueOf("2025-05-20 09:30:00"), keptItem, droppedItem)));
		// The second write of the same id raises the version from 1 to 2, so it updated the stored
		// promotion rather than inserting a second one.
		assertEquals(1, namedQueries.readPromoVersion(id));

		final Timestamp changedAgain = Timestamp.valueOf("2025-05-21 08:00:00");
		service.writePromotions(Collections.singletonList(promotion(id, StatusCodes.ACTIVE, expiry, changedAgain, keptItem)));
		assertEquals(2, namedQueries.readPromoVersion(id));

		// Lies between the effective date 2000-01-01 and the expiry 2099-12-31, so only the
		// deletion can hide the dropped item.
		final Timestamp at = Timestamp.valueOf("2030-06-15 10:00:00");
		final List<ItemPriceDerivationRuleEligibility> kept = service.findItemEligibilities(keptItem, STORE, "PCE", at,
				StatusCodes.ACTIVE);
		assertEquals(1, kept.size());
		assertEquals(eligibilityId(id, 0), kept.get(0).getPriceDerivationRuleEligibilityID());
		assertTrue(service.findItemEligibilities(droppedItem, STORE, "PCE", at, StatusCodes.ACTIVE).isEmpty());
		// The dropped eligibility is gone from the store, not only from the finder's result.
		assertNull(service.getPriceDerivationRuleEligibility(eligibilityId(id, 1)));

		final Promotion promotion = service.getPromotion(id);
		assertEquals(id, promotion.getPromotionID());
		// changedOn comes from the second write, so the merge took over the new values.
		assertEquals(changedAgain, ((PromotionImpl) promotion).getChangedOn());
	}

	/**
	 * Housekeeping deletes the promotions expired by the given date with all their parts. Without the flag it keeps
	 * the active (AC) ones; with {@code TRUE} it deletes them too. Promotions not yet expired stay in both cases.
	 */
	@Test
	public void deletePromotionsRemovesExpiredOnesAndActiveOnesOnlyWhenFlagged() {
		// This date is before the cutoff below. 9313 expires after the cutoff (2001-06-30) and
		// must survive both runs.
		final Timestamp expired = Timestamp.valueOf("2000-06-30 23:59:59");
		final Timestamp cutoff = Timestamp.valueOf("2001-01-01 00:00:00");
		final Timestamp changedOn = Timestamp.valueOf("2000-01-01 00:00:00");
		service.writePromotions(Arrays.asList(
				promotion(9311, StatusCodes.ACTIVE, expired, changedOn, "000000000000009311"),
				promotion(9312, StatusCodes.CANCELLED, expired, changedOn, "000000000000009312"),
				promotion(9313, StatusCodes.CANCELLED, Timestamp.valueOf("2001-06-30 23:59:59"), changedOn, "000000000000009313")));

		// 9312 is cancelled and expired, so it goes together with its eligibility 931210. 9311 is
		// expired too, but it is active.
		service.deletePromotions(cutoff, Boolean.FALSE);
		assertNull(service.getPromotion(9312));
		assertNull(service.getPriceDerivationRuleEligibility(eligibilityId(9312, 0)));
		assertNotNull(service.getPromotion(9311));
		assertNotNull(service.getPromotion(9313));

		// With the flag, the active expired 9311 goes as well.
		service.deletePromotions(cutoff, Boolean.TRUE);
		assertNull(service.getPromotion(9311));
		assertNotNull(service.getPromotion(9313));
	}

	/**
	 * An eligibility changed later than its promotion rule, read while the promotion is in no cache (the second-level
	 * cache is emptied first, as after a restart): the finder asks for a calculation retry.
	 */
	@Test
	public void eligibilityNewerThanItsRuleAsksForARetry() {
		final long id = 9321;
		final String item = "000000000000009321";
		// The promotion and its parts all get changedOn 2000-01-01. The next statement moves only
		// the first eligibility to 2000-01-02, one day newer than its rule.
		final PromotionImpl promotion = promotion(id, StatusCodes.ACTIVE, Timestamp.valueOf("2099-12-31 23:59:59"), EFFECTIVE, item);
		((PromotionPriceDerivationRuleImpl) promotion.getPromotionPriceDerivationRules().get(0)).getEligibilities().get(0)
				.setChangedOn(Timestamp.valueOf("2000-01-02 00:00:00"));
		service.writePromotions(Collections.singletonList(promotion));

		((JpaCache) modules.getBean(EntityManagerFactory.class).getCache()).clear();
		// The cache was cleared just before, so the promotion is in no cache when read. 2030 lies
		// inside the eligibility's validity, so the eligibility is found and checked.
		assertThrows(RetryException.class, () -> service.findItemEligibilities(item, STORE, "PCE",
				Timestamp.valueOf("2030-06-15 10:00:00"), StatusCodes.ACTIVE));
	}

	/**
	 * Computed as id * 100 + 10 + index; for example, 9301 and 1 give 930111. The promotion rule
	 * and price rule use +1 and +2 of the same block. The index must stay below 90 to keep inside
	 * the block of 100.
	 */
	private static long eligibilityId(final long promotionId, final int index) {
		return promotionId * 100 + 10 + index;
	}

	/**
	 * A complete promotion graph as PromoMapperImpl builds it from an IDoc: the promotion for logical system
	 * ERPCLNT100, its store assignment, a text, one promotion rule with a rebate price rule and one item eligibility
	 * (unit PCE) per item id, all with the same changedOn and status.
	 */
	private static PromotionImpl promotion(final long id, final String status, final Timestamp expiry, final Timestamp changedOn,
			final String... itemIds) {
		final PromotionImpl promotion = new PromotionImpl();
		promotion.setKey(new PromotionKeyImpl(CLIENT, id));
		promotion.setLogicalSystem("ERPCLNT100");
		promotion.setStatusCode(status);
		promotion.setEffectiveDate(EFFECTIVE);
		promotion.setExpiryDate(expiry);
		promotion.setChangedOn(changedOn);

		final BusinessUnitAssignmentImpl store = new BusinessUnitAssignmentImpl();
		store.setKey(new BusinessUnitAssignmentKeyImpl(CLIENT, id, STORE, "RetailStore"));
		// A modifiable ArrayList, unlike the singletonList it copies, so the collection can still
		// be changed after it is set.
		promotion.setBusinessUnits(new ArrayList<>(Collections.singletonList(store)));

		final PromotionTextImpl text = new PromotionTextImpl();
		text.setKey(new PromotionTextKeyImpl(CLIENT, id, "EN"));
		text.setName("Promotion " + id);
		text.setChangedOn(changedOn);
		promotion.setPromotionTexts(new ArrayList<>(Collections.singletonList(text)));

		final ItemPriceDerivationRuleImpl priceRule = new ItemPriceDerivationRuleImpl();
		// For example, 930102 for promotion 9301.
		priceRule.setKey(new PriceDerivationRuleKeyImpl(CLIENT, id * 100 + 2));
		priceRule.setTypeCode("RB");
		priceRule.setPriceModificationMethodCode("RP");
		priceRule.setPriceModificationPercent(BigDecimal.TEN);
		priceRule.setCurrencyCode("EUR");
		priceRule.setStatusCode(status);
		priceRule.setChangedOn(changedOn);

		// For example, 930101; every eligibility below points back to it.
		final long ruleId = id * 100 + 1;
		final PromotionPriceDerivationRuleImpl rule = new PromotionPriceDerivationRuleImpl();
		rule.setKey(new PromotionPriceDerivationRuleKeyImpl(CLIENT, ruleId));
		rule.setPromotionID(id);
		rule.setTypeCode("ITEM");
		rule.setSequence(1);
		rule.setSaleReturnTypeCode("00");
		rule.setPriceDerivationRuleID(priceRule.getKey().getPriceDerivationRuleID());
		// Names only the first eligibility (index 0), though one eligibility per item is attached
		// below.
		rule.setPriceDerivationRuleEligibilityID(eligibilityId(id, 0));
		rule.setPriceRule(priceRule);
		rule.setChangedOn(changedOn);
		final List<PriceDerivationRuleEligibilityImpl> eligibilities = new ArrayList<>();
		// Eligibility i gets eligibilityId(id, i), so the order of itemIds decides which id each
		// item gets.
		for (int i = 0; i < itemIds.length; i++) {
			final ItemPriceDerivationRuleEligibilityImpl eligibility = new ItemPriceDerivationRuleEligibilityImpl();
			eligibility.setKey(new PriceDerivationRuleEligibilityKeyImpl(CLIENT, eligibilityId(id, i)));
			eligibility.setTypeCode("ITEM");
			eligibility.setPromotionID(id);
			eligibility.setPromotionPriceDerivationRuleID(ruleId);
			eligibility.setStatusCode(status);
			eligibility.setEffectiveDate(EFFECTIVE);
			eligibility.setExpiryDate(expiry);
			eligibility.setChangedOn(changedOn);
			eligibility.setItemID(itemIds[i]);
			// The same unit the finder calls in the tests ask for.
			eligibility.setUnitOfMeasureCode("PCE");
			eligibility.setCurrencyCode("EUR");
			eligibility.setThresholdTypeCode("QUT");
			eligibility.setThresholdQuantity(BigDecimal.ONE);
			eligibilities.add(eligibility);
		}
		rule.setEligibilities(eligibilities);
		promotion.setPromotionPriceDerivationRules(new ArrayList<>(Collections.singletonList(rule)));
		return promotion;
	}
}
