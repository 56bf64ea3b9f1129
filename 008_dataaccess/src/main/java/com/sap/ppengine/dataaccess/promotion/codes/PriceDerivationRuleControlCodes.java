package com.sap.ppengine.dataaccess.promotion.codes;

/**
 * List of Price Derivation Rule control codes that define how often and how the Rule influences on the price.
 */
public final class PriceDerivationRuleControlCodes {

    /** Calculated and add to Price for each Item (Per Item applying). */
    public static final String LINE_ITEM_CALCULATED_PER_LINE_ITEM = "PO";

    /** Calculated once per Transaction, only for the one Item with the highest Price (Applied per Transaction). */
    public static final String TRANSACTION_CALCULATED_PER_TRANSACTION = "SU";

    private PriceDerivationRuleControlCodes() {
    }

}
