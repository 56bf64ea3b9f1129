package com.sap.ppengine.dataaccess.promotion.codes;

/**
 * Eligibility merchandise set type codes.
 *
 * Examples of component types: Operation, Item or Merchandise node
 */
public final class MerchandiseSetTypeCodes {

    /**
     * Content of Merchandise Set Operation
     */
    public static final String OPERATION = "OPR";

    /**
     * Content of Merchandise Set Node
     */
    public static final String HIERARCHY_NODE = "MSTR";

    /**
     * Content of Merchandise Set Item
     */
    public static final String ITEM = "ITEM";

    private MerchandiseSetTypeCodes() {
    }

}
