/*
 * Runs price calculations against one shared module context. Master data is posted as IDoc
 * messages, then requests go either straight to the pricing service bean or through the HTTP
 * gateway bean with mock servlet objects. Successful responses are checked by unit prices,
 * rounding rule and promotions, and rejected ones by response code and error ID. The other client
 * tests reuse calculate, resource and postSampleIdocs, and with them this same context.
 */
package com.sap.ppengine.client.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sap.ppengine.client.dto.ARTSCommonHeaderType;
import com.sap.ppengine.client.dto.ItemDomainSpecific;
import com.sap.ppengine.client.dto.LineItemDomainSpecific;
import com.sap.ppengine.client.dto.PriceCalculate;
import com.sap.ppengine.client.dto.PriceCalculateBase;
import com.sap.ppengine.client.dto.PriceCalculateResponse;
import com.sap.ppengine.client.service.PromotionPricingService;
import com.sap.ppengine.core.spring.impl.ApplicationContextProviderImpl;
import com.sap.ppengine.idocinbound.baseprice.BasePriceInboundProcessor;
import com.sap.ppengine.idocinbound.helper.XmlToMapUnmarshaller;
import com.sap.ppengine.idocinbound.promotion.PromoInboundProcessor;
import com.sap.ppengine.jackson.JacksonJsonConverterBuilder;
import com.sap.ppengine.jackson.JacksonXmlConverterBuilder;

import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.ApplicationContext;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.messaging.support.GenericMessage;
import org.springframework.mock.http.MockHttpInputMessage;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.web.HttpRequestHandler;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.xml.transform.StringSource;

/**
 * Price calculations through the module context and its HTTP entry, on the sample master data (store R100, items
 * 1001 and 1002, promotion 4711 on item 1001) plus item 1003 priced per 10 pieces.
 */
public class PricingPromotionServiceImplTest {

	/**
	 * Built once when the class loads, so data posted by any test stays visible to all later ones.
	 */
	private static final ApplicationContext MODULES = new ApplicationContextProviderImpl().getContext();

	private static final HttpMessageConverter<Object> XML = new JacksonXmlConverterBuilder().build();

	/**
	 * Runs once for this class; other test classes call it directly because the annotation acts
	 * only here. Each call posts the data again into the shared context.
	 */
	@BeforeClass
	public static void postSampleIdocs() throws Exception {
		final String basePrices = resource("/idoc/idoc-baseprice.xml");
		MODULES.getBean(BasePriceInboundProcessor.class).process(idoc(basePrices));
		// Derives item 1003 from the base price IDoc by text: the item ID, a price of 19.90 and,
		// in the first condition unit only, 10 instead of 1. The base price test then expects
		// 19.90 / 10 = 1.99000 for it.
		MODULES.getBean(BasePriceInboundProcessor.class).process(idoc(basePrices.replace("1001</ITEM_ID>", "1003</ITEM_ID>")
				.replace("<PRICE_AMT>1.99</PRICE_AMT>", "<PRICE_AMT>19.90</PRICE_AMT>").replaceFirst("<COND_SPR_UNIT>1<", "<COND_SPR_UNIT>10<")));
		MODULES.getBean(PromoInboundProcessor.class).process(idoc(resource("/idoc/idoc-promotion.xml")));
	}

	@Test
	public void calculationOverHttpInXmlAndJsonAddsBasePricesAndPromotions() throws Exception {
		final MockHttpServletResponse xml = post(resource("/calculate/price-calculate.xml"), "application/xml");
		assertCalculated((PriceCalculateResponse) XML.read(PriceCalculateResponse.class, new MockHttpInputMessage(xml.getContentAsByteArray())));

		final MockHttpServletResponse json = post(resource("/calculate/price-calculate.json"), "application/json");
		assertEquals("application/json", json.getContentType());
		assertCalculated((PriceCalculateResponse) new JacksonJsonConverterBuilder().build().read(PriceCalculateResponse.class,
				new MockHttpInputMessage(json.getContentAsByteArray())));
	}

	@Test
	public void invalidRequestsAreRejectedWithTheirBusinessError() throws Exception {
		final String request = resource("/calculate/price-calculate.xml");
		// Each variant changes one thing in the valid request: an action code other than
		// Calculate, a second business unit, an item ID outside the posted master data, and a
		// fixed-price flag, which replace puts on every Sale element.
		assertRejected("SAP-0010", request.replace("ActionCode=\"Calculate\"", "ActionCode=\"Cancel\""));
		assertRejected("SAP-0012", request.replace("</BusinessUnit>", "</BusinessUnit><BusinessUnit TypeCode=\"RetailStore\">R200</BusinessUnit>"));
		assertRejected("SAP-0006", request.replace("1002</ItemID>", "1099</ItemID>"));
		assertRejected("SAP-0005", request.replace("<Sale>", "<Sale FixedPriceFlag=\"true\">"));
	}

