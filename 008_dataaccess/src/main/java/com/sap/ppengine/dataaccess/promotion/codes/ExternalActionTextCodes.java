/*
 * Holds one string code constant in a class that cannot be instantiated.
 */
package com.sap.ppengine.dataaccess.promotion.codes;

public final class ExternalActionTextCodes {

    public static final String INCENTIVE_TYPE_DESCR = "SAP_INC_TYPE_DESCR";

    private ExternalActionTextCodes() {
    }

}
