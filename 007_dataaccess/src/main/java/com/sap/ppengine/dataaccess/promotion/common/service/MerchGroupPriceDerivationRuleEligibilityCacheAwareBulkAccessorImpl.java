/*
 * Prefetches merchandise-group eligibility records for a price calculation into the cache with one
 * bulk query, and builds the per-group cache keys for the shared eligibility base accessor.
 * prefetch collects the distinct (qualifier, value) pairs from the merchandise hierarchy of every
 * line item in the first request body. When caching is on and the count reaches the bulk
 * threshold, it derives common request parameters and calls prefetchMerchGroupElis. That method
 * asks the base class which pairs are not cached yet, queries the named query service for them,
 * and hands the result back to the base class to filter and store.
 */
package com.sap.ppengine.dataaccess.promotion.common.service;

import com.sap.ppengine.client.dto.LineItemDomainSpecific;
import com.sap.ppengine.client.dto.MerchandiseHierarchyCommonData;
import com.sap.ppengine.client.dto.PriceCalculate;
import com.sap.ppengine.client.dto.PriceCalculateBase;
import com.sap.ppengine.core.Context;
import com.sap.ppengine.dataaccess.common.util.impl.CacheAwareBulkAccessor;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.annotation.Order;

@Order(2000)
public class MerchGroupPriceDerivationRuleEligibilityCacheAwareBulkAccessorImpl
    extends AbstractPriceDerivationRuleEligibilityCacheAwareBulkAccessorImpl<MerchGroupEliPromoReference, Pair<String, String>>
{
    private static final Logger LOG = LoggerFactory.getLogger(MerchGroupPriceDerivationRuleEligibilityCacheAwareBulkAccessorImpl.class);

    public static final String KEY_GENERATOR_BEAN = "sapEliCacheKeyGenerator";
    public static final String QUERY_METHOD_NAME = "findMerchandiseGroupEligibilities";


    public MerchGroupPriceDerivationRuleEligibilityCacheAwareBulkAccessorImpl()
    {
        // The base class receives the query method name and key generator bean name; cacheKey
        // below uses the resulting getKeyGenerator() and cachedMethod.
        super(QUERY_METHOD_NAME, KEY_GENERATOR_BEAN);
    }


    @Override
    protected Logger getLogger()
    {
        return LOG;
    }


    @Override
    protected Pair<String, String> toCombi(MerchGroupEliPromoReference entry)
    {
        // The pair order (qualifier, group ID) matches the order prefetch uses, so a hierarchy
        // node with ID "A" and value "100" and an entry with qualifier "A" and group "100" give
        // the same combi.
        return Pair.of(entry.merchandiseHierarchyGroupIDQualifier, entry.merchandiseHierarchyGroupID);
    }


    @Override
    protected Object cacheKey(PriceDerivationRuleEligibilityRequestParams params, Pair<String, String> key)
    {
        // The key arguments combine the five request parameters with both halves of the pair, so
        // requests that differ in business unit, timestamp, status, mode or group produce
        // different key inputs.
        return getKeyGenerator().generate(null, cachedMethod, new Object[]{
                        new StandardQueryParametersImpl(params.businessUnitId, params.buType, params.timestamp, params.statusCode,
                                        params.isLineItemMode), key.getLeft(), key.getRight()
        });
    }


    @Override
    public void prefetch(final PriceCalculate priceCalculate, final Context context)
    {
        // A threshold of zero or less disables prefetch entirely, because any set size would
        // otherwise pass the check below.
        if(isUseCache() && (getBulkThreshold() > 0))
        {
            LOG.debug("Cache active: checking MerchandiseGroupEli bulk threshold for prefetch");
            // Only the first price-calculate body is read; an empty body list would throw here.
            PriceCalculateBase pcb = priceCalculate.getPriceCalculateBody().get(0);
            List<LineItemDomainSpecific> lineItems = pcb.getShoppingBasket().getLineItem();

            // The set removes duplicates, so three line items that all sit in group ("A","100")
            // count as one pair toward the threshold.
            Set<Pair<String, String>> merchandiseGroupIDs = new HashSet<>();
            for(LineItemDomainSpecific lineItem : lineItems)
            {
                List<MerchandiseHierarchyCommonData> merchandiseHierarchy = lineItem.getMerchandiseHierarchy();
                for(MerchandiseHierarchyCommonData hierNode : merchandiseHierarchy)
                {
                    merchandiseGroupIDs.add(Pair.of(hierNode.getID(), hierNode.getValue()));
                }
            }
            // With a threshold of 5, four distinct pairs skip the prefetch and five trigger it.
            if(merchandiseGroupIDs.size() >= getBulkThreshold())
            {
                LOG.debug("MerchandiseGroupEli bulk threshold reached: {} >= {}: executing prefetch...", merchandiseGroupIDs.size(), getBulkThreshold());
                final PriceDerivationRuleEligibilityRequestParams commonParams = determineCommonParams(priceCalculate, context);
                prefetchMerchGroupElis(merchandiseGroupIDs, commonParams);
            }
            else
            {
                LOG.debug("MerchandiseGroupEli bulk threshold not reached: {} < {}: no prefetch executed", merchandiseGroupIDs.size(), getBulkThreshold());
            }
        }
        else
        {
            LOG.debug("Cache not active: no MerchandiseGroupEli prefetch executed: useCache() = {}, getBulkThreshold = {}", isUseCache(), getBulkThreshold());
        }
    }


    /**
     * Tries to get the requested MerchandiseGroup eligibility information from the cache. For all eligibilities that are missing, a bulk
     * request to the database is made. After that, false positives are removed from the query result, and the rest is filled
     * into cache.
     */
    protected void prefetchMerchGroupElis(Set<Pair<String, String>> merchandiseGroupIDs,
        final PriceDerivationRuleEligibilityRequestParams commonParams)
    {

        CacheAwareBulkAccessor.CacheCheckResult<MerchGroupEliPromoReference, Pair<String, String>, PriceDerivationRuleEligibilityRequestParams> result =
            checkForCachedEntries(commonParams, merchandiseGroupIDs);

        // When every pair is already cached, no database query is made.
        if(!result.missingCombis.isEmpty())
        {
            LOG.debug("{} missing MerchandiseGroupEli combis: reading them from DB and filling cache", result.missingCombis.size());
            // Qualifiers and IDs go into separate sets, so the bulk query can also match cross
            // combinations: missing ("A","1") and ("B","2") may return ("A","2"), which is one of
            // the false positives removed afterwards.
            Set<String> missingHierQuals = new HashSet<>();
            Set<String> missingNodeIDs = new HashSet<>();
            for(Pair<String, String> combi : result.missingCombis)
            {
                missingHierQuals.add(combi.getLeft());
                missingNodeIDs.add(combi.getRight());
            }

            List<MerchGroupEliPromoReference> queryResult =
                getNamedQueryService().findMerchandiseGroupEligibilitiesBulk(
                                                                             new StandardQueryParametersImpl(commonParams.businessUnitId, commonParams.buType,
                                                                                 commonParams.timestamp, commonParams.statusCode,
                                                                                 commonParams.isLineItemMode), missingHierQuals, missingNodeIDs);

            // Filtering against the missing combis and filling the cache are both left to the base
            // class.
            removeFalsePositivesAndAddToCache(queryResult, result);
            LOG.debug("{} missing MerchandiseGroupEli combis written into cache", queryResult.size());
        }
        else
        {
            LOG.debug("No missing MerchandiseGroupEli combis: everything already cached");
        }
    }
}
