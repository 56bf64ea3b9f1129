/*
 * Implements PromotionPricingService by returning null from calculate for every input, ignoring
 * both the request and the configuration map, so callers receive no response object.
 */
package com.sap.ppengine.client.impl;

import com.sap.ppengine.client.dto.PriceCalculate;
import com.sap.ppengine.client.dto.PriceCalculateResponse;
import com.sap.ppengine.client.service.PromotionPricingService;

import java.util.Map;

public class DummyPricingPromotionServiceImpl implements PromotionPricingService {

	@Override
	public PriceCalculateResponse calculate(PriceCalculate priceCalculate,
			Map<String, String> configParams) {
		return null;
	}
}
