package com.sap.ppengine.dataaccess.promotion.codes;

/**
 * List of Price Modification Method codes
 */
public final class PriceModificationMethodCodes {

    /** Percentage Reduction */
    public static final String REBATE_PERCENT = "RP";

    /** New Gross Sales Price */
    public static final String NEW_PRICE = "PS";

    /** Reduction Amount */
    public static final String REBATE_AMOUNT = "RS";

    /** Cumulative Reduction Amount */
    public static final String TOTAL_REBATE_AMOUNT = "RT";

    /** Sum of New Gross Sales Prices */
    public static final String NEW_TOTAL_PRICE = "PT";

    /** New Set Price  */
    public static final String NEW_SET_PRICE = "ST";

    /** Total Percentage Reduction */
    public static final String TOTAL_REBATE_PERCENT = "TP";

    /** TTP */
    public static final String TOTAL_REBATE_PERCENT2 = "T2";

    private PriceModificationMethodCodes() {
    }

}
