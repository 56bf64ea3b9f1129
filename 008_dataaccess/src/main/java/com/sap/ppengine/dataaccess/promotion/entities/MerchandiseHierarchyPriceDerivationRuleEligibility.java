package com.sap.ppengine.dataaccess.promotion.entities;

/**
 * Merchandise Hierarchy Group Price Derivation Rule Eligibility Entity
 **/
public interface MerchandiseHierarchyPriceDerivationRuleEligibility extends ThresholdPriceDerivationRuleEligibility {
    /**
     * The Merchandise Hierarchy Group Identifier Qualifier that identifies which merchandise hierarchy type the
     * Merchandise Hierarchy Group Identifier refers to.
     *
     * @return Merchandise Hierarchy Group Identifier Qualifier
     */
    String getMerchandiseHierarchyGroupIDQualifier();

    /**
     * The Merchandise Hierarchy Group Identifier that identifies the group of items in the merchandise hierarchy.
     *
     * @return Merchandise Hierarchy Group Identifier
     */
    String getMerchandiseHierarchyGroupID();

    /**
     * This code controls whether different items within the same merchandise hierarchy were allowed for satisfying
     * threshold.
     *
     * @return mixing forbidden
     */
    boolean isMixingForbidden();

    /**
     * @deprecated provided for compatibility
     * @return Currency
     */
    @Deprecated
    String getCurrency();
}
