package com.sap.ppengine.dataaccess.promotion.common.service;

import com.sap.ppengine.client.dto.PriceCalculate;
import com.sap.ppengine.client.util.RequestHelper;
import com.sap.ppengine.core.Context;
import com.sap.ppengine.dataaccess.common.util.impl.CacheAwareBulkAccessor;
import com.sap.ppengine.dataaccess.promotion.codes.StatusCodes;
import com.sap.ppengine.dataaccess.promotion.common.entities.DefaultCacheSettings;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.cache.Cache;
import org.springframework.cache.annotation.CachePut;

/**
 * Generic class to bring together the basic building blocks of the bulk accessor implementations.
 * 
 * T must extend IdWithPromoReference and refers to the Impl class of the respective eligibility
 * K must be an explicit type or a wildcard representing the key type used in the call to super
 * 
 * IdWithPromoReference is the class that T must extend (used for communication with the cache, so has the same signature as the data that is stored there)
 */
public abstract class AbstractPriceDerivationRuleEligibilityCacheAwareBulkAccessorImpl<T extends IdWithPromoReference, K>
	extends CacheAwareBulkAccessor<T, K, PriceDerivationRuleEligibilityRequestParams>
	implements InitializingBean, PriceDerivationRuleEligibilityBulkAccessor {

	/**
	 * The name of the method on {@link NamedQueryService} which shall be used
	 */
	protected final String queryMethodName;

	/**
	 * The name of the bean to be used to generate cache keys
	 */
	protected final String keyGeneratorBean;

	/**
	 * Will be identified during bean initialization and then used in the processing steps
	 */
	protected Method cachedMethod;

	/**
	 * The bean which is used as self reference; set via injection
	 */
	private PriceDerivationRuleEligibilityBulkAccessor self;

	private RequestHelper requestHelper;
	private int bulkThreshold = 10;
	private NamedQueryService namedQueryService;

	/**
	 * Used to retrieve the cachedMethod
	 */
	public void afterPropertiesSet() throws Exception {
		// The first public method with a matching name wins; among overloads, which one comes
		// first is not defined. If none matches, cachedMethod stays null. namedQueryService must
		// be set before this runs.
		for (Method method : namedQueryService.getClass().getMethods()) {
			if (queryMethodName.equals(method.getName())) {
				cachedMethod = method;
				break;
			}
		}
	}

	/**
	 * To be invoked by the concrete implementations, stores queryMethodName and keyGeneratorBean
	 */
	protected AbstractPriceDerivationRuleEligibilityCacheAwareBulkAccessorImpl(String queryMethodName, String keyGeneratorBean) {
		this.queryMethodName = queryMethodName;
		this.keyGeneratorBean = keyGeneratorBean;
	}

	@Override
	protected String getKeyGeneratorBean() {
		return keyGeneratorBean;
	}

	protected RequestHelper getRequestHelper() {
		return requestHelper;
	}

	public void setRequestHelper(RequestHelper requestHelper) {
		this.requestHelper = requestHelper;
	}

	protected int getBulkThreshold() {
		return bulkThreshold;
	}

	public void setBulkThreshold(int bulkThreshold) {
		this.bulkThreshold = bulkThreshold;
	}

	protected NamedQueryService getNamedQueryService() {
		return namedQueryService;
	}
	
	public void setNamedQueryService(NamedQueryService namedQueryService) {
		this.namedQueryService = namedQueryService;
	}

	protected PriceDerivationRuleEligibilityBulkAccessor getSelf() {
		return self;
	}

	public void setSelf(PriceDerivationRuleEligibilityBulkAccessor self) {
		this.self = self;
	}

	/**
	 * Does nothing itself; the work is done by the caching proxy put around this method
	 */
	@CachePut(value = DefaultCacheSettings.CACHE_REGION_PROMOINFO, key = "#cacheKey")
	@Override
	public List<IdWithPromoReference> addToCache(Object cacheKey, List<IdWithPromoReference> idsWithPromoRef) {
		return idsWithPromoRef;
	}

	/**
	 * Provides the result of the method
	 * 
	 * @see #addToCache(Object, List)
	 */
	@Override
	protected Cache.ValueWrapper readFromCache(PriceDerivationRuleEligibilityRequestParams params, K key) {
		// Must build the key exactly as addToCache does, or reads never hit the entries written
		// there.
		return getCache().get(cacheKey(params, key));
	}

	@Override
	protected void addToCache(List<T> entries, K key, PriceDerivationRuleEligibilityRequestParams params) {
		List<IdWithPromoReference> idsWithPromoRef = new ArrayList<IdWithPromoReference>(entries.size());
		for (T entry : entries) {
			// Only id, promoRuleId and changedOn are copied, so the cache always holds plain
			// IdWithPromoReference objects, never the subclass T.
			idsWithPromoRef.add(new IdWithPromoReference(entry.id, entry.promoRuleId, entry.changedOn));
		}
		// Goes through the injected self reference rather than this, so the call passes the Spring
		// proxy and @CachePut stores the list; a direct self-call would skip the proxy and cache
		// nothing. An empty result is still cached, as a shared empty list, so the key is known to
		// have no entries.
		getSelf().addToCache(cacheKey(params, key), idsWithPromoRef.isEmpty() ? Collections.<IdWithPromoReference>emptyList() : idsWithPromoRef);
	}

	protected PriceDerivationRuleEligibilityRequestParams determineCommonParams(PriceCalculate priceCalculate, Context context) {

		// Throws if there is no business unit or no body entry; only the first business unit is
		// used.
		return new PriceDerivationRuleEligibilityRequestParams(
				priceCalculate.getARTSHeader().getBusinessUnit().get(0),
				// only the first PriceCalculateBase of the body is used
				selectionTimestamp(priceCalculate.getPriceCalculateBody().get(0)),
				StatusCodes.ACTIVE, isLineItemMode(context));
	}

	/**
	 * Removes all entries from the query result which are not among the missing combinations of the cache check
	 * and adds the remaining entries to the cache.
	 * 
	 * @param queryResult
	 *            result as provided by the query
	 * @param cacheCheckResult
	 *            result of the cache check (source for &quot;missingCombis&quot;)
	 */
	protected void removeFalsePositivesAndAddToCache(List<T> queryResult,
		CacheAwareBulkAccessor.CacheCheckResult<T, K, PriceDerivationRuleEligibilityRequestParams> cacheCheckResult) {

		// we use "i--" loop instead of for ( : ) for avoiding failure due to concurrent modification
		for (int i = queryResult.size() - 1; i >= 0; i--) {
			// Walking backwards keeps remove(i) from shifting indices still to be visited.
			// queryResult must be mutable. Rows whose combination was not missing in the cache
			// check are dropped here.
			if (!cacheCheckResult.missingCombis.contains(toCombi(queryResult.get(i)))) {
				queryResult.remove(i);
			}
		}

		// Only the filtered rows reach the cache.
		addQueryResultToCache(cacheCheckResult, queryResult);
	}

	/**
	 * Create the value which shall be used as cache key for the given combination
	 * 
	 * @param params
	 *            the request parameters for which the cache key shall be generated
	 * @param key
	 *            the key within the request
	 * @return the cache key
	 */
	protected abstract Object cacheKey(PriceDerivationRuleEligibilityRequestParams params, K key);

}
