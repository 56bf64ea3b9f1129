package com.sap.ppengine.dataaccess.promotion.entities;

import java.math.BigDecimal;

/**
 * Total Purchase Market Basket Price Derivation Rule Eligibility Entity to define the eligibility requirements for
 * total purchase market basket price derivation rules.
 *
 * This provides the Price Engine with the required information about the total purchase amount.
 **/
public interface TotalPurchaseMarketBasketPriceDerivationRuleEligibility extends PriceDerivationRuleEligibility {
    /**
     * The currency code that defines the transaction currency.
     *
     * @return Currency Code
     */
    String getCurrencyCode();

    /**
     * It defines the total amount for the market basket promotion to be triggered.
     *
     * @return Transaction Item Total Retail Trigger Amount
     */
    BigDecimal getTransactionItemTotalRetailTriggerAmount();
}
