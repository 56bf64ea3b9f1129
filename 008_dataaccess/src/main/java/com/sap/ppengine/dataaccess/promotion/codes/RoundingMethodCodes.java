package com.sap.ppengine.dataaccess.promotion.codes;

/**
 * List of Rounding Method codes defines the rounding strategy used for the RMUS
 */
public final class RoundingMethodCodes {

    /** Commercial rounding */
    public static final String COMMERCIAL = "00";

    /** Always round up */
    public static final String UP = "01";

    /** Always round down */
    public static final String DOWN = "02";

    private RoundingMethodCodes() {
    }

}
