/*
 * Binds the two response codes to their XML strings: value() gives the text, and fromValue() scans
 * the constants for an exact string match.
 */
package com.sap.ppengine.client.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * ResponseTypeCode representing declared list of members: OK, Rejected
 * 
 */
@XmlType(name = "ResponseTypeCodeEnumeration", namespace = "http://www.sap.com/IXRetail/namespace/")
@XmlEnum
public enum ResponseTypeCodeEnumeration {

    @XmlEnumValue("OK")
    OK("OK"),
    @XmlEnumValue("Rejected")
    REJECTED("Rejected");
    private final String value;

    ResponseTypeCodeEnumeration(String v) {
        value = v;
    }

    /**
     * The text returned is the XML spelling, not the constant's name, so REJECTED.value() gives
     * "Rejected" while REJECTED.name() gives "REJECTED".
     */
    public String value() {
        return value;
    }

    /**
     * For example, "OK" returns OK, but "ok" or a null argument matches nothing and throws
     * IllegalArgumentException.
     */
    public static ResponseTypeCodeEnumeration fromValue(String v) {
        for (ResponseTypeCodeEnumeration c: ResponseTypeCodeEnumeration.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
