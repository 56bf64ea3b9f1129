/*
 * JAXB enumeration with the single member CALCULATE, bound to the XML text Calculate; fromValue
 * maps a string back to its member.
 */
package com.sap.ppengine.client.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * ActionCommonDataTypeCode representing declared list of members: Calculate
 * 
 */
@XmlType(name = "ActionCommonDataTypeCodesEnumeration", namespace = "http://www.sap.com/IXRetail/namespace/")
@XmlEnum
public enum ActionCommonDataTypeCodesEnumeration {

    @XmlEnumValue("Calculate")
    CALCULATE("Calculate");
    private final String value;

    ActionCommonDataTypeCodesEnumeration(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive, so "calculate" throws IllegalArgumentException; null
     * also throws, because equals(null) is false.
     */
    public static ActionCommonDataTypeCodesEnumeration fromValue(String v) {
        for (ActionCommonDataTypeCodesEnumeration c: ActionCommonDataTypeCodesEnumeration.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
