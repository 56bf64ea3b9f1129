package com.sap.ppengine.dataaccess.promotion.codes;

/**
 * Eligibility type codes
 */
public final class EligibilityTypeCodes {

    /** Combination */
    public static final String COMBINATION = "COMB";

    /** Item */
    public static final String ITEM = "ITEM";

    /** Merchandise */
    public static final String MERCHANDISE = "MSTR";

    /** Customer Group */
    public static final String CUSTOMER_GROUP = "CGRP";

    /** Coupon */
    public static final String COUPON = "COUP";

    /** Total Basket */
    public static final String TOTAL_BASKET = "TOTL";

    /** Manual */
    public static final String MANUAL = "MANU";

    /** Merchandise Set */
    public static final String MERCHANDISE_SET = "MSET";

    private EligibilityTypeCodes() {
    }

}
