package com.sap.ppengine.dataaccess.promotion;

import com.sap.ppengine.client.dto.PriceCalculate;
import com.sap.ppengine.dataaccess.promotion.entities.CouponPriceDerivationRuleEligibility;
import com.sap.ppengine.dataaccess.promotion.entities.CustomerPriceDerivationRuleEligibility;
import com.sap.ppengine.dataaccess.promotion.entities.ItemPriceDerivationRuleEligibility;
import com.sap.ppengine.dataaccess.promotion.entities.ManualPriceDerivationRuleEligibility;
import com.sap.ppengine.dataaccess.promotion.entities.MerchandiseGroupFilter;
import com.sap.ppengine.dataaccess.promotion.entities.MerchandiseHierarchyPriceDerivationRuleEligibility;
import com.sap.ppengine.dataaccess.promotion.entities.MerchandiseSetPriceDerivationRuleEligibility;
import com.sap.ppengine.dataaccess.promotion.entities.MixAndMatchPriceDerivationItem;
import com.sap.ppengine.dataaccess.promotion.entities.PriceDerivationRule;
import com.sap.ppengine.dataaccess.promotion.entities.PriceDerivationRuleEligibility;
import com.sap.ppengine.dataaccess.promotion.entities.Promotion;
import com.sap.ppengine.dataaccess.promotion.entities.PromotionPriceDerivationRule;
import com.sap.ppengine.dataaccess.promotion.entities.TotalPurchaseMarketBasketPriceDerivationRuleEligibility;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.List;

/**
 * Get necessary and available from database Promotion Pricing Data
 * that api belongs to Promotion, Price Derivation Rule(s), Price Derivation Rule Eligibility(ies)
 *
 */
public interface PromotionService {

    /**
     * Initializes the service for the given request; does nothing by default.
     *
     * @param request price calculate request
     */
    default void initialize(PriceCalculate request) {
    }

    /**
     * The service method provide search for a Promotion
     * for assigned Promotion ID.
     *
     * @param id unique identifier of Promotion
     *
     * @return entity of found Promotion
     */
    Promotion getPromotion(long id);


    /**
     * The service method provide search for a Price Derivation Rule
     * for assigned Price Derivation Header ID.
     *  @param id unique identifier of Promotion Price Derivation Rule
     *
     * @return entity of found Price Derivation Rule
     */
    PromotionPriceDerivationRule getPromotionPriceDerivationRule(long id);


    /**
     * The service method provide search for a Price Derivation Rule
     * for assigned Price Derivation Header ID.
     *  @param id unique identifier of Promotion Price Derivation Rule
     *
     * @return entity of found Price Derivation Rule
     */
    PriceDerivationRule getPriceDerivationRule(long id);


    /**
     * The service method provide search for a Price Derivation Rule Eligibility
     * for assigned Price Derivation Detail ID.
     *
     *  @param id unique identifier of a Price Derivation Rule Eligibility item
     *
     * @return entity of found Price Derivation Rule Eligibility
     */
    PriceDerivationRuleEligibility getPriceDerivationRuleEligibility(long id);


    /**
     * The service method provides search for a Mix and Match Item
     * for assigned Price Derivation Detail ID.
     *
     * @param id unique identifier of Mix and Match data
     *
     * @return entity of found Mix and Match Item
     */
    MixAndMatchPriceDerivationItem getMixAndMatchPriceDerivationItem(long id);


    /**
     * The service method counts the child Price Derivation Rule Eligibilities
     * for assigned parent Eligibility of the given status.
     *
     * @param parentId   unique identifier of Parent Eligibility header ID
     * @param statusCode status code of the parent Eligibility
     *
     * @return number of found child Eligibilities
     */
    long getChildEligibilitiesCount(long parentId,String statusCode);

    /**
     * The service method provide search for a Mix and Match Items
     * for assigned Price Derivation Detail rule ID.
     *
     * @param priceDerivationRuleID unique identifier of Price Derivation Rule
     *
     * @return entity of found Mix and Match Items Collection
     */
    List<MixAndMatchPriceDerivationItem> getMixAndMatchPriceDerivationItems(long priceDerivationRuleID);


    /**
     * Provide necessary eligibility data from database
     * that belongs to assigned Product in Promotion context
     * for Master Store and actual execution time
     *
     * @param itemID unique identifier of Product
     * @param businessUnitID identifier of Business Unit (store)
     * @param unitOfMeasure unit of measure code of Product
     * @param validForDate date for which the Promotion is valid
     *
     * @return collection of Item Eligibilities
     */
    List<ItemPriceDerivationRuleEligibility> findItemEligibilities(String itemID,
                                                                   String businessUnitID,
                                                                   String unitOfMeasure,
                                                                   Timestamp validForDate, String statusCode);

    /**
     * Provide necessary customer group eligibility data from database
     * that belongs to assigned Customer in Promotion context
     * for Master Store and actual execution time
     *
     * @param customerGroupID unique identifier of Customer Group
     * @param businessUnitID identifier of Business Unit (store)
     * @param validForDate date for which the Promotion is valid
     *
     * @return collection of Item Eligibilities
     */
    List<CustomerPriceDerivationRuleEligibility> findCustomerGroupEligibilities(String customerGroupID,
                                                                                String businessUnitID, Timestamp validForDate, String statusCode);


    /**
     * Provide necessary coupon eligibility data from database
     * that belongs to assigned Customer in Promotion context
     * for Master Store and actual execution time
     *
     * @param couponID issued coupon to identify Customer
     * @param businessUnitID identifier of Business Unit (store)
     * @param validForDate date for which the Promotion is valid
     *
     * @return collection of Coupon Eligibilities
     */
    List<CouponPriceDerivationRuleEligibility> findCouponEligibilities(String couponID,
                                                                       String businessUnitID, Timestamp validForDate,
                                                                       String statusCode);


