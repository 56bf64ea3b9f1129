/*
 * Holds shared constants for price calculation: length limits for item and business unit
 * identifiers, an internal version pair and a set of error identifier strings. It exposes only
 * static final values and cannot be instantiated.
 */
package com.sap.ppengine.client.impl;

import java.math.BigInteger;

public final class PriceCalculateConstants {

    /**
     * Private so the class serves only as a constant holder; because the class is also final, no
     * instance or subclass can exist.
     */
    private PriceCalculateConstants() {
    }

    /**
     * Max length of the item ID.
     */
    public static final int MAX_ITEM_ID_LENGTH = 60;

    /**
     * Max length of BusinessUnitID and BusinessUnitListID.
     */
    public static final int MAX_BUSINESS_UNIT_LENGTH = 60;
    
    /**
     * Minor and major versions as BigInteger values, here 1 and 2; the major version is parsed
     * from a decimal string.
     */
    public static final BigInteger INTERNAL_MINOR_VERSION = BigInteger.ONE;
    public static final BigInteger INTERNAL_MAJOR_VERSION = new BigInteger("2");
    
    /*
     * List of error codes
     */
    public static final String ERROR_ID_SAP_0001 = "SAP-0001";
    /**
     * Each value is "SAP-" plus the four digits in the constant's name, running from 0001 to 0025
     * without gaps; keep new codes in that pattern so names and values match.
     */
    public static final String ERROR_ID_SAP_0002 = "SAP-0002";
    public static final String ERROR_ID_SAP_0003 = "SAP-0003";
    public static final String ERROR_ID_SAP_0004 = "SAP-0004";
    public static final String ERROR_ID_SAP_0005 = "SAP-0005";
    public static final String ERROR_ID_SAP_0006 = "SAP-0006";
    public static final String ERROR_ID_SAP_0007 = "SAP-0007";
    public static final String ERROR_ID_SAP_0008 = "SAP-0008";
    public static final String ERROR_ID_SAP_0009 = "SAP-0009";
    public static final String ERROR_ID_SAP_0010 = "SAP-0010";
    public static final String ERROR_ID_SAP_0011 = "SAP-0011";
    public static final String ERROR_ID_SAP_0012 = "SAP-0012";
    public static final String ERROR_ID_SAP_0013 = "SAP-0013";
    public static final String ERROR_ID_SAP_0014 = "SAP-0014";
    public static final String ERROR_ID_SAP_0015 = "SAP-0015";
    public static final String ERROR_ID_SAP_0016 = "SAP-0016";
    public static final String ERROR_ID_SAP_0017 = "SAP-0017";
    public static final String ERROR_ID_SAP_0018 = "SAP-0018";
    public static final String ERROR_ID_SAP_0019 = "SAP-0019";
    public static final String ERROR_ID_SAP_0020 = "SAP-0020";
    public static final String ERROR_ID_SAP_0021 = "SAP-0021";
    public static final String ERROR_ID_SAP_0022 = "SAP-0022";
    public static final String ERROR_ID_SAP_0023 = "SAP-0023";
    public static final String ERROR_ID_SAP_0024 = "SAP-0024";
    public static final String ERROR_ID_SAP_0025 = "SAP-0025";
    public static final String ERROR_ID_SAP_9999 = "SAP-9999";
}
