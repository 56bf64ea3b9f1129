package com.sap.ppengine.dataaccess.promotion.entities;

/**
 * Coupon (Recall-based) Price Derivation Rule Eligibility Entity to define the eligibility requirements
 * for coupon (recall-based) price derivation rules.
 **/
public interface CouponPriceDerivationRuleEligibility extends PriceDerivationRuleEligibility{
    /**
     * A character string that identifies the recall trigger condition. The recall trigger condition is called a
     * coupon number, which is also known as a recall number.
     *
     * @return Coupon Number
     */
    String getCouponNumber();

    /**
     * Sets the coupon number.
     *
     * @param couponNumber
     *            Coupon Number
     */
    void setCouponNumber(String couponNumber);

    /**
     * The consumption type code, possible values are:
     * - COUP - Coupon
     * - RECL - Recall
     *
     * @return Consumption Type Code
     */
    String getConsumptionTypeCode();

    /**
     * Sets the consumption type code.
     *
     * @param consumptionTypeCode
     *            Consumption Type Code
     */
    void setConsumptionTypeCode(String consumptionTypeCode);
}
