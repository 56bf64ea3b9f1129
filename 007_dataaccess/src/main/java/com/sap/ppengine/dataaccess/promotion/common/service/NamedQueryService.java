package com.sap.ppengine.dataaccess.promotion.common.service;

import com.sap.ppengine.dataaccess.promotion.entities.MerchandiseGroupFilter;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * List of named-query-methods.
 */
public interface NamedQueryService {

    List<IdWithPromoReference> findManualEligibilities(
            StandardQueryParametersImpl standard,
            String triggerType,
            String triggerValue);

    List<IdWithPromoReference> findItemEligibilities(
            StandardQueryParametersImpl standard,
            String itemId,
            String unitOfMeasure);

    /**
     * Find bulk eligibilities of type item.
     * @param standard standard parameters for query
     * @param itemIds item ids
     * @param uomCodes unitOfMeasureCodes
     * @return List of retrieved eligibilities.
     *
     */
    List<ItemIdUomPromoReference> findItemEligibilitiesBulk(
            StandardQueryParametersImpl standard,
            Set<String> itemIds,
            Set<String> uomCodes);

    List<IdWithPromoReference> findCustomerGroupEligibilities(
            StandardQueryParametersImpl standard,
            String customerGroupId);

    List<IdWithPromoReference> findMerchandiseGroupEligibilities(
            StandardQueryParametersImpl standard,
            String merchandiseHierarchyGroupIDQualifier,
            String merchandiseHierarchyGroupID);

    /**
     * Its arguments make up the cache key built by the merchandise set bulk accessor.
     */
    List<IdWithPromoReference> findMerchandiseSetEligibilities(
            StandardQueryParametersImpl standard,
            String itemId,
            List<MerchandiseGroupFilter> merchandiseGroupFilter);

    /**
     * This method can be used to find eligibilities for multiple combinations of item and merchandise-hierarchy-group per query.
     * @param standard standard query parameters
     * @param itemIds item ids
     * @param merchandiseGroupFilter merchandise hierarchy filters
     * @return eligibilities for the given filter combinations.
     */
    List<MerchSetEliIdPromoReference> findMerchandiseSetEligibilitiesBulk(
            StandardQueryParametersImpl standard,
            Set<String> itemIds,
            List<MerchandiseGroupFilter> merchandiseGroupFilter);
    
    /**
     * Finds merchandise group eligibilities for multiple groups per query; returns an empty list by default.
     */
    default List<MerchGroupEliPromoReference> findMerchandiseGroupEligibilitiesBulk(
            StandardQueryParametersImpl standard,
            Set<String> merchandiseHierarchyGroupIDQualifiers,
            Set<String> merchandiseHierarchyGroupIDs) {
        // Implementations that do not override this return no eligibilities, which callers cannot
        // tell apart from an empty result.
        return Collections.emptyList();
    }

    List<IdWithPromoReference> findCouponEligibilities(
            StandardQueryParametersImpl standard,
            String couponCode);

    List<IdWithPromoReference> findTotalPurchaseEligibilities(
            StandardQueryParametersImpl standard);

    /**
     * The custom code and extra criteria are passed through unchanged; by default nothing is
     * found.
     */
    default List<IdWithPromoReference> findOtherEligibilities(
            StandardQueryParametersImpl standard,
            String customCode, Object... addCriteria) {
        return Collections.emptyList();
    }

    // evictor methods:

    void evictManualEligibilities(StandardQueryParametersImpl standardParams, String triggerType, String triggerValue);

    void evictItemEligibilities(StandardQueryParametersImpl standardParams, String itemId, String unitOfMeasure);

    void evictCustomerGroupEligibilities(StandardQueryParametersImpl standardParams, String customerGroupId);

    void evictMerchandiseGroupEligibilities(StandardQueryParametersImpl standardParams, String merchandiseHierarchyGroupIDQualifier, String merchandiseHierarchyGroupID);

    /**
     * Takes the same arguments as findMerchandiseSetEligibilities, so an entry is evicted per item
     * id and filter list.
     */
    void evictMerchandiseSetEligibilities(StandardQueryParametersImpl standardParams, String itemId, List<MerchandiseGroupFilter> merchandiseGroupFilter);

    void evictCouponEligibilities(StandardQueryParametersImpl standardParams, String couponCode);

    void evictTotalPurchaseEligibilities(StandardQueryParametersImpl standardParams);

    /**
     * By default nothing is evicted, matching the empty default of findOtherEligibilities.
     */
    default void evictOtherEligibilities(StandardQueryParametersImpl standardParams, String customCode, Object... addCriteria) {
    }

    int readPromoVersion(long promoId);

    int deleteExpiredPromotions(Timestamp validTo, String excludedStatus);

    /**
     * Allows an evict call to be passed as a lambda, e.g. () -> evictCouponEligibilities(params,
     * code).
     */
    @FunctionalInterface
    public interface Evictor {

        void evict();

    }

    /**
     * Allows a find call to be passed as a lambda, e.g. () -> findCouponEligibilities(params,
     * code).
     */
    @FunctionalInterface
    public interface Finder {

        List<IdWithPromoReference> find();

    }

}
