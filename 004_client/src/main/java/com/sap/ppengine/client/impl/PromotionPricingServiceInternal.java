package com.sap.ppengine.client.impl;

import com.sap.ppengine.client.dto.ARTSCommonHeaderType;
import com.sap.ppengine.client.service.PromotionPricingService;

/**
 * <b>INTERNAL USE ONLY</b>
 */
public interface PromotionPricingServiceInternal extends PromotionPricingService {

    /**
     * Checks whether the response code in the given header marks the request as rejected.
     */
    boolean isRequestRejected(ARTSCommonHeaderType artsHeader);

}
