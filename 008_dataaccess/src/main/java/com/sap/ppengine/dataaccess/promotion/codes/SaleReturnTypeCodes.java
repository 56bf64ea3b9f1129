package com.sap.ppengine.dataaccess.promotion.codes;

/**
 * List of Sale return types.
 *
 * This is to define which quantities of the product should be used for the rebate:
 * Sales, Returns, or both.
 */
public final class SaleReturnTypeCodes {

    /** Take into account sold and returned items */
    public static final String SALES_AND_RETURNS = "00";

    /** Take into account only the items sold */
    public static final String SALES_ONLY = "01";

    /** Take into account only the items returned */
    public static final String RETURNS_ONLY = "02";

    private SaleReturnTypeCodes() {
    }

}
