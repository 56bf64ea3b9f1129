package com.sap.ppengine.dataaccess.promotion.entities;

import java.util.List;

/**
 * Combination Price Derivation Rule Eligibility Entity to define the eligibility requirements for combination
 * price derivation rules.
 **/
public interface CombinationPriceDerivationRuleEligibility extends ThresholdPriceDerivationRuleEligibility{
    /**
     * The combination code, possible values are:
     * - Define the combination rules of the child conditions. Combination codes:
     * - AND - If one of the child condition does not fulfill the AND condition, the CPDRE does not fulfill
     * the condition as well.
     * - OR - If one of the child condition does fulfill the OR condition, the CPDRE also fulfills the condition.
     *
     * @return Combination Code
     */
    String getCombinationCode();

    /**
     * Sets the combination code.
     *
     * @param combinationCode
     *            Combination Code
     */
    void setCombinationCode(String combinationCode);

    /**
     * Returns list of child eligibilities
     * @return List of PriceDerivationRuleEligibility
     */
    List<PriceDerivationRuleEligibility> getChildEligibilities();

    /**
     * Sets the list of child eligibilities.
     *
     * @param childEligibilities
     *            List of PriceDerivationRuleEligibility
     */
    void setChildEligibilities(List<PriceDerivationRuleEligibility> childEligibilities);

    /**
     * @deprecated provided for compatibility
     * @return Currency
     */
    @Deprecated
    String getCurrency();

}
