package com.sap.ppengine.dataaccess.promotion.codes;

/**
 * List of Product Type codes.
 *
 * Type specifies the way the Product is used: Item (atom) as it is, Merchandise hierarchy (parent) or
 * combination of Products defined in the Merchandise Set
 */
public final class PromotionalProductTypeCodes {

    /** Item */
    public static final String ITEM = "IT";

    /** Merchandise Hierarchy */
    public static final String HIERARCHY_NODE = "MS";

    /** Merchandise Set */
    public static final String MERCHANDISE_SET = "PG";

    private PromotionalProductTypeCodes() {
    }

}
