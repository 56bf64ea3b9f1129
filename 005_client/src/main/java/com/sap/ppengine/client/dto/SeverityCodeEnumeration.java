/*
 * Binds the two severity codes to the strings used in XML, and value() and fromValue() convert in
 * both directions.
 */
package com.sap.ppengine.client.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * SeverityCode representing declared list of members: Error, Warning
 * 
 */
@XmlType(name = "SeverityCodeEnumeration", namespace = "http://www.sap.com/IXRetail/namespace/")
@XmlEnum
public enum SeverityCodeEnumeration {

    @XmlEnumValue("Error")
    ERROR("Error"),
    @XmlEnumValue("Warning")
    WARNING("Warning");
    private final String value;

    SeverityCodeEnumeration(String v) {
        value = v;
    }

    /**
     * Returns the XML spelling, so ERROR.value() gives "Error" rather than the constant name
     * "ERROR".
     */
    public String value() {
        return value;
    }

    /**
     * Only the exact strings "Error" and "Warning" succeed, and any other text, including null,
     * throws IllegalArgumentException with that text.
     */
    public static SeverityCodeEnumeration fromValue(String v) {
        for (SeverityCodeEnumeration c: SeverityCodeEnumeration.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
