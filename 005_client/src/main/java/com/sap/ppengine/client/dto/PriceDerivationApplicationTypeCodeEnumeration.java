/*
 * Defines the fixed set of price derivation application type codes and the exact text each one has
 * in XML. JAXB uses the XmlEnumValue annotations to read and write these codes, while value() and
 * fromValue convert between constants and their strings in code.
 */
package com.sap.ppengine.client.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PriceDerivationApplicationTypeCodeEnumeration.
 * 
 */
@XmlType(name = "PriceDerivationApplicationTypeCodeEnumeration", namespace = "http://www.sap.com/IXRetail/namespace/")
@XmlEnum
public enum PriceDerivationApplicationTypeCodeEnumeration {

    @XmlEnumValue("Manual")
    MANUAL("Manual"),
    @XmlEnumValue("Item")
    ITEM("Item"),
    @XmlEnumValue("MixMatch")
    MIX_MATCH("MixMatch"),
    @XmlEnumValue("FixedPrice")
    FIXED_PRICE("FixedPrice"),
    @XmlEnumValue("PromotionalAward")
    PROMOTIONAL_AWARD("PromotionalAward"),
    @XmlEnumValue("BuyOneGetOne")
    BUY_ONE_GET_ONE("BuyOneGetOne"),
    @XmlEnumValue("None")
    NONE("None"),
    @XmlEnumValue("DiscountSingle")
    DISCOUNT_SINGLE("DiscountSingle"),
    @XmlEnumValue("DiscountPercent")
    DISCOUNT_PERCENT("DiscountPercent"),
    @XmlEnumValue("DiscountTotal")
    DISCOUNT_TOTAL("DiscountTotal"),
    @XmlEnumValue("FixPriceTotal")
    FIX_PRICE_TOTAL("FixPriceTotal"),
    @XmlEnumValue("DiscountPercentTotal")
    DISCOUNT_PERCENT_TOTAL("DiscountPercentTotal"),
    @XmlEnumValue("DiscountPercentTotal2")
    DISCOUNT_PERCENT_TOTAL_2("DiscountPercentTotal2"),
    @XmlEnumValue("DiscountTotalInterval")
    DISCOUNT_TOTAL_INTERVAL("DiscountTotalInterval"),
    @XmlEnumValue("ExternalAction")
    EXTERNAL_ACTION("ExternalAction"),
    @XmlEnumValue("SetPriceTotal")
    SET_PRICE_TOTAL("SetPriceTotal");
    /**
     * Set once by the constructor from each constant's argument, which matches its XmlEnumValue
     * text.
     */
    private final String value;

    PriceDerivationApplicationTypeCodeEnumeration(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans every constant and compares with case-sensitive equals, so "MixMatch" returns
     * MIX_MATCH, but "mixmatch", an unknown code or null matches nothing and ends in an
     * IllegalArgumentException whose message is the input.
     */
    public static PriceDerivationApplicationTypeCodeEnumeration fromValue(String v) {
        for (PriceDerivationApplicationTypeCodeEnumeration c: PriceDerivationApplicationTypeCodeEnumeration.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
