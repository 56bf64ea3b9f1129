package com.sap.ppengine.dataaccess.promotion.entities;

/**
 * Customer Price Derivation Rule Eligibility Entity to define the eligibility requirements for customer price
 * derivation rules.
 **/
public interface CustomerPriceDerivationRuleEligibility extends PriceDerivationRuleEligibility {
    /**
     * The Customer Group Identifier which identifies a group of customers that are eligible to
     * participate in the promotion.
     *
     * @return Customer Group Identifier
     */
    String getCustomerGroupID();

    /**
     * Sets the Customer Group Identifier.
     *
     * @param customerGroupID
     *            Customer Group Identifier
     */
    void setCustomerGroupID(String customerGroupID);
}
