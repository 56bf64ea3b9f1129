package com.sap.ppengine.dataaccess.promotion.entities;

/**
 * Merchandise Set Price Derivation Rule Eligibility Entity
 **/
public interface MerchandiseSetPriceDerivationRuleEligibility extends ThresholdPriceDerivationRuleEligibility {
    /**
     * Merchandise Set Identifier
     *
     * @return Merchandise Set Identifier
     */
    long getMerchandiseSetID();

    /**
     * This code controls whether different items within the same merchandise hierarchy were allowed for satisfying
     * threshold.
     *
     * @return Mixing forbidden
     */
    boolean isMixingForbidden();
}
