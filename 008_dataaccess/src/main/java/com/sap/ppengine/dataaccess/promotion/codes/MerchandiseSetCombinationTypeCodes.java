package com.sap.ppengine.dataaccess.promotion.codes;

/**
 * Eligibility merchandise set combination type codes.
 *
 * Types of Eligibility define the relation between it and other Eligibility
 */
public final class MerchandiseSetCombinationTypeCodes {

    /**
     * No important Operation for Eligibility
     */
    public static final int NOT_RELEVANT = 0;

    /**
     * Should be interrelated by Logical operation "And (&&)" before Eligibility
     */
    public static final int INCLUSION = 1;

    /**
     * Should be interrelated by Logical operation "Difference" before Eligibility
     */
    public static final int EXCLUSION = 2;

    private MerchandiseSetCombinationTypeCodes() {
    }

}
