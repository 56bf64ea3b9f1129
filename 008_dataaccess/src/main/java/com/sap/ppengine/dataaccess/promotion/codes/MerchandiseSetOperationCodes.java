package com.sap.ppengine.dataaccess.promotion.codes;

/**
 * List of Set Operation Codes related to Merchandise Set
 **/
public final class MerchandiseSetOperationCodes {

    /**
     * Logical operation of Intersection between Merchandise Set Filters: AND (&& in Java)
     */
    public static final String INTERSECTION = "IS";

    /**
     * Logical operation of Union between Merchandise Set Filters: OR (|| in Java)
     */
    public static final String UNION = "UN";

    /**
     * Logical operation of Difference between Merchandise Set Filters: AND NOT
     */
    public static final String DIFFERENCE = "DF";

    private MerchandiseSetOperationCodes() {
    }

}
