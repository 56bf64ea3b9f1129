/*
 * Posts sample IDocs to the gateway beans of the module context as mock HTTP requests, then checks
 * the HTTP answer and the rows in H2 through a JdbcTemplate on the same data source. sample()
 * loads each IDoc and rewrites its ids. post() sets the request attributes and calls the gateway.
 * prices() and eligibilities() render the stored rows as strings for comparison. One test builds
 * the promotion processor by hand with a service that always fails, to check that the optimistic
 * lock failure reaches the caller.
 */
package com.sap.ppengine.idocinbound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sap.ppengine.core.ContextProvider;
import com.sap.ppengine.core.spring.impl.ApplicationContextProviderImpl;
import com.sap.ppengine.core.util.Stringifier;
import com.sap.ppengine.core.util.Timer;
import com.sap.ppengine.dataaccess.promotion.common.service.PromotionServiceInternal;
import com.sap.ppengine.idocinbound.helper.EntityTypeConversionHelper;
import com.sap.ppengine.idocinbound.helper.ExtensionMapper;
import com.sap.ppengine.idocinbound.helper.XmlToMapUnmarshaller;
import com.sap.ppengine.idocinbound.promotion.PromoInboundProcessorImpl;
import com.sap.ppengine.idocinbound.promotion.PromoMapper;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.persistence.OptimisticLockException;
import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.context.ApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.messaging.support.GenericMessage;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.orm.jpa.JpaOptimisticLockingFailureException;
import org.springframework.web.HttpRequestHandler;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.xml.transform.StringSource;

/**
 * The IDocs posted to the HTTP gateways of the module context, unmarshalled, mapped and written to H2. The sample
 * IDocs are used for store I100 and promotion 4811, which no other test uses.
 */
public class IdocInboundGatewayTest {

	/**
	 * Built once for the class, so every test writes into the same H2 database; each test
	 * therefore keeps to its own ids.
	 */
	private static final ApplicationContext MODULES = new ApplicationContextProviderImpl().getContext();

	private static final JdbcTemplate DB = new JdbcTemplate(MODULES.getBean("sapDataSource", DataSource.class));

	@Test
	public void basePricesAreStoredOnceAndUpdated() throws Exception {
		final String idoc = sample("idoc-baseprice.xml");
		assertOk(post("sapBasePriceIdocGateway", idoc));
		assertEquals("[1001=1.99000, 1002=4.49000]", prices());

		// Posting the identical IDoc again must leave one row per item, not a duplicate.
		assertOk(post("sapBasePriceIdocGateway", idoc));
		assertEquals("[1001=1.99000, 1002=4.49000]", prices());

		// Only the amount 4.49 is changed, so only item 1002 moves to 4.79000 while 1001 keeps
		// 1.99000.
		assertOk(post("sapBasePriceIdocGateway", idoc.replace("<PRICE_AMT>4.49</PRICE_AMT>", "<PRICE_AMT>4.79</PRICE_AMT>")));
		assertEquals("[1001=1.99000, 1002=4.79000]", prices());
	}

	@Test
	public void promotionIsStoredAndReplacedByTheNextIdoc() throws Exception {
		final String idoc = sample("idoc-promotion.xml");
		assertOk(post("sapPromotionIdocGateway", idoc));
		assertEquals("[{TYPE_CODE=RB, PRICE_MODIF_CODE=RP}]", DB.queryForList(
				"SELECT TYPE_CODE, PRICE_MODIF_CODE FROM \"/ROP/PRICE_RULE\" WHERE PRICE_RULE_ID = 6101").toString());
		// Item ids are stored as 60 characters, 56 zeros followed by the four-digit item number.
		assertEquals("[{ITEM_ID=" + "0".repeat(56) + "1001, PROMO_RULE_ID=5101}]", eligibilities());

		// (?s) lets . match line breaks, and the greedy .* removes everything from the first
		// eligibility segment to the end of the last one. The next IDoc therefore carries no
		// eligibilities at all.
		assertOk(post("sapPromotionIdocGateway", idoc.replaceAll("(?s)<_-ROP_-E1_ELIGIBILITY .*</_-ROP_-E1_ELIGIBILITY>", "")));
		assertEquals("[]", eligibilities());
		// The promotion is replaced in place, so exactly one row remains.
		assertEquals(Integer.valueOf(1), DB.queryForObject("SELECT COUNT(*) FROM \"/ROP/PROMOTION\" WHERE PROMOTION_ID = 4811", Integer.class));
	}

