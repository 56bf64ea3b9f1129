/*
 * Reads, writes and deletes base price records through JPA named queries. Each query goes to the
 * QueryAdjustment plugins registered for its name before it runs, and its result goes to them
 * afterwards. Single-product lookups are cached through Spring's @Cacheable. Bulk lookups build
 * item × unit-of-measure pairs and ask the inherited bulk accessor which pairs are already cached.
 * They then query only the missing ones and store new rows through the self reference so the
 * @CachePut advice runs. Bulk cache keys are generated from the reflected getBasePriceForProduct
 * method with arguments in its parameter order, so both lookup paths address one cache region.
 */
package com.sap.ppengine.dataaccess.baseprice.common.service;

import com.sap.ppengine.api.plugin.QueryAdjustment;
import com.sap.ppengine.dataaccess.baseprice.entities.BasePrice;
import com.sap.ppengine.dataaccess.common.util.impl.CacheAwareBulkAccessor;
import com.sap.ppengine.dataaccess.promotion.common.entities.DefaultCacheSettings;

import java.lang.reflect.Method;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.persistence.Query;
import javax.persistence.TypedQuery;

import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cache.Cache;
import org.springframework.cache.annotation.CachePut;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.transaction.annotation.Transactional;

/**
 * Specialises the bulk accessor with BasePrice rows, combination keys of (item id, unit-of-measure
 * code) and request parameters that carry the net flag.
 */
