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
            String manualMemberName,
            String couponCode);

    List<IdWithPromoReference> findItemEligibilities(
            StandardQueryParametersImpl standard,
            String elementTypeMember,
            String itemId);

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
        return Collections.emptyList();
    }

    List<IdWithPromoReference> findCouponEligibilities(
            StandardQueryParametersImpl standard,
            String couponCode);

    List<IdWithPromoReference> findTotalPurchaseEligibilities(
            StandardQueryParametersImpl standard);

    default List<IdWithPromoReference> findOtherEligibilities(
            StandardQueryParametersImpl standard,
            String customCode, Object... addCriteria) {
        return Collections.emptyList();
    }

    // evictor methods:

    void evictManualEligibilities(StandardQueryParametersImpl standardParams, String string1, String string2);

    void evictItemEligibilities(StandardQueryParametersImpl standardParams, String string1, String string2);

    void evictCustomerGroupEligibilities(StandardQueryParametersImpl standardParams, String string);

    void evictMerchandiseGroupEligibilities(StandardQueryParametersImpl standardParams, String string1, String string2);

    void evictMerchandiseSetEligibilities(StandardQueryParametersImpl standardParams, String string, List<MerchandiseGroupFilter> merchandiseHierarhcyGroup);

    void evictCouponEligibilities(StandardQueryParametersImpl standardParams, String string);

    void evictTotalPurchaseEligibilities(StandardQueryParametersImpl standardParams);

    default void evictOtherEligibilities(StandardQueryParametersImpl standardParams, String string, Object... addCriteria) {
    }

    int readPromoVersion(long promoId);

    int deleteExpiredPromotions(Timestamp validTo, String buType);

    @FunctionalInterface
    public interface Evictor {

        void evict();

    }

    @FunctionalInterface
    public interface Finder {

        List<IdWithPromoReference> find();

    }

}
