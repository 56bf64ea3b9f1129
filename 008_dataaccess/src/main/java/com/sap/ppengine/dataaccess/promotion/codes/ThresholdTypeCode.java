package com.sap.ppengine.dataaccess.promotion.codes;

/**
 * List of Threshold Type Codes defines the type of the Threshold for the Promotion.
 */
public final class ThresholdTypeCode {

    /** Minimum quantity */
    public static final String QUANTITY = "QUT";

    /** Minimum amount */
    public static final String AMOUNT = "AMT";

    /** Quantity interval */
    public static final String QUANTITY_INTERVAL = "QUTI";

    /** Amount interval */
    public static final String AMOUNT_INTERVAL = "AMTI";

    /** Combination of conditions */
    public static final String COMBINATION = "COMB";

    /**
     * The class only holds String constants, so the private constructor and the final modifier
     * stop anyone from creating or extending it.
     */
    private ThresholdTypeCode() {
    }

}
