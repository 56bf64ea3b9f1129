/*
 * Contract for checking a PriceCalculate request and for writing a business error ID and
 * description into an ARTS common header.
 */
package com.sap.ppengine.client;

import com.sap.ppengine.client.dto.ARTSCommonHeaderType;
import com.sap.ppengine.client.dto.PriceCalculate;

public interface RequestValidator
{
    boolean isPriceCalculateRequestValid(PriceCalculate priceCalculate);

    void updateARTSHeaderWithBusinessError(ARTSCommonHeaderType artsHeader, String errorID, String errorDescription);
}
