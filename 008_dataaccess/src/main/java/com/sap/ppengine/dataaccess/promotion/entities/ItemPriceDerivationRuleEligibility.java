package com.sap.ppengine.dataaccess.promotion.entities;

/**
 * Item Price Derivation Rule Eligibility Entity defines the item eligibility requirements for Item Price Derivation Rule
 **/
public interface ItemPriceDerivationRuleEligibility extends ThresholdPriceDerivationRuleEligibility{

    /**
     * The Item Identifier.
     *
     * @return Item Identifier
     */
    String getItemID();
}