    /**
     * Provide necessary eligibility data from database
     * that belongs to assigned Product group in terms of Promotion context
     * for Master Store and actual execution time
     *
     * @param merchandiseHierarchyGroupIDQualifier merchandise hierarchy type of the Product Merchandise group node
     * @param merchandiseHierarchyGroupID unique identifier of Product Merchandise group node
     * @param businessUnitID identifier of Business Unit (store)
     * @param validForDate date for which the Promotion is valid
     *
     * @return collection of Merchandise Hierarchy Eligibilities
     */
    List<MerchandiseHierarchyPriceDerivationRuleEligibility> findMerchandiseGroupEligibilities(String merchandiseHierarchyGroupIDQualifier,
                                                                                               String merchandiseHierarchyGroupID,
                                                                                               String businessUnitID,
                                                                                               Timestamp validForDate,
                                                                                               String statusCode);


    /**
     * Provide necessary eligibility data from database
     * that belongs to total purchases to qualify the promotion to be eligible
     * for Master Store and actual execution time
     *
     * @param businessUnitID identifier of Business Unit (store)
     * @param validForDate date for which the Promotion is valid
     *
     * @return collection of Total Purchase Eligibilities
     */
    List<TotalPurchaseMarketBasketPriceDerivationRuleEligibility> findTotalPurchaseEligibilities(String businessUnitID,
                                                                                                 Timestamp validForDate,
                                                                                                 String statusCode);

    /**
     * Provide necessary manual eligibility data from database
     * that belongs to assigned Product in Promotion context
     * for Master Store and actual execution time
     *
     * @param triggerType trigger type of the manual action
     * @param triggerValue trigger value of the manual action
     * @param businessUnitID identifier of Business Unit (store)
     * @param validForDate date for which the Promotion is valid
     *
     * @return collection of Product Manual Eligibilities
     */
    List<ManualPriceDerivationRuleEligibility> findManualPromoEligibilities(String triggerType,
                                                                            String triggerValue,
                                                                            String businessUnitID,
                                                                            Timestamp validForDate,
                                                                            String statusCode);

    /**
     * Provides necessary eligibility data from database
     * of a specific eliType
     *
     * @param businessUnitID identifier of Business Unit (store)
     * @param validForDate date for which the Promotion is valid
     * @param statusCode status code
     * @param eliType eligibility type to be returned
     * @param addCriteria additional criteria
     * @param <T> Return Type
     * @return collection of according eligibilities
     */
    default<T extends PriceDerivationRuleEligibility> List<T> findOtherEligibilities(String businessUnitID,
                                                        Timestamp validForDate, String statusCode, String eliType,
                                                        Object... addCriteria){
        // This default never returns null. It gives back the shared, unmodifiable list from
        // Collections.emptyList(), so an implementation that does not override it finds no
        // eligibilities of any eliType, and callers can loop over the result without a null check.
        // Callers must not add to or sort the returned list in place, because that throws
        // UnsupportedOperationException. The empty list fits whatever T the caller infers, so no
        // cast can fail here. Because addCriteria is varargs, callers may leave it out and get an
        // empty array, or pass null explicitly. This default ignores addCriteria and every other
        // argument, so a null or unknown eliType gives the same empty result. An override decides
        // what eliType and addCriteria mean and what happens when they are missing.
        return Collections.emptyList();
    }


    /**
     * Provide necessary merchandise set eligibility data from database
     * that belongs to Product group in terms of Promotion context
     * for Master Store and actual execution time
     *
     * @param itemID     unique identifier of Product
     * @param mhgFilter  filters of Product Merchandise group nodes
     * @param businessUnitID identifier of Business Unit (store)
     * @param validForDate date for which the Promotion is valid
     * @param statusCode status code
     *
     * @return collection of Merchandise Set Eligibilities
     */
    default List<MerchandiseSetPriceDerivationRuleEligibility> findMerchandiseSetEligibilities(String itemID, List<MerchandiseGroupFilter> mhgFilter, String businessUnitID, Timestamp validForDate,
                                                                                          String statusCode) {
        // Without an override this returns an unmodifiable empty list, so implementations that do
        // not support merchandise sets report no such eligibility for any item. The item, filter,
        // business unit, date and status are not read here, so an empty or null mhgFilter gives
        // the same empty result rather than an exception. Callers may test the result for
        // emptiness but must not add to it in place. Keep this default in step with
        // getMerchandiseSetIdsForItem, since each returns empty on its own unless it is
        // overridden.
        return Collections.emptyList();
    }

    /**
     * Provide merchandise set IDs from database
     * that belongs to Product group in terms of Promotion context
     * for Master Store and actual execution time
     *
     * @param itemID     unique identifier of Product
     * @param mhgFilter  filters of Product Merchandise group nodes
     * @param businessUnitID identifier of Business Unit (store)
     * @param validForDate date for which the Promotion is valid
     * @param statusCode status code
     *
     * @return collection of Merchandise Set IDs
     */
    default List<Long> getMerchandiseSetIdsForItem(String itemID, List<MerchandiseGroupFilter> mhgFilter, String businessUnitID, Timestamp validForDate, String statusCode) {
        // This default returns an unmodifiable empty list, so the item counts as belonging to no
        // merchandise set and callers never receive null. No argument is read here, so a null
        // itemID or a null mhgFilter does not fail at this level. This default and
        // findMerchandiseSetEligibilities have separate bodies. An implementation that overrides
        // only one of them still gets an empty list from the other, so set IDs and set
        // eligibilities can disagree unless both are overridden together. Callers that collect the
        // IDs should copy them into their own collection before adding to them.
        return Collections.emptyList();
    }
}
