package com.sap.ppengine.dataaccess.promotion.entities;

import java.math.BigDecimal;

/**
 * Item Price Derivation Rule Entity to define the price derivation of the Item Price Derivation Rules.
 **/
public interface ItemPriceDerivationRule extends PriceDerivationRule{
    /**
     * It defines the calculation method. Possible values are:
     * - ADD - Add
     * - SUB - Subtract
     * - VOL - Volume Discount
     * - ATM - Markup
     * - REP - Replace
     *
     * @return Price Modification MethodCode
     */
    String getPriceModificationMethodCode();

    /**
     * It defines the price modification amount. If the price modification method code is ADD, SUB or ATM together
     * with the price modification percentage, the amount must have a positive value.
     *
     * @return Price Modification Amount
     */
    BigDecimal getPriceModificationAmount();

    /**
     * It defines the price modification percentage. If the price modification method code is ADD, SUB or ATM
     * together with the price modification amount, the percentage must have a positive value.
     *
     * @return Price Modification Percentage
     */
    BigDecimal getPriceModificationPercent();

    /**
     * It defines the new price amount. The price of the item has to be replaced by this value.
     *
     * @return New Price Amount
     */
    BigDecimal getNewPriceAmount();
}