public class BasePriceServiceImpl extends CacheAwareBulkAccessor<BasePrice, Pair<String, String>, BasePriceServiceImpl.BasePriceRequestParams>
		implements BasePriceServiceInternal
{

	private static final String DELETE_FROM = "deleteFrom";

	private static final String PRICECLASS = "priceclass";

	private static final String UNITTYPE = "unittype";

	private static final String B_UNITS = "bUnits";

	private static final String UOMS = "uoms";

	private static final String UOM = "uom";

	private static final String ITEM = "item";

	private static final String ITEM_IDS = "itemIds";

	private static final String TIMESTAMP = "timestamp";

	private static final String PRICE_CLASSIFICATION = "priceClassification";

	private static final String UOM_CODE = "uomCode";

	private static final String BUSINESS_UNIT_TYPE = "businessUnitType";

	private static final String BUSINESS_UNIT_ID = "businessUnitId";

	private static final String ITEM_ID = "itemId";

	private static final String LOG_SYS = "logSys";

	private static final String MANDT = "mandt";

	private static final Logger LOG = LoggerFactory.getLogger(BasePriceServiceImpl.class);

	public static final String KEY_GENERATOR_BEAN = "sapPriceCacheKeyGenerator";

	/** maximum number of elements per "IN" clause */
	private int partitionSizeSqlInStatement;

	/** method whose cache keys are used for the bulk cache access */
	protected Method cachedMethod;

	/**
	 * Adds the net flag to the inherited business unit id, type and timestamp, so one cache check
	 * covers exactly one price classification.
	 */
	protected static class BasePriceRequestParams extends CacheAwareBulkAccessor.RequestParams
	{

		public final boolean isNet;

		public BasePriceRequestParams(String businessUnitId, String buType, Timestamp timestamp, boolean isNet)
		{
			super(businessUnitId, buType, timestamp);
			this.isNet = isNet;
		}

	}

	/**
	 * Picks the first public method named getBasePriceForProduct on the runtime class. If none is
	 * found, cachedMethod stays null and every bulk cache key is generated with a null method.
	 */
	public BasePriceServiceImpl()
	{
		super();
		for (Method method : getClass().getMethods())
		{
			if ("getBasePriceForProduct".equals(method.getName()))
			{
				this.cachedMethod = method;
				break;
			}
		}
	}

	protected String netFlagToPriceClassification(boolean isNet)
	{
		return isNet ? "PRICE_NET" : "PRICE_VAT";
	}

	/**
	 * Any value other than PRICE_NET, including null, yields false.
	 */
	protected boolean priceClassificationToNetFlag(String priceClassification)
	{
		return "PRICE_NET".equals(priceClassification);
	}

	/**
	 * Repeated calls with equal arguments are answered from the base price cache region without
	 * running the query. The list that gets cached is the one already passed through the plugins'
	 * adjustResult.
	 */
	@Cacheable(value = DefaultCacheSettings.CACHE_REGION_BASEPRICE, keyGenerator = KEY_GENERATOR_BEAN)
	public List<BasePrice> getBasePriceForProduct(final String itemId, final String businessUnitId,
			final String businessUnitType, final boolean isNet, final String uomCode, final Timestamp timestamp)
	{
		final String priceClassification = netFlagToPriceClassification(isNet);
		String queryName = "getBasePriceForProduct";
		final TypedQuery<BasePrice> query = getEntityManager().createNamedQuery(queryName, BasePrice.class);
		String mandt = getClient();
		String logSys = getLogSys();
		query.setParameter(MANDT, mandt);
		query.setParameter(LOG_SYS, logSys);
		query.setParameter(ITEM_ID, itemId);
		query.setParameter(BUSINESS_UNIT_ID, businessUnitId);
		// A null type falls back to the configured default for the query. The @Cacheable key is
		// still built from the raw argument.
		String buType = (businessUnitType == null) ? getBusinessUnitType() : businessUnitType;
		query.setParameter(BUSINESS_UNIT_TYPE, buType);
		query.setParameter(UOM_CODE, uomCode);
		query.setParameter(PRICE_CLASSIFICATION, priceClassification);
		query.setParameter(TIMESTAMP, timestamp);
		// Plugins may alter parameters or hints before execution. adjustResult below receives the
		// live result list and may modify it in place.
		getPluginAccess().callWithFilter(QueryAdjustment.class, queryName, p -> p.adjustQuery(query, getContext()));

		LOG.trace("{}() called with mandt={}, logSys={}, itemId={}, businessUnitId={}, businessUnitType={}, uomCode={}, priceClassification="
				+ "{}, timestamp={}", queryName, mandt, logSys, itemId, businessUnitId, buType, uomCode, priceClassification, timestamp);
		final List<BasePrice> result = query.getResultList();
		getPluginAccess().callWithFilter(QueryAdjustment.class, queryName, p -> p.adjustResult(query, getContext(), result));
		return result;
	}

	/**
	 * With caching off, one query runs for all items and uoms. With caching on, only combinations
	 * absent from the cache are queried, and the cached and fresh rows are returned together.
	 */
	public List<BasePrice> getBasePricesForProducts(Collection<String> itemIds, String businessUnitId, String businessUnitType, boolean isNet,
			Collection<String> uoms, Timestamp timestamp)
	{
		String buType = (businessUnitType == null) ? getBusinessUnitType() : businessUnitType;

		if (isUseCache())
		{
			// query with cache
			BasePriceRequestParams params = new BasePriceRequestParams(businessUnitId, businessUnitType, timestamp, isNet);
			CacheCheckResult<BasePrice, Pair<String, String>, BasePriceRequestParams> result = checkForCachedEntries(params,
					createCombiKeyForBulkAccess(itemIds, uoms));
			if (!result.missingCombis.isEmpty())
			{
				// The query can only filter items and uoms separately. For example, missing (A,kg)
				// and (B,pc) query items {A,B} × uoms {kg,pc}, which also returns the (A,pc) and
				// (B,kg) rows.
				Set<String> missingItemIds = new HashSet<>();
				Set<String> missingUoms = new HashSet<>();
				for (Pair<String, String> combi : result.missingCombis)
				{
					missingItemIds.add(combi.getLeft());
					missingUoms.add(combi.getRight());
				}
				List<BasePrice> queryResult = createAndExecuteQuery(businessUnitId, isNet, timestamp, buType, missingItemIds, missingUoms);
				// remove false positives (combinations already cached) of the item x uom query
				queryResult.removeIf(price -> !result.missingCombis.contains(toCombi(price)));
				// The fresh rows are stored in the cache before they are appended to the records
				// that are returned.
				addQueryResultToCache(result, queryResult);
				result.records.addAll(queryResult);
			}
			return result.records;
		}
		else
		{
			// query without cache
			return createAndExecuteQuery(businessUnitId, isNet, timestamp, buType, itemIds, uoms);
		}
	}

	/**
	 * Builds the cross product with uoms in the outer loop, for example 2 items and 3 uoms give 6
	 * pairs. An empty collection gives an empty list, and duplicate inputs give duplicate pairs.
	 */
	protected List<Pair<String, String>> createCombiKeyForBulkAccess(Collection<String> itemIds, Collection<String> uoms)
	{
		List<Pair<String, String>> combis = new ArrayList<>(uoms.size() * itemIds.size());
		for (String uom : uoms)
		{
			for (String itemId : itemIds)
			{
				combis.add(Pair.of(itemId, uom));
			}
		}
		return combis;
	}

	/**
	 * buType must already be resolved by the caller. Both collections are bound whole to
	 * collection parameters, without the partitioning used in readBasePricesForStores.
	 */
	protected List<BasePrice> createAndExecuteQuery(String businessUnitId, boolean isNet, Timestamp timestamp, String buType,
			Collection<String> queriedItemIds, Collection<String> queriedUoms)
	{
		String priceClassification = netFlagToPriceClassification(isNet);
		String mandt = getClient();
		String logSys = getLogSys();
		String queryName = "getBasePricesForProducts";
		TypedQuery<BasePrice> query = getEntityManager().createNamedQuery(queryName, BasePrice.class);
		query.setParameter(MANDT, mandt);
		query.setParameter(LOG_SYS, logSys);
		query.setParameter(ITEM_IDS, queriedItemIds);
		query.setParameter(BUSINESS_UNIT_ID, businessUnitId);
		query.setParameter(BUSINESS_UNIT_TYPE, buType);
		query.setParameter(UOMS, queriedUoms);
		query.setParameter(PRICE_CLASSIFICATION, priceClassification);
		query.setParameter(TIMESTAMP, timestamp);
		getPluginAccess().callWithFilter(QueryAdjustment.class, queryName, p -> p.adjustQuery(query, getContext()));

		LOG.trace("{}() called with mandt={}, logSys={}, itemIds={}, businessUnitId={}, businessUnitType={}, uoms={}, priceClassification="
				+ "{}, timestamp={}", queryName, mandt, logSys, queriedItemIds, businessUnitId, buType, queriedUoms, priceClassification,
				timestamp);
		List<BasePrice> queryResult = query.getResultList();
		LOG.debug("got {} records", queryResult.size());
		getPluginAccess().callWithFilter(QueryAdjustment.class, queryName, p -> p.adjustResult(query, getContext(), queryResult));
		return queryResult;
	}

	/**
	 * Bulk delete limited to the current client and logical system. It returns the affected row
	 * count reported by executeUpdate.
	 */
	@Override
	@Transactional
	public int deleteBasePricesByDate(final Timestamp timestamp)
	{
		String queryName = "deleteBasePricesByDate";
		final TypedQuery<BasePrice> query = getEntityManager().createNamedQuery(queryName, BasePrice.class);
		String mandt = getClient();
		String logSys = getLogSys();
		query.setParameter(MANDT, mandt);
		query.setParameter(LOG_SYS, logSys);
		query.setParameter(TIMESTAMP, timestamp);
		getPluginAccess().callWithFilter(QueryAdjustment.class, queryName, p -> p.adjustQuery(query, getContext()));

		LOG.trace("{} {} called with mandt={}, logSys={} ", queryName, timestamp, mandt, logSys);
		int result = query.executeUpdate();
		getPluginAccess().callWithFilter(QueryAdjustment.class, queryName, p -> p.adjustResult(query, getContext(), result));
		return result;
	}

	@Override
	@Transactional
	public int deleteBasePricesByBusinessUnitID(final String businessUnitId)
	{
		// Same pattern as the date delete, filtered by business unit id instead of timestamp.
		String queryName = "deleteBasePricesByBusinessUnit";
		final TypedQuery<BasePrice> query = getEntityManager().createNamedQuery(queryName, BasePrice.class);
		String mandt = getClient();
		String logSys = getLogSys();
		query.setParameter(MANDT, mandt);
		query.setParameter(LOG_SYS, logSys);
		query.setParameter(BUSINESS_UNIT_ID, businessUnitId);
		getPluginAccess().callWithFilter(QueryAdjustment.class, queryName, p -> p.adjustQuery(query, getContext()));

		LOG.trace("{} {} called with mandt={}, logSys={} ", queryName, businessUnitId, mandt, logSys);
		int result = query.executeUpdate();
		getPluginAccess().callWithFilter(QueryAdjustment.class, queryName, p -> p.adjustResult(query, getContext(), result));
		return result;
	}

	/**
	 * The given record serves only as a filter template: client and logical system come from it,
	 * not from getClient and getLogSys. One query runs per partition of bUnits. An empty set runs
	 * no query and returns an empty immutable list.
	 */
	@Override
	public List<BasePrice> readBasePricesForStores(final Timestamp deleteFrom, final Set<String> bUnits,
			final BasePrice basePricesToBeDeleted)
	{
		List<BasePrice> allPrices = Collections.emptyList();
		String mandt = basePricesToBeDeleted.getMandt();
		String logSys = basePricesToBeDeleted.getLogSys();
		String item = basePricesToBeDeleted.getItemID();
		String unittype = basePricesToBeDeleted.getBusinessUnitType();
		String uom = basePricesToBeDeleted.getUnitOfMeasureCode();
		String priceclass = basePricesToBeDeleted.getPriceClassification();
		String queryName = "readBasePricesForStores";

		for (Set<String> buPartition : partitionSet(bUnits, getPartitionSizeSqlInStatement()))
		{
			Query query = getEntityManager().createNamedQuery(queryName, BasePrice.class);
			query.setParameter(MANDT, mandt);
			query.setParameter(LOG_SYS, logSys);
			query.setParameter(ITEM, item);
			query.setParameter(B_UNITS, buPartition);
			query.setParameter(UNITTYPE, unittype);
			query.setParameter(UOM, uom);
			query.setParameter(PRICECLASS, priceclass);
			query.setParameter(DELETE_FROM, deleteFrom);
			getPluginAccess().callWithFilter(QueryAdjustment.class, queryName, p -> p.adjustQuery(query, getContext()));

			@SuppressWarnings("unchecked")
			List<BasePrice> resultList = query.getResultList();
			getPluginAccess().callWithFilter(QueryAdjustment.class, queryName, p -> p.adjustResult(query, getContext(), resultList));

			// While allPrices is still empty, it is replaced by the partition's list. Later
			// partitions are appended into that provider-returned list, so it has to accept
			// addAll.
			if (allPrices.isEmpty())
			{
				// first result
				allPrices = resultList;
			}
			else
			{
				// add all other results to this first one
				allPrices.addAll(resultList);
			}
			LOG.trace("{}() called with mandt={}, logsys={}, items={}, bUnits={}, unittype={}, uom={}, priceclass={}, deleteFrom={} "
					+ "returned {} records", queryName, mandt, logSys, item, buPartition, unittype, uom, priceclass, deleteFrom,
					resultList.size());
		}

		LOG.debug("readBasePricesForStores() returned in total {} records", allPrices.size());
		return allPrices;
	}

	/**
	 * Partitions a set in several partitions of a given size.
	 *
	 * @param orgSet
	 *            the set to partition
	 * @param partitionSize
	 *            the maximum partition size
	 * @return the list of partitions containing all elements of the original set
	 */
	protected List<Set<String>> partitionSet(final Set<String> orgSet, final int partitionSize)
	{
		List<Set<String>> result = new LinkedList<>();
		Set<String> currSet = null;
		for (String value : orgSet)
		{
			// Starts a new partition when there is none yet or the current one is full. For
			// example, 5 values with size 2 give partitions of 2, 2 and 1. A size of 0 or less
			// puts each value in its own partition.
			if (currSet == null || currSet.size() >= partitionSize)
			{
				currSet = new HashSet<>();
				result.add(currSet);
			}
			currSet.add(value);
		}
		return result;
	}

	@Override
	@Transactional
	public void mergeBasePrice(final BasePrice basePrice)
	{
		getEntityManager().merge(basePrice);
	}

	@Override
	@Transactional
	public void mergeBasePrices(final List<BasePrice> basePrices)
	{
		// Every merge runs inside the transaction opened for the whole list, so an exception
		// partway through rolls back the earlier merges too.
		for (int i = 0; i < basePrices.size(); i++)
		{
			mergeBasePrice(basePrices.get(i));
		}
	}

	@Override
	@Transactional
	public void persistBasePrice(BasePrice basePrice)
	{
		getEntityManager().persist(basePrice);
	}

	@Override
	@Transactional
	public void persistBasePrices(List<BasePrice> basePrices)
	{
		// Same pattern as mergeBasePrices, using persist, which expects the records not to exist
		// yet.
		for (int i = 0; i < basePrices.size(); i++)
		{
			persistBasePrice(basePrices.get(i));
		}
	}

	@Override
	@Transactional
	public void removeBasePrice(final BasePrice basePrice)
	{
		// remove accepts only managed entities, so a possibly detached argument is first merged
		// and its managed copy is removed.
		final BasePrice toBeRemoved = getEntityManager().merge(basePrice);
		getEntityManager().remove(toBeRemoved);
	}

	/**
	 * Replaces the interface's empty default. It affects only the current entity manager and
	 * should be called before writes start.
	 */
	@Override
	public void initializeWrite()
	{
		/* Disables the usage of EclipseLink caching */
		getEntityManager().setProperty("eclipselink.maintain-cache", "False");
	}

	@Override
	@Transactional
	public void removeBasePrices(final List<BasePrice> basePrices)
	{
		// All removals share one transaction. Each record is merged and removed in turn.
		for (int i = 0; i < basePrices.size(); i++)
		{
			removeBasePrice(basePrices.get(i));
		}
	}

	/**
	 * Returns the size of partitions used on SQL `IN` operator.
	 *
	 * @return the currently configured partition size
	 */
	public int getPartitionSizeSqlInStatement()
	{
		// Read by readBasePricesForStores as the maximum number of business units per query.
		return this.partitionSizeSqlInStatement;
	}

	/**
	 * Sets the size used for partitioning SQL `IN` operators.
	 *
	 * @param partitionSizeSqlInStatement
	 *            the partition size to use
	 */
	public void setPartitionSizeSqlInStatement(int partitionSizeSqlInStatement)
	{
		this.partitionSizeSqlInStatement = partitionSizeSqlInStatement;
	}

	@Override
	@CachePut(value = DefaultCacheSettings.CACHE_REGION_BASEPRICE, key = "#cacheKey")
	public List<BasePrice> addToCache(final List<BasePrice> prices, final Object cacheKey)
	{
		return prices;
	}

	/** Reference to this service, needed in order to call addToCache through the Spring cache aspect. */
	private BasePriceServiceInternal self;

	/**
	 * Must be set to the proxied bean. If it is unset, the protected addToCache below fails with a
	 * NullPointerException. If it is this raw instance, nothing gets cached.
	 */
	protected BasePriceServiceInternal getSelf()
	{
		return this.self;
	}

	public void setSelf(final BasePriceServiceInternal self)
	{
		this.self = self;
	}

	@Override
	protected Logger getLogger()
	{
		return LOG;
	}

	@Override
	protected String getKeyGeneratorBean()
	{
		return KEY_GENERATOR_BEAN;
	}

	/**
	 * Uses the same key construction as addToCache, so a read finds what a bulk put stored.
	 */
	@Override
	protected Cache.ValueWrapper readFromCache(final BasePriceRequestParams params, final Pair<String, String> key)
	{
		return getCache().get(cacheKey(params, key));
	}

	/**
	 * Item on the left, uom on the right, the same order as createCombiKeyForBulkAccess, so
	 * missingCombis.contains matches query rows.
	 */
	@Override
	protected Pair<String, String> toCombi(final BasePrice entry)
	{
		return Pair.of(entry.getItemID(), entry.getUnitOfMeasureCode());
	}

	@Override
	protected void addToCache(final List<BasePrice> cacheEntries, final Pair<String, String> combi, final BasePriceRequestParams params)
	{
		getSelf().addToCache(cacheEntries, cacheKey(params, combi));
	}

	/**
	 * Passes a null target and the six values in getBasePriceForProduct's parameter order. These
	 * are itemId, businessUnitId, type, net flag, uom and timestamp, with the type left
	 * unresolved.
	 */
	protected Object cacheKey(final BasePriceRequestParams params, final Pair<String, String> combi)
	{
		return getKeyGenerator().generate(null, cachedMethod, combi.getLeft(), params.businessUnitId, params.buType, params.isNet,
				combi.getRight(), params.timestamp);
	}
}