	@Test
	public void idocWithEmptyMandatoryFieldIsRejectedWith400AndNothingStored() throws Exception {
		// Blanks the mandatory BU_ID and renames item 1001 to 1901, so any stored row could only
		// come from this post.
		final MockHttpServletResponse response = post("sapBasePriceIdocGateway",
				sample("idoc-baseprice.xml").replace("<BU_ID>I100</BU_ID>", "<BU_ID></BU_ID>").replace("1001</ITEM_ID>", "1901</ITEM_ID>"));
		assertEquals(400, response.getStatus());
		// The response body is the failure message and must name the empty field.
		assertTrue(response.getContentAsString(), response.getContentAsString().contains("BU_ID"));
		// LIKE '%1901' matches the zero-padded item id.
		assertEquals(Integer.valueOf(0), DB.queryForObject("SELECT COUNT(*) FROM \"/DMF/BASE_PRC_V\" WHERE ITEM_ID LIKE '%1901'", Integer.class));
	}

	@Test
	public void promotionIdocFailsAfterTheLastOptimisticLockFailure() throws Exception {
		// Wired from context beans by hand, so that the promotion service alone can be replaced.
		final PromoInboundProcessorImpl processor = new PromoInboundProcessorImpl();
		processor.setTimer(MODULES.getBean("sapTimer", Timer.class));
		processor.setTypeHelper(MODULES.getBean(EntityTypeConversionHelper.class));
		processor.setContextProvider(MODULES.getBean(ContextProvider.class));
		processor.setStringifier(MODULES.getBean(Stringifier.class));
		processor.setExtensionMapper(MODULES.getBean(ExtensionMapper.class));
		processor.setPromoMapper(MODULES.getBean(PromoMapper.class));
		// The proxy throws on every method call, so each write attempt fails with an optimistic
		// lock failure.
		processor.setPromotionService((PromotionServiceInternal) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { PromotionServiceInternal.class }, (proxy, method, args) -> {
					throw new JpaOptimisticLockingFailureException(new OptimisticLockException());
				}));
		try {
			processor.process(new GenericMessage<>(new XmlToMapUnmarshaller().unmarshal(new StringSource(sample("idoc-promotion.xml")))));
			fail("IDoc reported as processed although it was not written");
		} catch (final JpaOptimisticLockingFailureException e) {
			// ExceptionConverterImpl answers 409 for it
		}
	}

	private static String sample(final String name) throws Exception {
		try (InputStream in = IdocInboundGatewayTest.class.getResourceAsStream("/idoc/" + name)) {
			// Moves the sample onto store I100 and promotion 4811. Only exact element texts 5001,
			// 6001 and 7001 become 5101, 6101 and 7101, while 4711 is replaced wherever it occurs.
			return new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("R100", "I100").replace("4711", "4811")
					.replace(">5001<", ">5101<").replace(">6001<", ">6101<").replace(">7001<", ">7101<");
		}
	}

	private static MockHttpServletResponse post(final String gateway, final String idoc) throws Exception {
		final MockHttpServletRequest request = new MockHttpServletRequest("POST", "/idoc");
		request.setContentType("application/xml");
		request.setContent(idoc.getBytes(StandardCharsets.UTF_8));
		final MockHttpServletResponse response = new MockHttpServletResponse();
		// as the DispatcherServlet does
		RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
		// The gateway writes its status and text into the mock response.
		MODULES.getBean(gateway, HttpRequestHandler.class).handleRequest(request, response);
		return response;
	}

	private static void assertOk(final MockHttpServletResponse response) throws Exception {
		// The body is the assertion message, so a failure shows the gateway's error text.
		assertEquals(response.getContentAsString(), 200, response.getStatus());
		assertEquals("IDoc processed successfully", response.getContentAsString());
	}

	private static String prices() {
		// SUBSTRING from 57 keeps the last four characters of the 60-character id. For example,
		// the padded id of 1001 with amount 1.99000 yields "1001=1.99000". ORDER BY keeps the list
		// order fixed.
		final List<String> prices = DB.queryForList("SELECT SUBSTRING(ITEM_ID, 57) || '=' || PRICE_AMT FROM \"/DMF/BASE_PRC_V\" "
				+ "WHERE BU_ID = 'I100' ORDER BY ITEM_ID", String.class);
		return prices.toString();
	}

	private static String eligibilities() {
		return DB.queryForList("SELECT ITEM_ID, PROMO_RULE_ID FROM SAPPSELIGIBILITY WHERE PROMOTION_ID = 4811").toString();
	}
}
