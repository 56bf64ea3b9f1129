/*
 * Binds the three percent action codes (Add, Subtract, For) to Java constants for JAXB. Unlike the
 * amount variant, it has no Replace member, so fromValue("Replace") throws.
 */
package com.sap.ppengine.client.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * ActionCode representing declared list of members: Add, Subtract, For
 * 
 * 
 */
@XmlType(name = "RetailPriceModifierPercentActionEnumeration", namespace = "http://www.sap.com/IXRetail/namespace/")
@XmlEnum
public enum RetailPriceModifierPercentActionEnumeration {

    @XmlEnumValue("Add")
    ADD("Add"),
    @XmlEnumValue("Subtract")
    SUBTRACT("Subtract"),
    @XmlEnumValue("For")
    FOR("For");
    private final String value;

    RetailPriceModifierPercentActionEnumeration(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants in declaration order and returns the first whose stored string equals v
     * exactly.
     */
    public static RetailPriceModifierPercentActionEnumeration fromValue(String v) {
        for (RetailPriceModifierPercentActionEnumeration c: RetailPriceModifierPercentActionEnumeration.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Reached for null or any unknown text, for example "add".
        throw new IllegalArgumentException(v);
    }

}
