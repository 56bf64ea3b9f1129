package com.sap.ppengine.dataaccess.promotion.entities;

import java.math.BigDecimal;

/**
 * Price Derivation Rule Eligibility with threshold, interval and limit settings.
 **/
public interface ThresholdPriceDerivationRuleEligibility extends PriceDerivationRuleEligibility{
    /**
     * The code that identifies the threshold quantity. It defines which quantity type was used, such as EACH or CASE
     *
     * @return Unit Of Measure Code
     */
    String getUnitOfMeasureCode();

    /**
     * The currency code that defines the currency of the transaction
     *
     * @return Currency Code
     */
    String getCurrencyCode();

    /**
     * The threshold type code. Threshold Codes:
     * - TLER - Tiered - the condition is valid for a range of thresholds.
     * - STEP - Stepped - the condition is valid for the last threshold range.
     *
     * @return Threshold Type Code
     */
    String getThresholdTypeCode();

    /**
     * The threshold quantity.
     *
     * @return Threshold Quantity
     */
    BigDecimal getThresholdQuantity();

    /**
     * The threshold amount
     *
     * @return Threshold Amount
     */
    BigDecimal getThresholdAmount();

    /**
     * The incremental quantity by which the threshold quantity must increase to have additional discount for
     * the next threshold. Example: Buy 5 - Get 10% off. Thresholds with increment of 3 will be 5, 8, 11 and
     * the discount will be 10% for 5, then 15% for 8 and so on.
     *
     * @return Interval Quantity
     */
    BigDecimal getIntervalQuantity();

    /**
     * The amount of increment by which the threshold amount must increase to have additional discount for
     * the next threshold. Example: Buy 100 USD - Get 10% off. Thresholds with increment of 50 USD will be
     * 100 USD, 150 USD, 200 USD and the discount will be 10% for 100 USD, then 15% for 150 USD and so on.
     *
     * @return Interval Amount
     */
    BigDecimal getIntervalAmount();

    /**
     * The maximum quantity limit for the threshold. Example: Buy 10, Get 10% off. If the user adds 12 items,
     * only 10 will get discount.
     *
     * @return Limit Quantity
     */
    BigDecimal getLimitQuantity();

    /**
     * The maximum amount limit for the threshold.
     *
     * @return Limit Amount
     */
    BigDecimal getLimitAmount();
}
