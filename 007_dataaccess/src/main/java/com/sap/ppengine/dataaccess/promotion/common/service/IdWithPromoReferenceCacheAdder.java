package com.sap.ppengine.dataaccess.promotion.common.service;

import com.sap.ppengine.api.plugin.PromotionServiceInitialization;

import java.util.List;

/**
 * Interface used for adding query results to the cache
 */
public interface IdWithPromoReferenceCacheAdder extends PromotionServiceInitialization {

	/**
	 * Add the given query results to the cache under the given key
	 * @param key the cache key
	 * @param queryResult the results of the query which shall be added
	 * @return the result as List<IdWithPromoReference>
	 */
	List<IdWithPromoReference> addToCache(Object key, List<IdWithPromoReference> queryResult);

}
