/*
 * Finds promotion eligibility references through named JPA queries, keyed by item, merchandise
 * group, merchandise set, customer group, coupon, total purchase, manual trigger or a
 * plugin-defined eligibility type; it also reads a promotion version and deletes expired
 * promotions. Each find method passes a lambda to createAndExecuteQuery, which creates the named
 * query, lets the lambda bind parameters (always starting with setStandardParamter), runs
 * QueryAdjustment plugins filtered by query name before and after execution, and returns the raw
 * result list. Most single-key finds are cached in the promo-info cache region. The empty evict
 * methods share that region and key generator, so calling one with the same arguments as a find
 * removes that find's entry. The bulk finds carry no cache annotation here.
 */
package com.sap.ppengine.dataaccess.promotion.common.service;

import com.sap.ppengine.api.plugin.CustomEligibility;
import com.sap.ppengine.api.plugin.QueryAdjustment;
import com.sap.ppengine.core.Context;
import com.sap.ppengine.dataaccess.common.util.QueryParameterHelper;
import com.sap.ppengine.dataaccess.common.util.impl.PersistenceServiceImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.DefaultCacheSettings;
import com.sap.ppengine.dataaccess.promotion.entities.MerchandiseGroupFilter;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;

public class NamedQueryServiceImpl extends PersistenceServiceImpl
		implements NamedQueryService {
	
	// Constants for parameter names
	private static final String PAR_COUPON_NUMBER = "couponNumber";
	/**
	 * Each name must match a named parameter declared in the corresponding named query, because
	 * JPA's Query.setParameter rejects a name the query does not declare with an
	 * IllegalArgumentException.
	 */
	private static final String PAR_CUSTOMER_GROUP_ID = "customerGroupID";
	private static final String PAR_ITEM_ID = "itemID";
	private static final String PAR_ITEM_IDS = "itemIDs";
	private static final String PAR_NODE_ID = "merchandiseHierarchyGroupID";
	private static final String PAR_NODE_IDS = "merchandiseHierarchyGroupIDs";
	private static final String PAR_HIER_QUALS = "merchandiseHierarchyGroupIDQuals";
	private static final String PAR_UOM_CODE = "unitOfMeasureCode";
	private static final String PAR_UOM_CODES = "unitOfMeasureCodes";
	private static final String PAR_CURRENT_DATE_0000 = "currentDate0000";
	private static final String PAR_NEXT_DAY_0000 = "nextDay0000";
	private static final String PAR_BUSINESS_UNIT_ID = "businessUnitID";
	private static final String PAR_STATUS_CODE = "statusCode";
	private static final String PAR_CLIENT = "mandt";
	private static final String PAR_EXPIRYDATE = "expiryDate";
	private static final String PAR_PROMOID = "promotionID";
	private static final String PAR_LOGSYS = "logSys";
	private static final String PAR_BUTYPE = "buType";
	private static final String PAR_TRIGGER_TYPE = "triggerType";
	private static final String PAR_TRIGGER_VALUE = "triggerValue";
	
	/**
	 * Spring bean names of the cache key generators. A find method and its evict counterpart must
	 * name the same generator, or the evict computes a different key and the cached entry
	 * survives. Merchandise set lookups use their own generator because they take a filter list as
	 * an argument.
	 */
	public static final String KEY_GENERATOR_BEAN = "sapEliCacheKeyGenerator";
	public static final String MERCH_SET_KEY_GENERATOR_BEAN = "sapMerchSetEliCacheKeyGenerator";
	
	/**
	 * Bound by setStandardParamter to the negation of lineItemMode, so true means the engine runs
	 * in calculation mode and false means line item mode.
	 */
	public static final String PAR_ONLY_BASKET_MODE = "calcMode";
	/**
	 * Bound to Boolean.FALSE by every fixed find method; findOtherEligibilities does not bind it,
	 * so a custom query that declares it must get it from its CustomEligibility plugin.
	 */
	public static final String FALSE_FLAG = "falseFlag";
	
	
	private static final Logger LOG = LoggerFactory
			.getLogger(NamedQueryServiceImpl.class);
	
	/**
	 * Used only by the merchandise set finds to bind the parameters derived from a merchandise
	 * group filter list.
	 */
	private QueryParameterHelper parameterHelper;

	@Required
	public void setQueryParameterHelper(QueryParameterHelper queryParameterHelper) {
		parameterHelper = queryParameterHelper;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Cacheable(value = DefaultCacheSettings.CACHE_REGION_PROMOINFO, keyGenerator = KEY_GENERATOR_BEAN)
	@Override
	public List<IdWithPromoReference> findItemEligibilities(
			StandardQueryParametersImpl standardParams, String itemID, String unitOfMeasure) {
		// On a cache hit Spring returns the stored list without entering this method, so neither
		// the query nor the QueryAdjustment plugins run again for the same key.
		List<IdWithPromoReference> result = createAndExecuteQuery("findItemEligibilityIDsByItemID", q -> {
			setStandardParamter(standardParams, q);
			q.setParameter(PAR_ITEM_ID, itemID);
			q.setParameter(PAR_UOM_CODE, unitOfMeasure);
			q.setParameter(FALSE_FLAG, Boolean.FALSE);
		});
		// The guard skips building the stringified result, which walks the whole list, whenever
		// trace logging is off.
		if (LOG.isTraceEnabled()) {
			LOG.trace(
					"findItemEligibilityIDsByItemID({}, {}, {}) returns {}",
					new Object[] { standardParams, itemID, 
							unitOfMeasure,
							getStringifier().asString(result), });
		}
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<MerchGroupEliPromoReference> findMerchandiseGroupEligibilitiesBulk(StandardQueryParametersImpl standardParams,
			Set<String> merchandiseHierarchyGroupIDQualifiers,
			Set<String> merchandiseHierarchyGroupIDs) {
		// The ID and qualifier sets are bound as collection-valued parameters, so the named query
		// is expected to use them in IN clauses; one call returns rows for all requested groups at
		// once.
		List<MerchGroupEliPromoReference> result = createAndExecuteQuery("findMchEligibilityIDsByMchIDs", q -> {
			setStandardParamter(standardParams, q);
			q.setParameter(PAR_NODE_IDS, merchandiseHierarchyGroupIDs);
			q.setParameter(PAR_HIER_QUALS, merchandiseHierarchyGroupIDQualifiers);
			q.setParameter(FALSE_FLAG, Boolean.FALSE);
		});
		if (LOG.isTraceEnabled()) {
			LOG.trace(
					"findMchEligibilityIDsByMchIDs({}, {}, {}) returns {}",
					new Object[] { standardParams, merchandiseHierarchyGroupIDs, 
							merchandiseHierarchyGroupIDQualifiers,
							getStringifier().asString(result), });
		}
		return result;
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<ItemIdUomPromoReference> findItemEligibilitiesBulk(StandardQueryParametersImpl standardParams, Set<String> itemIDs,
			Set<String> unitOfMeasures) {
		// Bulk counterpart of findItemEligibilities: item IDs and units of measure are bound as
		// two independent sets, so the query decides how they combine rather than matching them as
		// pairs.
		List<ItemIdUomPromoReference> result = createAndExecuteQuery("findItemEligibilityIDsByItemIDs", q -> {
			setStandardParamter(standardParams, q);
			q.setParameter(PAR_ITEM_IDS, itemIDs);
			q.setParameter(PAR_UOM_CODES, unitOfMeasures);
			q.setParameter(FALSE_FLAG, Boolean.FALSE);
		});
		
		if (LOG.isTraceEnabled()) {
			LOG.trace(
					"findItemEligibilityIDsByItemIDs({}, {}, {}) returns {}",
					new Object[] { standardParams, itemIDs, unitOfMeasures,
							getStringifier().asString(result) });
		}
		return result;
	}

	/**
	 * Binds the eight parameters shared by every eligibility query, so each named query run
	 * through this method must declare all of them. Client, business unit type and logical system
	 * come from the inherited service, while business unit ID, status and date come from
	 * standardParams.
	 */
	protected void setStandardParamter(StandardQueryParametersImpl standardParams, Query query) {
		query.setParameter(PAR_CLIENT, getClient());
		query.setParameter(PAR_BUTYPE, getBusinessUnitType());
		query.setParameter(PAR_BUSINESS_UNIT_ID, standardParams.businessUnitId);
		query.setParameter(PAR_LOGSYS, getLogSys());
		query.setParameter(PAR_STATUS_CODE, standardParams.statusCode);
		query.setParameter(PAR_CURRENT_DATE_0000, standardParams.validForDate);
		// The validity window runs from validForDate to the end timestamp the selection interval
		// creator derives from it, and the two values are bound as the window's lower and upper
		// bounds.
		query.setParameter(PAR_NEXT_DAY_0000, getSelectionIntervalCreator().endTimestampOf(standardParams.validForDate));
		// Inverted on purpose: with lineItemMode true the query receives calcMode false, and with
		// lineItemMode false it receives calcMode true.
		query.setParameter(PAR_ONLY_BASKET_MODE, !standardParams.lineItemMode);
	}

	/**
	 * {@inheritDoc}
	 */
	@Cacheable(value = DefaultCacheSettings.CACHE_REGION_PROMOINFO, keyGenerator = KEY_GENERATOR_BEAN)
	@Override
	public List<IdWithPromoReference> findCustomerGroupEligibilities(
			StandardQueryParametersImpl standardParams, String customerGroupID) {
		// Customer group lookups are cached like the item lookup, with the key built from
		// standardParams and the customer group ID by the shared key generator.
		List<IdWithPromoReference> result = createAndExecuteQuery("findCustomerGroupEligibilityIDsByCustomerGroupID", q -> {
			setStandardParamter(standardParams, q);	
			q.setParameter(PAR_CUSTOMER_GROUP_ID, customerGroupID);
			q.setParameter(FALSE_FLAG, Boolean.FALSE);
		});
		if (LOG.isTraceEnabled()) {
			LOG.trace("findCustomerGroupEligibilityIDsByCustomerGroupID({}, {}) returns {}", customerGroupID,
					standardParams, getStringifier().asString(Collections.singletonList(result)));
		}
		return result;
	}

	/**
	 * Creates the query via the given name. Then the consumer is called to set
	 * the parameters. Plugins will be called.
	 * 
	 * @param queryName
	 *            The name of the query provided via @NamedQuery annotated on
	 *            entity classes
	 * @param c
	 *            The consumer which sets the query parameters
	 * @return The list returned by query.
	 */
	protected <T extends IdWithPromoReference> List<T> createAndExecuteQuery(String queryName, Consumer<Query> c) {
		// Parameters are bound before adjustQuery runs so a plugin sees the fully prepared query
		// and can override any value. adjustResult receives the same list object that is returned,
		// so changes a plugin makes in place reach the caller and, for cached finds, the cache.
		// The type T is not checked here: getResultList is untyped, so the named query's rows must
		// really be of the type the caller expects.
		Query query = getEntityManager().createNamedQuery(queryName);
		c.accept(query);
		getPluginAccess().callWithFilter(QueryAdjustment.class, queryName, p -> p.adjustQuery(query, getContext()));
		List<T> result = query.getResultList();
		getPluginAccess().callWithFilter(QueryAdjustment.class, queryName,
				p -> p.adjustResult(query, getContext(), result));
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Cacheable(value = DefaultCacheSettings.CACHE_REGION_PROMOINFO, keyGenerator = KEY_GENERATOR_BEAN)
	@Override
	public List<IdWithPromoReference> findMerchandiseGroupEligibilities(
			StandardQueryParametersImpl standardParams,
			String merchandiseHierarchyGroupIDQualifier,
			String merchandiseHierarchyGroupID) {
		List<IdWithPromoReference> result = createAndExecuteQuery("findMchEligibilityIDsByMchID", q -> {
			setStandardParamter(standardParams, q);	
			q.setParameter(PAR_NODE_ID, merchandiseHierarchyGroupID);
			// The singular qualifier parameter is bound by a literal name, which must match the
			// query just like the constants above.
			q.setParameter("merchandiseHierarchyGroupIDQual", merchandiseHierarchyGroupIDQualifier);
			q.setParameter(FALSE_FLAG, Boolean.FALSE);
		});
		if (LOG.isTraceEnabled()) {
			LOG.trace(
					"findMchEligibilityIDsByMchID({}, {}, {}) returns {}",
					new Object[] { merchandiseHierarchyGroupIDQualifier,
							merchandiseHierarchyGroupID, standardParams,
							getStringifier().asString(result) });
		}
		return result;
	}
	

	/**
	 * {@inheritDoc}
	 */
	@Cacheable(value = DefaultCacheSettings.CACHE_REGION_PROMOINFO, keyGenerator = MERCH_SET_KEY_GENERATOR_BEAN)
	@Override
	public List<IdWithPromoReference> findMerchandiseSetEligibilities(
			StandardQueryParametersImpl standardParams,
			String itemID,
			List<MerchandiseGroupFilter> mhgFilter) {
		
		// Cached with the merchandise set key generator, whose key has to account for the filter
		// list as well as standardParams and the item ID.
		List<IdWithPromoReference> result = createAndExecuteQuery("findMerchandiseSetEligibilities", q -> {
			setStandardParamter(standardParams, q);
			q.setParameter(PAR_ITEM_ID, itemID);
			q.setParameter(FALSE_FLAG, Boolean.FALSE);
			// Filter parameters are bound last, after the standard and item parameters, by the
			// helper, which knows which parameter names the filter list maps to.
			parameterHelper.setMerchandiseSetParameters(mhgFilter, q);
		});
		if (LOG.isTraceEnabled()) {
			LOG.trace("findMerchandiseSetEligibilities({}, {}, {}) returns {}",
					new Object[] { standardParams, itemID, mhgFilter,
							getStringifier().asString(result) });
		}
		return result;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<MerchSetEliIdPromoReference>  findMerchandiseSetEligibilitiesBulk(
			StandardQueryParametersImpl standardParams,
			Set<String> itemIDs,
			List<MerchandiseGroupFilter> mhgFilter) {
		
		// Bulk variant over a set of item IDs with the same filter binding as the single lookup,
		// and without caching.
		List<MerchSetEliIdPromoReference> result = createAndExecuteQuery("findMerchandiseSetEligibilitiesBulk", q -> {
			setStandardParamter(standardParams, q);
			q.setParameter(PAR_ITEM_IDS, itemIDs);
			q.setParameter(FALSE_FLAG, Boolean.FALSE);
			parameterHelper.setMerchandiseSetParameters(mhgFilter, q);
		});
		if (LOG.isTraceEnabled()) {
			LOG.trace("findMerchandiseSetEligibilitiesBulk({}, {}, {}) returns {}",
					new Object[] { standardParams, itemIDs, mhgFilter,
							getStringifier().asString(result) });
		}
		return result;
	}
	

	/**
	 * {@inheritDoc}
	 */
	@Cacheable(value = DefaultCacheSettings.CACHE_REGION_PROMOINFO, keyGenerator = KEY_GENERATOR_BEAN)
	@Override
	public List<IdWithPromoReference> findTotalPurchaseEligibilities(
			StandardQueryParametersImpl standardParams) {
		// Needs no key beyond the standard parameters, so the cache key for this lookup depends
		// only on standardParams.
		List<IdWithPromoReference> result = createAndExecuteQuery("findTotalPurchaseMarketBasketEligibilityIDs", q -> {
			setStandardParamter(standardParams, q);		
			q.setParameter(FALSE_FLAG, Boolean.FALSE);
		});
		if (LOG.isTraceEnabled()) {
			LOG.trace("findTotalPurchaseMarketBasketEligibilityIDs({}) returns {}", standardParams,
					getStringifier().asString(result));
		}
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Cacheable(value = DefaultCacheSettings.CACHE_REGION_PROMOINFO, keyGenerator = KEY_GENERATOR_BEAN)
	@Override
	public List<IdWithPromoReference> findCouponEligibilities(
			StandardQueryParametersImpl standardParams, String couponNumber) {
		// The coupon number is the only parameter besides the standard ones; results are cached
		// per coupon number and standardParams.
		List<IdWithPromoReference> result = createAndExecuteQuery("findCouponEligibilityIDsByCouponNumber", q -> {
			setStandardParamter(standardParams, q);			
			q.setParameter(PAR_COUPON_NUMBER, couponNumber);
			q.setParameter(FALSE_FLAG, Boolean.FALSE);
		});
		if (LOG.isTraceEnabled()) {
			LOG.trace("findCouponEligibilityIDsByCouponNumber({}, {}) returns {}", couponNumber, standardParams,
					getStringifier().asString(result));
		}
		return result;
	}

	@Override
	public int readPromoVersion(long promotionId) {
		// Bypasses createAndExecuteQuery because only client and promotion ID are bound, with none
		// of the standard eligibility parameters, and the rows are Object arrays instead of
		// promotion references. The plugin hooks are still run in the same order.
		String queryName = "readPromoVersion";
		Query query = getEntityManager().createNamedQuery(queryName);
				query.setParameter(PAR_CLIENT, getClient());
		query.setParameter(PAR_PROMOID,promotionId);

		getPluginAccess().callWithFilter(QueryAdjustment.class, queryName,
				p -> p.adjustQuery(query, getContext()));

		List<Object[]> resultList = query.getResultList();

		getPluginAccess().callWithFilter(QueryAdjustment.class, queryName,
				p -> p.adjustResult(query, getContext(), resultList));

		// Only the first row is read and its second column is returned; for example a row of
		// [promotion, 7] yields 7. With no row the method returns 0. The cast unboxes, so that
		// column must hold an Integer.
		if (resultList != null && !resultList.isEmpty()) {
			Object[] row = resultList.get(0);
			return (int) row[1];
			
		} else {
			return 0;
		}
	}
	
	
	@Override
	public int deleteExpiredPromotions(Timestamp expiryDate,
			String excludedStatus) {
		// Matching promotions are loaded and then removed one by one through the entity manager
		// instead of with a bulk delete, so removal goes through the persistence context and any
		// entity cascades apply. The removals take effect when the surrounding transaction
		// flushes.
		String client = getClient();
		String logSys = getLogSys();
		
		LOG.debug("Deleting promotions before {}, not having status {} for client {} and logical system {}", 
				expiryDate, excludedStatus, client, logSys);
		
		EntityManager em = getEntityManager();
		String queryName = "findPromosByExpiryDateAndStatus";
		Query query = em.createNamedQuery(queryName);
		query.setParameter(PAR_CLIENT, client);
		query.setParameter(PAR_LOGSYS, logSys);
		query.setParameter(PAR_EXPIRYDATE, expiryDate);
		// excludedStatus is bound as the status code; whether promotions with that status are kept
		// or selected depends on the named query, and the log message above treats it as excluded.
		query.setParameter(PAR_STATUS_CODE, excludedStatus);
		
		getPluginAccess().callWithFilter(QueryAdjustment.class, queryName,
				p -> p.adjustQuery(query, getContext()));
		
		// remove objects from EM
		List<?> resultList = query.getResultList();
		// Declared final and assigned once after the loop so the adjustResult lambda below can
		// capture it; that plugin call receives the deleted count, not the list.
		final int result;
		LOG.debug("Deleting {} promotions", resultList.size());
		for (Object entry : resultList) {
			em.remove(entry);
		}
		
		// The returned count is the number of entities loaded and passed to remove, for example 12
		// matches give 12, and an empty result gives 0.
		result = resultList.size();
	
		getPluginAccess().callWithFilter(QueryAdjustment.class, queryName,
				p -> p.adjustResult(query, getContext(), result));
		
		return result;
	}

	@Override
	public List<IdWithPromoReference> findManualEligibilities(
			StandardQueryParametersImpl standardParams, String triggerType, String triggerValue) {
		// Manual eligibilities are keyed by trigger type and trigger value.
		// evictManualEligibilities uses the same key generator for its cache entries.
		List<IdWithPromoReference> result = createAndExecuteQuery("findManualEligibilityIDsByTrigger", q -> {
			setStandardParamter(standardParams, q);
			q.setParameter(PAR_TRIGGER_TYPE, triggerType);
			q.setParameter(PAR_TRIGGER_VALUE, triggerValue);
			q.setParameter(FALSE_FLAG, Boolean.FALSE);
		});

		if (LOG.isTraceEnabled()) {
			LOG.trace("findManualEligibilityIDsByTrigger({}, {}, {}) returns {}", triggerType, triggerValue,
					standardParams, getStringifier().asString(result));
		}
		return result;
	}
	

	@Override
	public List<IdWithPromoReference> findOtherEligibilities(StandardQueryParametersImpl standardParams, String eliType,
			Object... addCriteria) {
		// The single CustomEligibility plugin registered for eliType supplies both the query name
		// and the binding of addCriteria. Its parameters are bound after the standard ones and can
		// therefore override them. This find has no cache annotation.
		CustomEligibility impl = getPluginAccess().getSingleImpl(CustomEligibility.class, eliType);
		String queryName = impl.queryNameForSingleFind();
		Context context = getContext();

		List<IdWithPromoReference> result = createAndExecuteQuery(queryName, q -> {
			setStandardParamter(standardParams, q);
			impl.setQueryParameters(context, q, addCriteria);
		});

		// The log call passes eliType, standardParams and addCriteria in that order, followed by
		// the stringified result.
		if (LOG.isTraceEnabled()) {
			LOG.trace("findOtherEligibilites({}, {}, {}) returns {}", eliType, standardParams, addCriteria,
					getStringifier().asString(result));
		}
		return result;
	}
	
	/**
	 * Evicts the cache entry of the matching find method for the given parameters.
	 */
	@Override
	@CacheEvict(value = DefaultCacheSettings.CACHE_REGION_PROMOINFO, keyGenerator = KEY_GENERATOR_BEAN)
	public void evictManualEligibilities(StandardQueryParametersImpl standardParams, String triggerType,
			String triggerValue) {
		// Only method marker for cache eviction
	}

	/**
	 * See {@link #evictManualEligibilities(StandardQueryParametersImpl, String, String)}
	 */
	@Override
	@CacheEvict(value = DefaultCacheSettings.CACHE_REGION_PROMOINFO, keyGenerator = KEY_GENERATOR_BEAN)
	public void evictItemEligibilities(StandardQueryParametersImpl standardParams, String itemID,
			String unitOfMeasure) {
		// Only method marker for cache eviction
	}
	/**
	 * See {@link #evictManualEligibilities(StandardQueryParametersImpl, String, String)}
	 */
	@Override
	@CacheEvict(value = DefaultCacheSettings.CACHE_REGION_PROMOINFO, keyGenerator = KEY_GENERATOR_BEAN)
	public void evictCustomerGroupEligibilities(StandardQueryParametersImpl standardParams, String customerGroupID) {
		// Only method marker for cache eviction
	}
	/**
	 * See {@link #evictManualEligibilities(StandardQueryParametersImpl, String, String)}
	 */
	@Override
	@CacheEvict(value = DefaultCacheSettings.CACHE_REGION_PROMOINFO, keyGenerator = KEY_GENERATOR_BEAN)
	public void evictMerchandiseGroupEligibilities(StandardQueryParametersImpl standardParams,
			String merchandiseHierarchyGroupIDQualifier, String merchandiseHierarchyGroupID) {
		// Only method marker for cache eviction
	}
	/**
	 * See {@link #evictManualEligibilities(StandardQueryParametersImpl, String, String)}
	 */
	@Override
	@CacheEvict(value = DefaultCacheSettings.CACHE_REGION_PROMOINFO, keyGenerator = KEY_GENERATOR_BEAN)
	public void evictCouponEligibilities(StandardQueryParametersImpl standardParams, String couponNumber) {
		// Only method marker for cache eviction
	}
	/**
	 * See {@link #evictManualEligibilities(StandardQueryParametersImpl, String, String)}
	 */
	@Override
	@CacheEvict(value = DefaultCacheSettings.CACHE_REGION_PROMOINFO, keyGenerator = KEY_GENERATOR_BEAN)
	public void evictTotalPurchaseEligibilities(StandardQueryParametersImpl standardParams) {
		// Only method marker for cache eviction
	}
	/**
	 * See {@link #evictManualEligibilities(StandardQueryParametersImpl, String, String)}
	 */
	@Override
	@CacheEvict(value = DefaultCacheSettings.CACHE_REGION_PROMOINFO, keyGenerator = KEY_GENERATOR_BEAN)
	public void evictOtherEligibilities(StandardQueryParametersImpl standardParams, String eliType,
			Object... addCriteria) {
	}
	/**
	 * See {@link #evictManualEligibilities(StandardQueryParametersImpl, String, String)}
	 */
	@Override
	@CacheEvict(value = DefaultCacheSettings.CACHE_REGION_PROMOINFO, keyGenerator = MERCH_SET_KEY_GENERATOR_BEAN)
	public void evictMerchandiseSetEligibilities(
			StandardQueryParametersImpl standardParams,
			String itemID,
			List<MerchandiseGroupFilter> mhgFilter) {
	}
	
}
