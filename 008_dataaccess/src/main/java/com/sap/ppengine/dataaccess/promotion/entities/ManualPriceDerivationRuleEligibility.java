package com.sap.ppengine.dataaccess.promotion.entities;

/**
 * Manual Price Derivation Rule Eligibility Entity to define the eligibility requirements for manual price
 * derivation rules.
 **/
public interface ManualPriceDerivationRuleEligibility extends PriceDerivationRuleEligibility{
    /**
     * It defines the validity of the trigger value provided by the user. The trigger type can have the value FRNG,
     * which is used for the price ranking value, for example.
     *
     * @return Trigger Type
     */
    String getTriggerType();

    /**
     * It defines the value to be validated. It can provide a range of values to be matched, for example, 3:5 for prices
     * greater than or equal to 3 and less than or equal to 5. It can also define only one value for the price rank,
     * for example, "1", for which the trigger amount has the value "1" on the staging table.
     *
     * @return Trigger Value
     */
    String getTriggerValue();
}
