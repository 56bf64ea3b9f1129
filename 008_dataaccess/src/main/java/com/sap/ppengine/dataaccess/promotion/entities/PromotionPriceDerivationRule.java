package com.sap.ppengine.dataaccess.promotion.entities;

/**
 * Promotion Price Derivation Rule Entity
 **/
public interface PromotionPriceDerivationRule extends AbstractEntity {
    /**
     * The Promotion Price Derivation Rule Identifier as numeric id
     *
     * @return Promotion Price Derivation Rule Identifier
     */
    long getPromotionPriceDerivationRuleID();

    /**
     * The type code of the promotion price derivation rule, which identifies well known and custom condition types.
     * Standard type code are:
     * - ITEM - Item
     * - AMON - Amount-Based Monetary
     * - BXGX - Buy X Get Y
     * - MSET - Merchandise Set
     * - MXGY - Mix and Match
     * - PMON - Percent-Based Monetary
     * - QBAM - Quantity-Based Monetary Amount
     * - QBPC - Quantity-Based Monetary Percent
     * - TIER - Tiered
     * - FREN - External
     *
     * @return Type Code
     */
    String getTypeCode();

    /**
     * Promotion Identifier
     *
     * @return Promotion Identifier
     */
    long getPromotionID();

    /**
     * Price Derivation Rule Identifier
     *
     * @return Price Derivation Rule Identifier
     */
    long getPriceDerivationRuleID();

    /**
     * Price Derivation Rule Eligibility Identifier
     *
     * @return Price Derivation Rule Eligibility Identifier
     */
    long getPriceDerivationRuleEligibilityID();

    /**
     * Sequence
     *
     * @return Sequence
     */
    long getSequence();

    /**
     * Resolution
     *
     * @return Resolution
     */
    long getResolution();

    /**
     * Not Printed
     *
     * @return Not Printed
     */
    boolean isNotPrinted();

    /**
     * Exclusive
     *
     * @return Exclusive
     */
    boolean isExclusive();

    /**
     * Sale Return Type Code
     *
     * @return Sale Return Type Code
     */
    String getSaleReturnTypeCode();

    /**
     * This features specifies that this promotion should be ignored to determine discount eligibility and
     * discount calculations.
     *
     * @return Not Considered In Line Item Mode Flag
     */
    boolean isNotConsideredInLineItemModeFlag();
}
