/*
 * Prefetches merchandise-set eligibilities into the cache for a price calculation, in one bulk
 * database query instead of one query per line item. prefetch runs only when caching is on, the
 * bulk threshold is positive and the merchandise-set feature is enabled. It builds item-id and
 * merchandise-group-filter keys from the line items, and it asks the cache which of those keys are
 * missing. Only the missing keys are read from the database. Rows are then grouped by eligibility
 * id, and each row is rated against each missing key. An exclusion row that matches a key
 * overrides any inclusion match, and the result is written to the cache for each missing key.
 */
package com.sap.ppengine.dataaccess.promotion.common.service;

import com.sap.ppengine.api.plugin.FeatureCheck;
import com.sap.ppengine.client.dto.LineItemDomainSpecific;
import com.sap.ppengine.client.dto.MerchandiseHierarchyCommonData;
import com.sap.ppengine.client.dto.PriceCalculate;
import com.sap.ppengine.core.Context;
import com.sap.ppengine.dataaccess.common.util.impl.CacheAwareBulkAccessor.CacheCheckResult;
import com.sap.ppengine.dataaccess.promotion.codes.MerchandiseSetCombinationTypeCodes;
import com.sap.ppengine.dataaccess.promotion.codes.MerchandiseSetTypeCodes;
import com.sap.ppengine.dataaccess.promotion.entities.MerchandiseGroupFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.annotation.Order;

/**
 * Bulk accessor for merchandise set eligibility.
 */
