package com.sap.ppengine.dataaccess.common.util.impl;

import com.sap.ppengine.client.dto.PriceCalculateBase;
import com.sap.ppengine.core.Context;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;
import org.springframework.cache.Cache;
import org.springframework.cache.CacheManager;
import org.springframework.cache.interceptor.KeyGenerator;

/**
 * Base class of the services that read many records at once and share the cache with a single read method. The
 * records of each requested combination are looked up in the cache first ({@link #checkForCachedEntries}); the
 * caller queries only the missing combinations and puts the query result into the cache
 * ({@link #addQueryResultToCache}), so that the later single reads find them there.
 *
 * @param <T>
 *            type of the records
 * @param <K>
 *            type of a combination, i.e. the part of the cache key that differs per record group
 * @param <P>
 *            type of the request parameters common to all combinations
 */
public abstract class CacheAwareBulkAccessor<T, K, P extends CacheAwareBulkAccessor.RequestParams> extends PersistenceServiceImpl
		implements BeanFactoryAware {

	/** calculation mode of the line item mode */
	protected static final String CALCULATION_MODE_LINE_ITEM = "LineItem";

	private BeanFactory beanFactory;

	private KeyGenerator keyGenerator;

	private CacheManager cacheManager;

	private String cacheName;

	private Cache cache;

	private boolean useCache;

	/**
	 * Request parameters common to all combinations of a bulk access.
	 */
	public static class RequestParams {

		public final String businessUnitId;

		public final String buType;

		public final Timestamp timestamp;

		public RequestParams(final String businessUnitId, final String buType, final Timestamp timestamp) {
			this.businessUnitId = businessUnitId;
			this.buType = buType;
			this.timestamp = timestamp;
		}
	}

	/**
	 * Result of the cache check: the records found in the cache and the combinations not found there.
	 *
	 * @param <T>
	 *            type of the records
	 * @param <K>
	 *            type of a combination
	 * @param <P>
	 *            type of the request parameters
	 */
	public static class CacheCheckResult<T, K, P> {

		/** the request parameters of the check */
		public final P params;

		/** the records found in the cache (modifiable) */
		public final List<T> records = new ArrayList<>();

		/** the combinations not found in the cache */
		public final Set<K> missingCombis = new LinkedHashSet<>();

		public CacheCheckResult(final P params) {
			this.params = params;
		}
	}

	/**
	 * @return the logger of the concrete class
	 */
	protected abstract Logger getLogger();

	/**
	 * @return the name of the {@link KeyGenerator} bean that creates the cache keys
	 */
	protected abstract String getKeyGeneratorBean();

	/**
	 * Reads the cache entry of a combination.
	 *
	 * @return the cache entry (holding a list of records), or null if there is none
	 */
	protected abstract Cache.ValueWrapper readFromCache(P params, K combi);

	/**
	 * @return the combination a record belongs to
	 */
	protected abstract K toCombi(T entry);

	/**
	 * Puts the records of a combination into the cache.
	 */
	protected abstract void addToCache(List<T> entries, K combi, P params);

	/**
	 * Looks up each combination in the cache.
	 *
	 * @param params
	 *            the request parameters
	 * @param combis
	 *            the requested combinations
	 * @return the cached records and the combinations missing in the cache
	 */
	@SuppressWarnings("unchecked")
	protected CacheCheckResult<T, K, P> checkForCachedEntries(final P params, final Collection<K> combis) {
		CacheCheckResult<T, K, P> result = new CacheCheckResult<>(params);
		for (K combi : combis) {
			Cache.ValueWrapper wrapper = readFromCache(params, combi);
			if (wrapper == null) {
				result.missingCombis.add(combi);
			} else if (wrapper.get() != null) {
				result.records.addAll((Collection<T>) wrapper.get());
			}
		}
		getLogger().debug("cache check: {} combinations requested, {} missing, {} records found in cache", combis.size(),
				result.missingCombis.size(), result.records.size());
		return result;
	}

	/**
	 * Puts the query result into the cache: for every missing combination of the cache check its records, an empty
	 * list if the query returned none. The query result must contain only records of missing combinations.
	 *
	 * @param cacheCheckResult
	 *            the result of the cache check
	 * @param queryResult
	 *            the records read for the missing combinations
	 */
	protected void addQueryResultToCache(final CacheCheckResult<T, K, P> cacheCheckResult, final List<T> queryResult) {
		Map<K, List<T>> recordsByCombi = new HashMap<>();
		for (T entry : queryResult) {
			recordsByCombi.computeIfAbsent(toCombi(entry), c -> new ArrayList<>()).add(entry);
		}
		for (K combi : cacheCheckResult.missingCombis) {
			List<T> records = recordsByCombi.get(combi);
			addToCache(records == null ? Collections.<T>emptyList() : records, combi, cacheCheckResult.params);
		}
		getLogger().debug("{} records of {} combinations added to the cache", queryResult.size(), cacheCheckResult.missingCombis.size());
	}

	/**
	 * @return the key generator bean named {@link #getKeyGeneratorBean()}
	 */
	protected KeyGenerator getKeyGenerator() {
		if (keyGenerator == null) {
			keyGenerator = beanFactory.getBean(getKeyGeneratorBean(), KeyGenerator.class);
		}
		return keyGenerator;
	}

	/**
	 * @return the cache named {@link #setCacheName(String) cacheName} of the {@link #setCacheManager(CacheManager)
	 *         cacheManager}
	 */
	protected Cache getCache() {
		if (cache == null) {
			cache = cacheManager.getCache(cacheName);
			if (cache == null) {
				throw new IllegalStateException("No cache named " + cacheName + " in " + cacheManager);
			}
		}
		return cache;
	}

	/**
	 * @return whether the bulk access uses the cache (default false)
	 */
	public boolean isUseCache() {
		return useCache;
	}

	public void setUseCache(final boolean useCache) {
		this.useCache = useCache;
	}

	public void setCacheManager(final CacheManager cacheManager) {
		this.cacheManager = cacheManager;
	}

	/**
	 * @param cacheName
	 *            the name of the cache the single read method of this bean uses
	 */
	public void setCacheName(final String cacheName) {
		this.cacheName = cacheName;
	}

	@Override
	public void setBeanFactory(final BeanFactory beanFactory) {
		this.beanFactory = beanFactory;
	}

	/**
	 * @return whether the context's calculation mode is the line item mode
	 */
	protected boolean isLineItemMode(final Context context) {
		return CALCULATION_MODE_LINE_ITEM.equals(context.getCalculationMode());
	}

	/**
	 * The timestamp for the selection (and the cache keys) of a request: the start of the selection interval
	 * containing the request's date and time (taken as local date and time of the request).
	 *
	 * @param priceCalculateBase
	 *            the (first) body of the request
	 * @return the selection timestamp
	 */
	protected Timestamp selectionTimestamp(final PriceCalculateBase priceCalculateBase) {
		Timestamp requestTimestamp = Timestamp.valueOf(
				priceCalculateBase.getDateTime().getValue().toGregorianCalendar().toZonedDateTime().toLocalDateTime());
		return getSelectionIntervalCreator().startTimestampOf(requestTimestamp);
	}
}
