package com.sap.ppengine.dataaccess.promotion.codes;

/**
 * List of Calculation Base Codes used in Price Engine Rule calculation for
 * detecting whether to take all prices or prices only if the product were also sold.
 */
public final class CalculationBaseCodes {

    /** Price is derived even if there are no sales */
    public static final String SUM_SALES = "00";

    /** Price is only derived if item was also sold in the transaction */
    public static final String SALES_MINUS_REFUND = "01";

    private CalculationBaseCodes() {
    }

}
