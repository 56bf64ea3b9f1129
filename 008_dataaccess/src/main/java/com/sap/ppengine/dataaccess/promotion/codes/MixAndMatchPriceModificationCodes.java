package com.sap.ppengine.dataaccess.promotion.codes;

/**
 * List of Mix and Match price modification codes.
 */
public final class MixAndMatchPriceModificationCodes {

    /** Percentage Reduction */
    public static final String REBATE_PERCENT = "RP";

    /** Reduction Amount */
    public static final String REBATE_AMOUNT = "RS";

    /** New Price */
    public static final String NEW_PRICE = "PS";

    /** intuitive Bargain Price */
    public static final String PACKAGE_SHARE = "MP";

    private MixAndMatchPriceModificationCodes() {
    }

}
