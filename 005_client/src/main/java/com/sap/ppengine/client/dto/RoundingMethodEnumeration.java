/*
 * Binds the three rounding methods to their XML strings, and value() and fromValue() convert
 * between a constant and its text.
 */
package com.sap.ppengine.client.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * RoundingMethod representing declared list of members: Commercial, Up, Down
 * 
 */
@XmlType(name = "RoundingMethodEnumeration", namespace = "http://www.sap.com/IXRetail/namespace/")
@XmlEnum
public enum RoundingMethodEnumeration {

    @XmlEnumValue("Commercial")
    COMMERCIAL("Commercial"),
    @XmlEnumValue("Up")
    UP("Up"),
    @XmlEnumValue("Down")
    DOWN("Down");
    private final String value;

    RoundingMethodEnumeration(String v) {
        value = v;
    }

    /**
     * The text differs from the constant's name in case, so UP.value() gives "Up" while UP.name()
     * gives "UP", and only the first is accepted by fromValue.
     */
    public String value() {
        return value;
    }

    /**
     * The constants are checked in declaration order, and the first exact, case-sensitive match
     * wins; "down" or null throws IllegalArgumentException.
     */
    public static RoundingMethodEnumeration fromValue(String v) {
        for (RoundingMethodEnumeration c: RoundingMethodEnumeration.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
