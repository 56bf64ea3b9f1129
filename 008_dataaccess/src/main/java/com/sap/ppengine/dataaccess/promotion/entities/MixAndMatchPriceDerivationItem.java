package com.sap.ppengine.dataaccess.promotion.entities;

import java.math.BigDecimal;

/**
 * Mix and Match Price Derivation Item Entity
 **/
public interface MixAndMatchPriceDerivationItem extends AbstractEntity {
    /**
     * Mix and Match Price Derivation Item ID Identifier.
     *
     * @return Mix and Match Price Derivation Item ID
     */
    long getMixAndMatchPriceDerivationItemID();

    /**
     * It defines the calculation method. Possible values are:
     * - ADD - Add
     * - SUB - Subtract
     * - VOL - Volume Discount
     * - ATM - Markup
     * - REP - Replace
     *
     * @return Price Modification Method Code
     */
    String getPriceModificationMethodCode();

    /**
     * It defines the price modification percentage. If the price modification method code is ADD, SUB or ATM together
     * with the price modification amount, the percentage must have a positive value.
     *
     * @return Price Modification Percentage
     */
    BigDecimal getPriceModificationPercent();

    /**
     * It defines the price modification amount. If the price modification method code is ADD, SUB or ATM together
     * with the price modification percentage, the amount must have a positive value.
     *
     * @return Price Modification Amount
     */
    BigDecimal getPriceModificationAmount();

    /**
     * It defines the new price amount. The price of the item has to be replaced by this value.
     *
     * @return New Price Amount
     */
    BigDecimal getNewPriceAmount();

    /**
     * Price Modification Allocation Percentage
     *
     * @return Price Modification Allocation Percentage
     */
    BigDecimal getPriceModificationAllocationPercent();

    /**
     * The Price Derivation Rule ID, which identifies different rules for different merchandise components.
     *
     * @return Price Derivation Rule ID
     */
    long getPriceDerivationRuleID();

    /**
     * Required Quantity. This value identifies how many units of a specific item are required to form a bundle.
     *
     * @return Required Quantity
     */
    BigDecimal getRequiredQuantity();

    /**
     * Promotional Product
     *
     * @return Promotional Product
     */
    PromotionalProduct getPromotionalProduct();
}
