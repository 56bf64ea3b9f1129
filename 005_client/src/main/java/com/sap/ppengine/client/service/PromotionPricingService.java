/*
 * Declares one operation that takes a price-calculation request plus extra string key-value
 * parameters and returns a price-calculation response.
 */
package com.sap.ppengine.client.service;

import com.sap.ppengine.client.dto.PriceCalculate;
import com.sap.ppengine.client.dto.PriceCalculateResponse;

import java.util.Map;

public interface PromotionPricingService {

    PriceCalculateResponse calculate(PriceCalculate request, Map<String, String> additionalParams);

}
