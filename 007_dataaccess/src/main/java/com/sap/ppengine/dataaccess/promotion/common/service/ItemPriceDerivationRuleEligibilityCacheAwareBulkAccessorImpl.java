/*
 * Warms the item eligibility cache in bulk before a price calculation, so that later lookups of
 * single (item ID, unit of measure) pairs find their entries already cached. The prefetch method
 * reads the line items of the first request body and, if enough usable items are present, collects
 * their distinct pairs and the common query parameters. It then passes them to prefetchItemElis,
 * which asks the superclass which pairs are not cached, queries only those from the database and
 * hands the result back to the superclass for filtering and caching. The toCombi and cacheKey
 * methods turn entries and pairs into keys in the form that lookups and prefetch use.
 */
package com.sap.ppengine.dataaccess.promotion.common.service;

import com.sap.ppengine.client.dto.ItemBase;
import com.sap.ppengine.client.dto.ItemDomainSpecific;
import com.sap.ppengine.client.dto.LineItemDomainSpecific;
import com.sap.ppengine.client.dto.PriceCalculate;
import com.sap.ppengine.client.dto.PriceCalculateBase;
import com.sap.ppengine.client.dto.QuantityCommonData;
import com.sap.ppengine.core.Context;
import com.sap.ppengine.dataaccess.common.util.impl.CacheAwareBulkAccessor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.annotation.Order;

/**
 * Keys cached item eligibility entries by an (item ID, unit of measure) pair.
 */
@Order(0)
public class ItemPriceDerivationRuleEligibilityCacheAwareBulkAccessorImpl
    extends AbstractPriceDerivationRuleEligibilityCacheAwareBulkAccessorImpl<ItemIdUomPromoReference, Pair<String, String>>
{
    private static final Logger LOG = LoggerFactory.getLogger(ItemPriceDerivationRuleEligibilityCacheAwareBulkAccessorImpl.class);

    /**
     * Both names go to the superclass constructor; cacheKey later uses the key generator it
     * provides together with cachedMethod.
     */
    public static final String KEY_GENERATOR_BEAN = "sapEliCacheKeyGenerator";
    public static final String QUERY_METHOD_NAME = "findItemEligibilities";


    public ItemPriceDerivationRuleEligibilityCacheAwareBulkAccessorImpl()
    {
        super(QUERY_METHOD_NAME, KEY_GENERATOR_BEAN);
    }


    @Override
    protected Logger getLogger()
    {
        return LOG;
    }


    @Override
    protected Pair<String, String> toCombi(final ItemIdUomPromoReference entry)
    {
        // Produces the same (itemId, uom) pair shape that prefetch collects, so a cached entry and
        // a request for it end up with the same key.
        return Pair.of(entry.itemId, entry.uom);
    }


    @Override
    protected Object cacheKey(final PriceDerivationRuleEligibilityRequestParams params, Pair<String, String> key)
    {
        // The arguments are the five shared query parameters followed by the item ID and unit of
        // measure, the same values that the bulk query in prefetchItemElis filters on.
        return getKeyGenerator().generate(null, cachedMethod, new Object[]{
                new StandardQueryParametersImpl(params.businessUnitId, params.buType, params.timestamp, params.statusCode, params.isLineItemMode),
                key.getLeft(), key.getRight()
        });
    }


    @Override
    public void prefetch(PriceCalculate priceCalculate, final Context context)
    {
        // A threshold of zero or less turns prefetching off even when the cache is in use.
        if(isUseCache() && (getBulkThreshold() > 0))
        {
            LOG.debug("Cache active: checking ItemEli bulk threshold for prefetch");
            // Only the first body of the request is examined; any further bodies are not
            // prefetched.
            PriceCalculateBase pcb = priceCalculate.getPriceCalculateBody().get(0);
            List<LineItemDomainSpecific> lineItems = pcb.getShoppingBasket().getLineItem();

            final List<ItemDomainSpecific> lineItemContents = new ArrayList<>();
            for(LineItemDomainSpecific lineItem : lineItems)
            {
                ItemDomainSpecific lineItemContent = getRequestHelper().getLineItemContent(lineItem);
                // Line items with no content are skipped and do not count toward the threshold.
                if(lineItemContent != null)
                {
                    lineItemContents.add(lineItemContent);
                }
            }

            final int nrOfLineItems = lineItemContents.size();
            // With a threshold of 5, five usable items trigger a prefetch and four do not;
            // duplicate items are counted here even though the set below later merges them.
            if(nrOfLineItems >= getBulkThreshold())
            {
                LOG.debug("ItemEli bulk threshold reached: {} >= {}: executing prefetch...", nrOfLineItems, getBulkThreshold());
                // The set merges line items that share the same item ID and unit of measure, so
                // each pair is queried only once.
                Set<Pair<String, String>> itemIdsUoms = new HashSet<>();
                for(ItemDomainSpecific lineItemContent : lineItemContents)
                {
                    // Only the first item ID and the first quantity's unit of measure of each item
                    // are used.
                    final String itemId = lineItemContent.getItemID().get(0).getValue();
                    final String uom = lineItemContent.getQuantity().get(0).getUnitOfMeasureCode();
                    itemIdsUoms.add(Pair.of(itemId, uom));
                }
                final PriceDerivationRuleEligibilityRequestParams commonParams = determineCommonParams(priceCalculate, context);
                prefetchItemElis(itemIdsUoms, commonParams);
            }
            else
            {
                LOG.debug("ItemEli bulk threshold not reached: {} < {}: no prefetch executed", nrOfLineItems, getBulkThreshold());
            }
        }
        else
        {
            LOG.debug("Cache not active: no ItemEli prefetch executed: useCache() = {}, getBulkThreshold = {}", isUseCache(), getBulkThreshold());
        }
    }


    /**
     * Tries to get the requested item eligibility information from the cache. For all item eligibilities that are missing, a bulk
     * request to the database is made. After that, false positives are removed from the query result, and the rest is filled
     * into cache.
     */
    protected void prefetchItemElis(Set<Pair<String, String>> itemIdsUoms, final PriceDerivationRuleEligibilityRequestParams commonParams)
    {
        CacheAwareBulkAccessor.CacheCheckResult<ItemIdUomPromoReference, Pair<String, String>, PriceDerivationRuleEligibilityRequestParams> result =
            checkForCachedEntries(commonParams, itemIdsUoms);

        if(!result.missingCombis.isEmpty())
        {
            LOG.debug("{} missing ItemEli combis: reading them from DB and filling cache", result.missingCombis.size());
            // The missing pairs are split into two independent sets; a query that filters on both
            // sets can also return cross pairs, e.g. missing (A,PC) and (B,KG) also match (A,KG)
            // and (B,PC), and these are the entries the filtering step removes.
            Set<String> missingItemIds = new HashSet<>();
            Set<String> missingUoms = new HashSet<>();
            for(Pair<String, String> combi : result.missingCombis)
            {
                missingItemIds.add(combi.getLeft());
                missingUoms.add(combi.getRight());
            }

            List<ItemIdUomPromoReference> queryResult =
                getNamedQueryService().findItemEligibilitiesBulk(
                                                                 new StandardQueryParametersImpl(commonParams.businessUnitId, commonParams.buType,
                                                                                 commonParams.timestamp, commonParams.statusCode,
                                                                                 commonParams.isLineItemMode), missingItemIds, missingUoms);

            removeFalsePositivesAndAddToCache(queryResult, result);
            LOG.debug("{} missing ItemEli combis written into cache", queryResult.size());
        }
        else
        {
            LOG.debug("No missing ItemEli combis: everything already cached");
        }
    }
}
