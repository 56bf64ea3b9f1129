package com.sap.ppengine.dataaccess.promotion.common.service;

import com.sap.ppengine.api.plugin.PromotionServiceInitialization;

import java.util.List;

/**
 * The bulk accessor for getting PDR eligibilities.
 *
 * <p>
 * Bulk accessor implementations can use {@link #addToCache(Object, List)} in order to add results to the cache.
 */
public interface PriceDerivationRuleEligibilityBulkAccessor extends PromotionServiceInitialization {
	
	/**
	 * convenience function that adds the eligibility collection for a given key
	 * to the cache
	 * @param eligibilityKey the key to identify the eligibility collection
	 * @param eligibilities the collection of PDR eligibilities
	 * @return the eligibility collection
	 */
	List<IdWithPromoReference> addToCache(Object eligibilityKey, List<IdWithPromoReference> eligibilities);
}
