package com.sap.ppengine.client.util;

import com.sap.ppengine.client.dto.ObjectFactory;
import com.sap.ppengine.client.service.PromotionPricingService;

public interface PPSClientBeanAccessor {

    /**
     * Returns the {@link ObjectFactory} instance
     * 
     * @return Instance of the {@link ObjectFactory}
     */
    ObjectFactory getObjectFactory();

    /**
     * Returns the {@link RequestHelper} instance
     * 
     * @return Instance of the {@link RequestHelper}
     */
    RequestHelper getHelper();

    /**
     * Returns the {@link PromotionPricingService} instance
     * 
     * @return Instance of the {@link PromotionPricingService}
     */
    PromotionPricingService getPromotionPricingService();

}
