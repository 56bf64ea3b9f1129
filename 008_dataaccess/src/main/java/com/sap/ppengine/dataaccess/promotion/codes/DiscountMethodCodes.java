package com.sap.ppengine.dataaccess.promotion.codes;

/**
 * List of Rebate Discount Codes to differentiate if the Rebate should be PRODUCT or TRANSACTION related.
 */
public final class DiscountMethodCodes {

    /** Price Reduction for Transaction Total Value */
    public static final String REDUCE_TRANS_TOTAL = "00";

    /** Value is awarded as Gift Card. In this case field "Gift Card value" should be filled */
    public static final String AS_GIFT_CARD = "01";

    /** Value is awarded as Tender Item */
    public static final String AS_TENDER = "02";

    /** Price Reduction for Transaction Total Value and Counter Balance with another product */
    public static final String REDUCE_COUNTERBALANCED = "03";

    /** Value is awarded as Coupon */
    public static final String AS_COUPON = "04";

    private DiscountMethodCodes() {
    }

}
