package com.sap.ppengine.dataaccess.promotion.entities;

/**
 * Price Derivation Rule Entity Commonly normalized data about the promotion price.
 **/
public interface PriceDerivationRule extends AbstractEntity {
    /**
     * A system generated numeric code that uniquely identifies the price derivation rule.
     *
     * @return Price Derivation Rule Identifier
     */
    long getPriceDerivationRuleID();

    /**
     * A manually input character code that identifies the type of PriceDerivationRule.
     *
     * @return Type Code
     */
    String getTypeCode();

    /**
     * The Status Code that defines the status of this entity.
     *
     * @return Status Code
     */
    String getStatusCode();

    boolean isRewardGrantedAsLoyaltyPoints();

    String getCouponPrintOutID();

    int getCouponValidityInDays();

    String getPriceRuleControlCode();

    byte getDecimalPlaces();

    String getCurrencyCode();

    String getRoundingMethodCode();

    int getRoundDestinationValue();

    String getCouponPrintoutRule();

    boolean isNoEffectOnSubsequentRules();

    String getDiscountMethodCode();

    String getChooseItemMethodCode();

    boolean isConsiderPreviousPriceRules();

    long getCalculationBaseSequence();

    String getCalculationBase();

    boolean isNoPreviousMonetaryDiscountAllowedFlag();
}