@Order(1000)
public class MerchandiseSetEligibilityCacheAwareBulkAccessorImpl
        extends AbstractPriceDerivationRuleEligibilityCacheAwareBulkAccessorImpl<
        MerchSetEliIdPromoReference, Pair<String, List<MerchandiseGroupFilter>>> {
    private static final Logger LOG = LoggerFactory.getLogger(MerchandiseSetEligibilityCacheAwareBulkAccessorImpl.class);

    /**
     * These names go to the superclass constructor; QUERY_METHOD_NAME is the single-key lookup in
     * NamedQueryService, whose argument list (standard parameters, item id, filter list) is
     * mirrored by cacheKey below.
     */
    public static final String KEY_GENERATOR_BEAN = "sapMerchSetEliCacheKeyGenerator";
    public static final String QUERY_METHOD_NAME = "findMerchandiseSetEligibilities";

    public MerchandiseSetEligibilityCacheAwareBulkAccessorImpl() {
        super(QUERY_METHOD_NAME, KEY_GENERATOR_BEAN);
    }

    @Override
    protected Logger getLogger() {
        return LOG;
    }

    @Override
    public void prefetch(final PriceCalculate priceCalculate, final Context context) {
        // The feature check is done through the plugin mechanism for the current context, so it
        // can differ per request.
        boolean merchandiseSetEnabled = getPluginAccess().callFunction(FeatureCheck.class,
                (p) -> p.isMerchandiseSetEnabled(context));
        // All three conditions must hold; a bulk threshold of zero or less turns prefetching off
        // entirely.
        if (!(isUseCache() && getBulkThreshold() > 0 && merchandiseSetEnabled)) {
            LOG.debug("Cache not active: no MerchandiseSetEli prefetch executed: "
                + "useCache() = {}, getBulkThreshold = {}, merchandiseSetEnabled = {}",
                    isUseCache(), getBulkThreshold(), merchandiseSetEnabled);
            return;
        }

        LOG.debug("Cache active: checking MerchandiseSet bulk threshold for prefetch");
        // Only the shopping basket of the first price calculate body is considered.
        List<LineItemDomainSpecific> lineItems = priceCalculate.getPriceCalculateBody().get(0).getShoppingBasket()
                .getLineItem();

        List<LineItemDomainSpecific> lineItemContents = extractRelevantItems(lineItems);
        int nrOfLineItems = lineItemContents.size();

        // The check counts only items with content; for example, with threshold 5, four relevant
        // items skip the prefetch and five trigger it.
        if (nrOfLineItems < getBulkThreshold()) {
            LOG.debug("MerchandiseSet bulk threshold not reached: {} < {}: no prefetch executed", nrOfLineItems,
                    getBulkThreshold());
            return;
        }
        LOG.debug("MerchandiseSet bulk threshold reached: {} >= {}: executing prefetch...", nrOfLineItems,
                getBulkThreshold());
        PriceDerivationRuleEligibilityRequestParams commonParams = determineCommonParams(priceCalculate, context);

        // Held in a set, so line items whose item id and filter list compare equal give a single
        // key.
        Set<Pair<String, List<MerchandiseGroupFilter>>> itemsWithMhgs = createItemsWithMGroupFilters(lineItemContents);

        prefetchMerchSetElis(itemsWithMhgs, commonParams);
    }

    protected void prefetchMerchSetElis(Set<Pair<String, List<MerchandiseGroupFilter>>> requiredKeys,
            PriceDerivationRuleEligibilityRequestParams commonParams) {
        CacheCheckResult<MerchSetEliIdPromoReference, Pair<String, List<MerchandiseGroupFilter>>,
                PriceDerivationRuleEligibilityRequestParams> result =
                    checkForCachedEntries(commonParams, requiredKeys);
        // If every key is already cached, no database call is made.
        if (result.missingCombis.isEmpty()) {
            LOG.debug("No missing MerchSet combis: everything already cached");
            return;
        }

        LOG.debug("{} missing MerchSet combis: reading them from DB and filling cache",
                result.missingCombis.size());

        // The missing keys are merged into one item-id set and one filter list, deduplicated by
        // equals, so that one query covers them all; the cross product this allows is filtered out
        // again per key in removeFalsePositivesAndAddToCache.
        Set<String> missingItemIds = new HashSet<>();
        List<MerchandiseGroupFilter> missingMhgFilters = new ArrayList<>();
        for (Pair<String, List<MerchandiseGroupFilter>> combi : result.missingCombis) {
            missingItemIds.add(combi.getLeft());
            for (MerchandiseGroupFilter filter : combi.getRight()) {
                if (!missingMhgFilters.contains(filter)) {
                    missingMhgFilters.add(filter);
                }
            }
        }

        // For example, missing keys (A,[g1]) and (B,[g2]) query items {A,B} with filters [g1,g2],
        // so rows for g2 also come back while evaluating A.
        List<MerchSetEliIdPromoReference> queryResult = getNamedQueryService().findMerchandiseSetEligibilitiesBulk(
                new StandardQueryParametersImpl(commonParams.businessUnitId, commonParams.buType,
                        commonParams.timestamp, commonParams.statusCode, commonParams.isLineItemMode),
                missingItemIds, missingMhgFilters);
        removeFalsePositivesAndAddToCache(queryResult, result);
    }

    @Override
    protected void removeFalsePositivesAndAddToCache(List<MerchSetEliIdPromoReference> queryResult,
            CacheCheckResult<MerchSetEliIdPromoReference, Pair<String, List<MerchandiseGroupFilter>>,
            PriceDerivationRuleEligibilityRequestParams> cacheCheckResult) {
        // Each missing key is cached, including keys whose valid list is empty, so the empty
        // result is also stored for that key.
        Map<Long, List<MerchSetEliIdPromoReference>> merchSetsByEliId = groupByEliId(queryResult);

        for (Pair<String, List<MerchandiseGroupFilter>> combi : cacheCheckResult.missingCombis) {
            List<MerchSetEliIdPromoReference> validRefs = determineValidRefs(merchSetsByEliId, combi);
            addToCache(validRefs, combi, cacheCheckResult.params);
        }
    }

    /**
     * Groups rows by eligibility id, keeping the query order inside each group; evaluation needs
     * all rows of one eligibility together, because inclusion and exclusion conditions combine.
     */
    protected Map<Long, List<MerchSetEliIdPromoReference>> groupByEliId(List<MerchSetEliIdPromoReference> queryResult) {
        // put them into bucket by eliId to be able to treat merchandise set conditions properly below:
        Map<Long, List<MerchSetEliIdPromoReference>> merchSetsByEliId = new HashMap<>();
        for (MerchSetEliIdPromoReference record : queryResult) {
            List<MerchSetEliIdPromoReference> existing = merchSetsByEliId.get(record.id);
            if (existing == null) {
                merchSetsByEliId.put(record.id,
                        new ArrayList<>(Arrays.asList(new MerchSetEliIdPromoReference[] { record })));
            } else {
                existing.add(record);
            }
        }
        return merchSetsByEliId;
    }

    protected List<MerchSetEliIdPromoReference> determineValidRefs(
            Map<Long, List<MerchSetEliIdPromoReference>> merchSetsByEliId,
            Pair<String, List<MerchandiseGroupFilter>> combi) {
        // determine valid merch set eliIds:
        List<MerchSetEliIdPromoReference> validRefs = new ArrayList<>();
        // For each eligibility the rating starts as NO_MATCH, and any matching row overwrites it,
        // so the result is EXCLUDED if a matching exclusion row is reached, otherwise MATCH if any
        // inclusion row matched. Example: rows (item A, include) and (hierarchy g1, exclude)
        // against key (A,[g1]) give MATCH, then EXCLUDED, so the eligibility is dropped; against
        // (A,[g2]) it stays MATCH.
        for (List<MerchSetEliIdPromoReference> merchSetRecsForEli : merchSetsByEliId.values()) {
            EvaluationResult ratingPerEli = EvaluationResult.NO_MATCH;
            for (MerchSetEliIdPromoReference merchSetRec : merchSetRecsForEli) {
                EvaluationResult ratingPerMSetRec = evalMerchandiseSetNode(merchSetRec, combi);
                if (ratingPerMSetRec != EvaluationResult.NO_MATCH) {
                    // consider last matching rating for each eliId
                    ratingPerEli = ratingPerMSetRec;
                }
                // Stopping here keeps a later inclusion row from replacing the exclusion.
                if (ratingPerEli == EvaluationResult.EXCLUDED) {
                    // once we have the exclusion, we break:
                    break;
                }
            }
            // only if no clear exclusion can we go with full eli matching
            if (ratingPerEli == EvaluationResult.MATCH) {
                // for mapping to merchandise-set-eli again we can just take first element:
                validRefs.add(merchSetRecsForEli.get(0));
            }
        }
        return validRefs;
    }

    /**
     * Rating of one merchandise-set row, or of one whole eligibility, against a key.
     */
    protected enum EvaluationResult {
        MATCH,
        NO_MATCH,
        EXCLUDED
    }

    protected EvaluationResult evalMerchandiseSetNode(MerchSetEliIdPromoReference node,
            Pair<String, List<MerchandiseGroupFilter>> combi) {
        if (itemMatches(node, combi)) {
            // A matching row counts as an exclusion only when its combination code is EXCLUSION;
            // every other code is treated as an inclusion.
            return node.combination == MerchandiseSetCombinationTypeCodes.EXCLUSION ? EvaluationResult.EXCLUDED : EvaluationResult.MATCH;
        }
        return EvaluationResult.NO_MATCH;
    }

    protected boolean itemMatches(MerchSetEliIdPromoReference node,
            Pair<String, List<MerchandiseGroupFilter>> combi) {
        // Type codes other than ITEM and HIERARCHY_NODE never match.
        switch (node.typeCode) {
            case MerchandiseSetTypeCodes.ITEM:
                return node.itemId.equals(combi.getLeft());
            case MerchandiseSetTypeCodes.HIERARCHY_NODE:
                // A null filter list matches no hierarchy node; keys built by
                // createItemsWithMGroupFilters carry an empty list instead of null.
                if (combi.getRight() != null) {
                    for (MerchandiseGroupFilter filter : combi.getRight()) {
                        // Both the group id and its qualifier must be equal for the hierarchy node
                        // to match.
                        if (filter.getMerchandiseHierarchyGroupID().equals(node.merchandiseHierarchyGroupID)
                                && filter.getMerchandiseHierarchyGroupIDQualifier()
                                .equals(node.merchandiseHierarchyGroupIDQualifier)) {
                            return true;
                        }
                    }
                }
                break;
        }
        return false;
    }

    protected List<LineItemDomainSpecific> extractRelevantItems(List<LineItemDomainSpecific> lineItems) {
        // filter out lineItems without lineItem content, as they are out of relevance anyway,
        // thus they should not contribute to the bulk threshold check:
        List<LineItemDomainSpecific> lineItemContents = new ArrayList<>();
        for (LineItemDomainSpecific lineItem : lineItems) {
            if (getRequestHelper().getLineItemContent(lineItem) != null) {
                lineItemContents.add(lineItem);
            }
        }
        return lineItemContents;
    }

    protected Set<Pair<String, List<MerchandiseGroupFilter>>> createItemsWithMGroupFilters(
            List<LineItemDomainSpecific> lineItemContents) {
        Set<Pair<String, List<MerchandiseGroupFilter>>> itemsWithMhgs = new HashSet<>();
        for (LineItemDomainSpecific lineItemContent : lineItemContents) {
            List<MerchandiseHierarchyCommonData> hierarchy = lineItemContent.getMerchandiseHierarchy();
            // Items without a merchandise hierarchy get an empty filter list, so only item-type
            // rows can match them.
            List<MerchandiseGroupFilter> nodes = Collections.emptyList();
            if (hierarchy != null) {
                // create filter:
                nodes = new ArrayList<>(hierarchy.size());
                for (MerchandiseHierarchyCommonData level : hierarchy) {
                    // One filter per hierarchy level, in the order the request lists them.
                    nodes.add(new MerchandiseGroupFilter(level.getID(), level.getValue()));
                }
            }
            // Only the first item id of the line item content is used; the content is not null
            // here because extractRelevantItems kept only such items.
            itemsWithMhgs.add(Pair.of(getRequestHelper().getLineItemContent(lineItemContent).getItemID().get(0)
                    .getValue(), nodes));
        }
        return itemsWithMhgs;
    }

    @Override
    protected Object cacheKey(PriceDerivationRuleEligibilityRequestParams params,
            Pair<String, List<MerchandiseGroupFilter>> key) {
        // The key is generated from the same arguments as the single-key query, so entries filled
        // by the bulk prefetch line up with those looked up for one item.
        return getKeyGenerator().generate(null, cachedMethod, new Object[] {new StandardQueryParametersImpl(
                params.businessUnitId, params.buType, params.timestamp, params.statusCode, params.isLineItemMode),
                key.getLeft(), key.getRight()});
    }

    @Override
    protected Pair<String, List<MerchandiseGroupFilter>> toCombi(MerchSetEliIdPromoReference entry) {
        return null;
    }

}
