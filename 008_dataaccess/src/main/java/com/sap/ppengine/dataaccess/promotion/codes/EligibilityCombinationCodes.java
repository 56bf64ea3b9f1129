package com.sap.ppengine.dataaccess.promotion.codes;

/**
 * Eligibility combination codes
 */
public final class EligibilityCombinationCodes {

    /** AND */
    public static final String AND = "&&";

    /** OR */
    public static final String OR = "||";

    /** OR for hierarchies */
    public static final String OR_FOR_HIERARCHIES = "OR";

    private EligibilityCombinationCodes() {
    }

}
