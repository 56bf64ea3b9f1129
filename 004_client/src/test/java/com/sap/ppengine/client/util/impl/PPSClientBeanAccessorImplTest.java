/*
 * Builds a one-line request entirely in code from the accessor's ObjectFactory, calculates it
 * through the accessor's pricing service and reads the answer back through its helper, with no XML
 * or HTTP involved. Master data is posted first because this class has no setup of its own.
 */
package com.sap.ppengine.client.util.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sap.ppengine.client.dto.ARTSCommonHeaderType;
import com.sap.ppengine.client.dto.BusinessUnitCommonData;
import com.sap.ppengine.client.dto.DateTimeCommonData;
import com.sap.ppengine.client.dto.ItemBase;
import com.sap.ppengine.client.dto.LineItemDomainSpecific;
import com.sap.ppengine.client.dto.ObjectFactory;
import com.sap.ppengine.client.dto.PriceCalculate;
import com.sap.ppengine.client.dto.PriceCalculateBase;
import com.sap.ppengine.client.dto.PriceCalculateResponse;
import com.sap.ppengine.client.dto.QuantityCommonData;
import com.sap.ppengine.client.dto.SaleBase;
import com.sap.ppengine.client.dto.ShoppingBasketBase;
import com.sap.ppengine.client.impl.PricingPromotionServiceImplTest;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.xml.datatype.DatatypeFactory;

import org.junit.Test;

/**
 * A host application in the same JVM calculates through the client bean accessor, as the README shows.
 */
public class PPSClientBeanAccessorImplTest {

	@Test
	public void hostApplicationCalculatesThroughTheAccessor() throws Exception {
		PricingPromotionServiceImplTest.postSampleIdocs();
		final PPSClientBeanAccessorImpl pps = new PPSClientBeanAccessorImpl();
		final ObjectFactory factory = pps.getObjectFactory();

		final PriceCalculate request = factory.createPriceCalculate();
		// Only the major version is set; the header, body and line below get just the store, date,
		// item and quantity the test needs.
		request.setInternalMajorVersion(BigInteger.valueOf(2));
		final ARTSCommonHeaderType header = factory.createARTSCommonHeaderType();
		header.setActionCode("Calculate");
		header.setMessageType("Request");
		final BusinessUnitCommonData store = factory.createBusinessUnitCommonData();
		store.setValue("R100");
		// List properties have no setters, so values go in by adding to the live list the getter
		// returns, as is done again for ItemID, Quantity, LineItem and the body.
		header.getBusinessUnit().add(store);
		request.setARTSHeader(header);
		final PriceCalculateBase body = factory.createPriceCalculateBase();
		final DateTimeCommonData date = factory.createDateTimeCommonData();
		// Parses an XML schema dateTime without a time zone through the standard factory.
		date.setValue(DatatypeFactory.newInstance().newXMLGregorianCalendar("2025-07-01T10:00:00"));
		body.setDateTime(date);
		final SaleBase sale = factory.createSaleBase();
		final ItemBase.ItemID item = factory.createItemBaseItemID();
		item.setValue("000000000000001002");
		sale.getItemID().add(item);
		final QuantityCommonData quantity = factory.createQuantityCommonData();
		quantity.setValue(BigDecimal.ONE);
		quantity.setUnitOfMeasureCode("PCE");
		sale.getQuantity().add(quantity);
		final LineItemDomainSpecific line = factory.createLineItemDomainSpecific();
		// Setting Sale makes it the line's content; getLineItemContent below returns the first one
		// set among sale, return and the delivery, pickup and order variants.
		line.setSale(sale);
		final ShoppingBasketBase basket = factory.createShoppingBasketBase();
		basket.getLineItem().add(line);
		body.setShoppingBasket(basket);
		request.getPriceCalculateBody().add(body);

		// line items without sequence number are calculated too
		final PriceCalculateResponse response = pps.getPromotionPricingService().calculate(request, null);
		assertNull(response.getARTSHeader().getResponse());
		final LineItemDomainSpecific answered = response.getPriceCalculateBody().get(0).getShoppingBasket().getLineItem().get(0);
		// BigDecimal equals also compares scale, so the expected value needs all five decimals;
		// 4.49 would not match.
		assertEquals(new BigDecimal("4.49000"), pps.getHelper().getLineItemContent(answered).getRegularSalesUnitPrice().getValue());
	}
}