	@Test
	public void basePriceIsPricePerConditionUnitUnlessTheLineHasAFixedPrice() throws Exception {
		// Line one becomes item 1003, priced per 10 pieces, and line two becomes the unknown item
		// 1099 with its own price of 5.00 EUR and a fixed-price flag, which keeps it from being
		// rejected. The third replace matches the resource's exact line break and indent; if that
		// layout changes, it matches nothing and the flag is silently missing.
		final PriceCalculateResponse response = calculate(resource("/calculate/price-calculate.xml")
				.replace("1001</ItemID>", "1003</ItemID>")
				.replace("1002</ItemID>", "1099</ItemID><RegularSalesUnitPrice Currency=\"EUR\">5.00</RegularSalesUnitPrice>")
				.replace("<Sale>\n          <ItemID>000000000000001099", "<Sale FixedPriceFlag=\"true\">\n          <ItemID>000000000000001099"));
		assertNull(response.getARTSHeader().getResponse());
		assertEquals("[1.99000 EUR, 5.00 EUR]", prices(response.getPriceCalculateBody().get(0)));
	}

	private static void assertCalculated(final PriceCalculateResponse response) {
		assertNull(response.getARTSHeader().getResponse());
		final PriceCalculateBase body = response.getPriceCalculateBody().get(0);
		// These are the expected unit prices of the two lines, with five decimals; the values are
		// compared as strings, so a different scale fails.
		assertEquals("[1.99000 EUR, 4.49000 EUR]", prices(body));
		assertEquals("Commercial 0.01", body.getRegularSalesUnitPriceRoundingRule().getRoundingMethod() + " "
				+ body.getRegularSalesUnitPriceRoundingRule().getMultiple());
		// Builds one list per line item of promotion ID and price derivation rule ID: the first
		// line must get promotion 4711 with rule 5001, and the second none.
		assertEquals("[[4711/5001], []]", body.getShoppingBasket().getLineItem().stream()
				.map(line -> line.getRetailPriceModifier().stream()
						.map(m -> m.getPromotionID().getValue() + "/" + m.getPriceDerivationRule().get(0).getPriceDerivationRuleID())
						.collect(Collectors.toList()))
				.collect(Collectors.toList()).toString());
	}

	private static void assertRejected(final String errorId, final String request) throws Exception {
		final ARTSCommonHeaderType.Response response = calculate(request).getARTSHeader().getResponse();
		assertEquals("Rejected", response.getResponseCode());
		assertEquals(errorId, response.getBusinessError().get(0).getErrorID());
	}

	/**
	 * Calls getSale on every line, so a line holding any other content gives null and fails on the
	 * price; BigDecimal's string keeps the scale, so 1.99 and 1.99000 differ.
	 */
	private static String prices(final PriceCalculateBase body) {
		return body.getShoppingBasket().getLineItem().stream().map(LineItemDomainSpecific::getSale).map(ItemDomainSpecific::getRegularSalesUnitPrice)
				.map(price -> price.getValue() + " " + price.getCurrency()).collect(Collectors.toList()).toString();
	}

	static PriceCalculateResponse calculate(final String request) throws Exception {
		final PriceCalculate priceCalculate = (PriceCalculate) XML.read(PriceCalculate.class,
				new MockHttpInputMessage(request.getBytes(StandardCharsets.UTF_8)));
		// Reads through the XML converter first, so requests get the same parsing as HTTP input,
		// then calls the service bean directly without the gateway.
		return MODULES.getBean("sapPricingPromotionService", PromotionPricingService.class).calculate(priceCalculate, null);
	}

	private static MockHttpServletResponse post(final String request, final String contentType) throws Exception {
		final MockHttpServletRequest httpRequest = new MockHttpServletRequest("POST", "/calculate");
		httpRequest.setContentType(contentType);
		// Accept matches the content type, so the response comes back in the request's format,
		// which the JSON test checks.
		httpRequest.addHeader("Accept", contentType);
		httpRequest.setContent(request.getBytes(StandardCharsets.UTF_8));
		final MockHttpServletResponse response = new MockHttpServletResponse();
		// Binds the mock request to the current thread, so code in the handler that looks up the
		// current request finds this one.
		RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(httpRequest));
		MODULES.getBean("sapCalculateGateway", HttpRequestHandler.class).handleRequest(httpRequest, response);
		// The response body is the failure message, so an error status shows what the gateway
		// answered.
		assertEquals(response.getContentAsString(), 200, response.getStatus());
		return response;
	}

	private static GenericMessage<Object> idoc(final String xml) throws Exception {
		return new GenericMessage<>(new XmlToMapUnmarshaller().unmarshal(new StringSource(xml)));
	}

	static String resource(final String name) throws Exception {
		try (InputStream in = PricingPromotionServiceImplTest.class.getResourceAsStream(name)) {
			// getResourceAsStream gives null for a missing name, which fails here with a
			// NullPointerException; the whole resource is read as UTF-8.
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
