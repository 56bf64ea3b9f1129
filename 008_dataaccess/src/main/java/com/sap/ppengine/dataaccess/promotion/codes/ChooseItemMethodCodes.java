package com.sap.ppengine.dataaccess.promotion.codes;

/**
 * List of Method Codes to choose Items when the Promotion has some conditions,
 * like a threshold but the Rule itself applies to a group of items.
 *
 * This code determines the order in which the PP Engine should choose the product
 * to apply the Rebate.
 */
public final class ChooseItemMethodCodes {

    /** Order is defined via configuration */
    public static final String VIA_CONFIG = "00";

    /** Lowest price first */
    public static final String LOWEST_REBATE_FIRST = "01";

    /** Highest price first */
    public static final String HIGHEST_REBATE_FIRST = "02";

    /** Lowest price range first */
    public static final String LOWEST_REBATE_INTV_FIRST = "03";

    /** Highest price range first */
    public static final String HIGHEST_REBATE_INTV_FIRST = "04";

    private ChooseItemMethodCodes() {
    }

}
