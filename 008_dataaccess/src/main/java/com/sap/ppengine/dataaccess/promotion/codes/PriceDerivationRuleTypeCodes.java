package com.sap.ppengine.dataaccess.promotion.codes;

/**
 * List of Price Derivation Rule type codes.
 *
 * Rule type specifies the way Rule is applied during price calculation.
 */
public final class PriceDerivationRuleTypeCodes {

    /** Rebate */
    public static final String REBATE_RULE = "RB";

    /** Mix And Match */
    public static final String MIXMATCH_RULE = "MM";

    /** No operation */
    public static final String NO_REBATE = "NO";

    /** External Action */
    public static final String EXTERNAL_ACTION = "EX";

    /** Manual */
    public static final String MANUAL_RULE = "MA";

    private PriceDerivationRuleTypeCodes() {
    }

}
