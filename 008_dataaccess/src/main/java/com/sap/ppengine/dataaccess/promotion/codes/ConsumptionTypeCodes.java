package com.sap.ppengine.dataaccess.promotion.codes;

/**
 * List of consumption type codes.
 */
public final class ConsumptionTypeCodes {

    /** See criteria (product or transaction) */
    public static final String CONSUMPTION_DEPENDS = "00";

    /** Transaction only */
    public static final String CONSUMPTION_SINGLE = "01";

    /** Neither product nor transaction consumption */
    public static final String CONSUMPTION_NO = "02";

    /** Product and transaction consumption */
    public static final String CONSUMPTION_MULTIPLE = "03";

    private ConsumptionTypeCodes() {
    }

}
