/*
 * Exercises the two converter builders end to end: an XML request is read into the generated DTOs,
 * written back and read again, then written and read as JSON, each time checked by the same field
 * assertions. A second test reads XML that has no DTO through the XML converter's object mapper as
 * Object, and checks how repeated, interleaved and empty elements come out. The read and write
 * helpers go through the HttpMessageConverter interface with mock HTTP messages, as a web endpoint
 * would.
 */
package com.sap.ppengine.jackson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sap.ppengine.client.dto.LineItemDomainSpecific;
import com.sap.ppengine.client.dto.PriceCalculate;
import com.sap.ppengine.client.dto.PriceCalculateBase;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.xml.MappingJackson2XmlHttpMessageConverter;
import org.springframework.mock.http.MockHttpInputMessage;
import org.springframework.mock.http.MockHttpOutputMessage;

public class JacksonConverterBuilderTest {

	/**
	 * Carries a default namespace, attributes on header elements and two line items, so reading
	 * covers attributes, simple content with attributes and repeated elements; the item IDs must
	 * keep their leading zeros, since assertRequest compares them as strings.
	 */
	static final String REQUEST = "<PriceCalculate xmlns=\"http://www.sap.com/IXRetail/namespace/\" InternalMajorVersion=\"2\" InternalMinorVersion=\"0\">"
			+ "<ARTSHeader ActionCode=\"Calculate\" MessageType=\"Request\"><MessageID>M1</MessageID>"
			+ "<BusinessUnit TypeCode=\"RetailStore\">R100</BusinessUnit></ARTSHeader>"
			+ "<PriceCalculateBody><DateTime>2025-07-01T10:00:00</DateTime><ShoppingBasket>"
			+ "<LineItem><SequenceNumber>1</SequenceNumber><Sale><ItemID>000000000000001001</ItemID>"
			+ "<Quantity UnitOfMeasureCode=\"PCE\">2</Quantity></Sale></LineItem>"
			+ "<LineItem><SequenceNumber>2</SequenceNumber><Sale><ItemID>000000000000001002</ItemID>"
			+ "<Quantity UnitOfMeasureCode=\"PCE\">1</Quantity></Sale></LineItem>"
			+ "</ShoppingBasket></PriceCalculateBody></PriceCalculate>";

	@Test
	public void requestReadsIntoDtosAndWritesBackAsXmlAndJson() throws Exception {
		final HttpMessageConverter<Object> xml = new JacksonXmlConverterBuilder().build();
		final PriceCalculate request = read(xml, REQUEST);
		assertRequest(request);

		final String written = write(xml, request);
		// These are substring checks only, so the root namespace declaration and the element order
		// are left open; each part proves that an attribute or a simple value was written back on
		// its own element.
		for (final String part : Arrays.asList("<ARTSHeader ActionCode=\"Calculate\" MessageType=\"Request\">",
				"<BusinessUnit TypeCode=\"RetailStore\">R100</BusinessUnit>", "<PriceCalculateBody>", "<ShoppingBasket>",
				"<LineItem>", "<Sale>", "<ItemID>000000000000001002</ItemID>", "<Quantity UnitOfMeasureCode=\"PCE\">1</Quantity>")) {
			assertTrue(part + " in " + written, written.contains(part));
		}
		// Reading the written text again must give the same values, so anything the writer drops
		// or renames fails here.
		assertRequest(read(xml, written));

		final HttpMessageConverter<Object> json = new JacksonJsonConverterBuilder().build();
		final String jsonText = write(json, request);
		// The single header becomes a JSON object, while ItemID, a list field, becomes an array
		// even with one element, and its simple content appears under the key value.
		assertTrue(jsonText, jsonText.contains("\"ARTSHeader\":{") && jsonText.contains("\"ItemID\":[{\"value\":\"000000000000001001\"}]"));
		assertRequest(read(json, jsonText));
	}

	@Test
	public void untypedXmlKeepsRepeatedElementsAsListsAndEmptyElementsAsNull() throws Exception {
		final MappingJackson2XmlHttpMessageConverter xml = (MappingJackson2XmlHttpMessageConverter) new JacksonXmlConverterBuilder().build();
		// Read as Object, so no DTO guides the mapping: in IDOC, A occurs three times with B and C
		// between, and comes back as the list 007, 2 and a map X=1 in document order; 007 stays a
		// string with its leading zeros.
		final Map<?, ?> map = (Map<?, ?>) xml.getObjectMapper().readValue(
				"<R><IDOC><A>007</A><B/><A>2</A><C></C><A><X>1</X></A><D>x</D></IDOC></R>", Object.class);
		final Map<?, ?> idoc = (Map<?, ?>) map.get("IDOC");
		assertEquals(Arrays.asList("007", "2", java.util.Collections.singletonMap("X", "1")), idoc.get("A"));
		// containsKey matters here, because the empty elements B and C must be present with a null
		// value rather than dropped.
		assertTrue(idoc.containsKey("B") && idoc.containsKey("C"));
		assertNull(idoc.get("B"));
		assertNull(idoc.get("C"));
		assertEquals("x", idoc.get("D"));
	}

	private static void assertRequest(final PriceCalculate request) {
		assertEquals("Calculate", request.getARTSHeader().getActionCode());
		assertEquals("R100", request.getARTSHeader().getBusinessUnit().get(0).getValue());
		assertEquals("RetailStore", request.getARTSHeader().getBusinessUnit().get(0).getTypeCode());
		final PriceCalculateBase body = request.getPriceCalculateBody().get(0);
		assertEquals(2025, body.getDateTime().getValue().getYear());
		assertEquals(2, body.getShoppingBasket().getLineItem().size());
		final LineItemDomainSpecific second = body.getShoppingBasket().getLineItem().get(1);
		assertEquals("000000000000001002", second.getSale().getItemID().get(0).getValue());
		assertEquals("PCE", second.getSale().getQuantity().get(0).getUnitOfMeasureCode());
	}

	private static PriceCalculate read(final HttpMessageConverter<Object> converter, final String text) throws Exception {
		return (PriceCalculate) converter.read(PriceCalculate.class, new MockHttpInputMessage(text.getBytes(StandardCharsets.UTF_8)));
	}

	private static String write(final HttpMessageConverter<Object> converter, final Object dto) throws Exception {
		final MockHttpOutputMessage out = new MockHttpOutputMessage();
		converter.write(dto, null, out);
		return out.getBodyAsString(StandardCharsets.UTF_8);
	}
}
