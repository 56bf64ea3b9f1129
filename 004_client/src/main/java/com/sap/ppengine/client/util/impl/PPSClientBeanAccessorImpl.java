/*
 * Looks up three client-side Spring beans by fixed bean names from the context inherited from
 * PPSContextAware. Each getter fetches its bean only while its field is still null, then keeps and
 * returns that cached instance on later calls.
 */
package com.sap.ppengine.client.util.impl;

import com.sap.ppengine.client.dto.ObjectFactory;
import com.sap.ppengine.client.service.PromotionPricingService;
import com.sap.ppengine.client.util.PPSClientBeanAccessor;
import com.sap.ppengine.client.util.RequestHelper;
import com.sap.ppengine.core.spring.impl.PPSContextAware;

/**
 * 
 * Implementation to access Spring beans on PPS engine.
 * 
 */
public class PPSClientBeanAccessorImpl extends PPSContextAware implements PPSClientBeanAccessor {

	/**
	 * Stays null until the first call to getObjectFactory fills it.
	 */
	private ObjectFactory objectFactory;

	private RequestHelper helper;

	private PromotionPricingService promotionPricingService;

	@Override
	public ObjectFactory getObjectFactory() {
		// The context must be available by the first call, because the lookup is deferred until
		// then.
		if (objectFactory == null) {
			objectFactory = getContext().getBean("sapClientApiDtoFactory", ObjectFactory.class);
		}		

		return objectFactory;
	}

	@Override
	public RequestHelper getHelper() {
		if (helper == null) {
			helper = getContext().getBean("sapClientApiHelper", RequestHelper.class);
		}		

		return helper;
	}

	@Override
	public PromotionPricingService getPromotionPricingService() {
		if (promotionPricingService == null) {
			// Fetched under the name "sapPricingPromotionService" and type
			// PromotionPricingService, so both must match the bean's registration.
			promotionPricingService = getContext().getBean("sapPricingPromotionService",
					PromotionPricingService.class);
		}
		return promotionPricingService;		
	}

}
