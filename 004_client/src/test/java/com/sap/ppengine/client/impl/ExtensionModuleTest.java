/*
 * Two plugin classes let a calculation be watched from outside: the validation writes a business
 * error into the header and rejects a request whose first business unit is BLOCKED, and the
 * recorder keeps every response handed to it. The test calculates the sample request once as it is
 * and once with the store swapped, and expects both responses to reach the recorder.
 */
package com.sap.ppengine.client.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sap.ppengine.api.plugin.RequestValidation;
import com.sap.ppengine.api.plugin.ResponseAdjustment;
import com.sap.ppengine.client.dto.PriceCalculate;
import com.sap.ppengine.client.dto.PriceCalculateResponse;
import com.sap.ppengine.core.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

/**
 * The extension module of acme (META-INF/acme/ext in the test resources) declares only plugin beans; a calculation
 * calls them.
 */
public class ExtensionModuleTest {

	/** Rejects requests of the blocked store. */
	public static class BlockedStoreValidation extends AbstractRequestProcessorImpl implements RequestValidation {
		@Override
		public void validate(final PriceCalculate input) throws RequestValidationException {
			if ("BLOCKED".equals(input.getARTSHeader().getBusinessUnit().get(0).getValue())) {
				updateARTSHeaderWithBusinessError(input.getARTSHeader(), "ACME-0001", "Store blocked");
				throw new RequestValidationException();
			}
		}
	}

	/** Keeps the responses it is given. */
	public static class ResponseRecorder implements ResponseAdjustment {
		/**
		 * The list is static, never cleared and thread-safe, so it also holds responses from other
		 * tests; the checks therefore use contains, not size.
		 */
		static final List<PriceCalculateResponse> ADJUSTED = new CopyOnWriteArrayList<>();

		@Override
		public void adjust(final PriceCalculateResponse output, final Context context) {
			ADJUSTED.add(output);
		}
	}

	@Test
	public void pluginsOfTheExtensionModuleTakePartInTheCalculation() throws Exception {
		PricingPromotionServiceImplTest.postSampleIdocs();
		final String request = PricingPromotionServiceImplTest.resource("/calculate/price-calculate.xml");

		final PriceCalculateResponse calculated = PricingPromotionServiceImplTest.calculate(request);
		assertTrue(ResponseRecorder.ADJUSTED.contains(calculated));

		// The store is swapped by text, which needs the resource to hold the business unit as
		// >R100<; the rejected response must still pass through the adjustment.
		final PriceCalculateResponse rejected = PricingPromotionServiceImplTest.calculate(request.replace(">R100<", ">BLOCKED<"));
		assertEquals("ACME-0001", rejected.getARTSHeader().getResponse().getBusinessError().get(0).getErrorID());
		assertTrue(ResponseRecorder.ADJUSTED.contains(rejected));
	}
}
