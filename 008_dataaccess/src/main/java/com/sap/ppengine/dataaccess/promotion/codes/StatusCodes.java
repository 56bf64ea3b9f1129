package com.sap.ppengine.dataaccess.promotion.codes;

/**
 * List of Status codes defines Promotion status in the system
 */
public final class StatusCodes {

    /** Active */
    public static final String ACTIVE = "AC";

    /** Inactive */
    public static final String INACTIVE = "IA";

    /** Cancelled */
    public static final String CANCELLED = "CN";

    /** Pending */
    public static final String PENDING = "PD";

    private StatusCodes() {
    }

}
