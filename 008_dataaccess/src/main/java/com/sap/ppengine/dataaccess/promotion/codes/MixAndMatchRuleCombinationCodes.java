package com.sap.ppengine.dataaccess.promotion.codes;

/**
 * List of Mix and Match Rule combination codes to
 * define how Items should be combined in the Group.
 */
public final class MixAndMatchRuleCombinationCodes {

    /** Interrelated by Logical operation "And (&&)" */
    public static final String AND = "&&";

    /** Interrelated as Sets */
    public static final String SET = "ST";

    /**
     * Interrelated by Logical operation "Or (||)...
     * The Items, which belongs to the Group can be combined with each other .
     * The aggregated quantity of all selected Items must suffice to qualify for Discount */
    public static final String OR = "||";

    private MixAndMatchRuleCombinationCodes() {
    }

}
