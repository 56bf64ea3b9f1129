/*
 * Binds the two rounding direction codes, Up and Down, to Java constants for JAXB, storing each
 * XML string beside its constant.
 */
package com.sap.ppengine.client.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * DirectionCommonDataTypeCode representing declared list of members: Up, Down
 * 
 * 
 */
@XmlType(name = "RoundingDirectionCommonDataTypeCodesEnumeration", namespace = "http://www.sap.com/IXRetail/namespace/")
@XmlEnum
public enum RoundingDirectionCommonDataTypeCodesEnumeration {

    @XmlEnumValue("Up")
    UP("Up"),
    @XmlEnumValue("Down")
    DOWN("Down");
    private final String value;

    RoundingDirectionCommonDataTypeCodesEnumeration(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Looks up a constant by its exact XML text, so "Up" gives UP.
     */
    public static RoundingDirectionCommonDataTypeCodesEnumeration fromValue(String v) {
        for (RoundingDirectionCommonDataTypeCodesEnumeration c: RoundingDirectionCommonDataTypeCodesEnumeration.values()) {
            // The comparison is case-sensitive, so "UP" or "up" matches nothing.
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Null or unknown text ends in an IllegalArgumentException whose message is the input.
        throw new IllegalArgumentException(v);
    }

}
