package com.sap.ppengine.dataaccess.promotion.entities;

/**
 * Promotion Text Entity
 **/
public interface PromotionText extends AbstractEntity {
    /**
     * Promotion Description
     *
     * @return Promotion Description
     */
    String getDescription();

    /**
     * Language Code
     *
     * @return Language Code
     */
    String getLanguageCode();

    /**
     * Promotion Name
     *
     * @return Promotion Name
     */
    String getName();

    /**
     * Receipt Text
     *
     * @return Receipt Text
     */
    String getReceiptText();

    /**
     * Customer Display Text
     *
     * @return Customer Display Text
     */
    String getCustomerDisplayText();

    /**
     * Operator Display Text
     *
     * @return Operator Display Text
     */
    String getOperatorDisplayText();
}
