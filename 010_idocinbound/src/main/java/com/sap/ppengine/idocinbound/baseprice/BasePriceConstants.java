/*
 * Holds String constants for the base price IDoc inbound package: header field keys, IDoc
 * structure names, segment field names, and paired begin/end markers for time measuring. The class
 * is final and has a private constructor, so it serves only as a namespace for these values and
 * carries no state.
 */
package com.sap.ppengine.idocinbound.baseprice;

public final class BasePriceConstants {

    // header
    public static final String PRICE_CLASSIFIC                     = "PRICE_CLASSIFIC";
    public static final String BU_TYPE                             = "BU_TYPE";
    public static final String LOGSYS                              = "LOGSYS";

    // IDoc structure
    public static final String ROP_E1_BASE_PRICE                   = "_-ROP_-E1_BASE_PRICE";
    public static final String ROP_E1_BUSINESS_UNIT                = "_-ROP_-E1_BUSINESS_UNIT";
    public static final String ROP_E1_ITEM                         = "_-ROP_-E1_ITEM";
    public static final String ROP_E1_ITEM_PRICE                   = "_-ROP_-E1_ITEM_PRICE";

    /**
     * Each ENH constant is its base counterpart's value with "_ENH" appended, e.g. ROP_E1_ITEM
     * becomes "_-ROP_-E1_ITEM_ENH"; keep each pair aligned when renaming.
     */
    public static final String ROP_E1_BASE_PRICE_ENH               = "_-ROP_-E1_BASE_PRICE_ENH";
    public static final String ROP_E1_BUSINESS_UNIT_ENH            = "_-ROP_-E1_BUSINESS_UNIT_ENH";
    public static final String ROP_E1_ITEM_ENH                     = "_-ROP_-E1_ITEM_ENH";
    public static final String ROP_E1_ITEM_PRICE_ENH               = "_-ROP_-E1_ITEM_PRICE_ENH";

    // IDoc segments
    public static final String ITEM_ID                             = "ITEM_ID";
    public static final String BU_ID                               = "BU_ID";

    public static final String CURRENCY_ISO_CODE                   = "CURRENCY_ISO_CODE";
    public static final String UOM_ISO_CODE                        = "UOM_ISO_CODE";
    public static final String EXPIRY_DATE                         = "EXPIRY_DATE";
    public static final String EFFECTIVE_DATE                      = "EFFECTIVE_DATE";
    public static final String COND_SPR_UNIT                       = "COND_SPR_UNIT";
    public static final String PRICE_AMT                           = "PRICE_AMT";

    // Time measuring
    public static final String BEGIN_BASE_PRICE_INBOUND            = "BEGIN_BASE_PRICE_INBOUND";
    public static final String END_BASE_PRICE_INBOUND              = "END_BASE_PRICE_INBOUND";
    public static final String BEGIN_BASE_PRICE_MAPPING            = "BEGIN_BASE_PRICE_MAPPING";
    public static final String END_BASE_PRICE_MAPPING              = "END_BASE_PRICE_MAPPING";
    public static final String BEGIN_BASE_PRICE_OVERWRITE          = "BEGIN_BASE_PRICE_OVERWRITE";
    public static final String END_BASE_PRICE_OVERWRITE            = "END_BASE_PRICE_OVERWRITE";

    /**
     * Private so the class is never instantiated; every member is static.
     */
    private BasePriceConstants() {
    }
}
