package com.sap.ppengine.dataaccess.promotion.codes;

/**
 * List of external parameters:
 *
 * SAP_INC_QTY - incentive quantity
 * SAP_INC_PROD_ID - incentive product ID
 * SAP_INC_VALUE - incentive value
 * SAP_INC_VALUE_ADJUST - Coupon value adjustment
 */
public final class ExternalActionParameterIDs {

    public static final String INCENTIVE_QTY = "SAP_INC_QTY";
    public static final String INCENTIVE_PROD_ID = "SAP_INC_PROD_ID";
    public static final String INCENTIVE_VALUE = "SAP_INC_VALUE";
    public static final String INCENTIVE_VALUE_ADJUST = "SAP_INC_VALUE_ADJUST";

    private ExternalActionParameterIDs() {
    }

}
