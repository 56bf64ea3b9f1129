/*
 * Binds the four amount action codes of the IXRetail namespace to Java constants for JAXB. Each
 * constant keeps the exact string it is written as in XML, and fromValue maps that string back to
 * its constant.
 */
package com.sap.ppengine.client.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * ActionCode representing declared list of members: Add, Subtract, Replace, For
 * 
 * 
 */
@XmlType(name = "RetailPriceModifierAmountActionEnumeration", namespace = "http://www.sap.com/IXRetail/namespace/")
@XmlEnum
public enum RetailPriceModifierAmountActionEnumeration {

    @XmlEnumValue("Add")
    ADD("Add"),
    @XmlEnumValue("Subtract")
    SUBTRACT("Subtract"),
    @XmlEnumValue("Replace")
    REPLACE("Replace"),
    @XmlEnumValue("For")
    FOR("For");
    private final String value;

    RetailPriceModifierAmountActionEnumeration(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static RetailPriceModifierAmountActionEnumeration fromValue(String v) {
        for (RetailPriceModifierAmountActionEnumeration c: RetailPriceModifierAmountActionEnumeration.values()) {
            // Matching is exact and case-sensitive, so "Add" gives ADD but "add" matches nothing.
            if (c.value.equals(v)) {
                return c;
            }
        }
        // An unmatched or null input ends here, and the exception message is that input.
        throw new IllegalArgumentException(v);
    }

}
