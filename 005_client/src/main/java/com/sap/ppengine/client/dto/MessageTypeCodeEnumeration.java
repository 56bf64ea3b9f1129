/*
 * Converts between the enum constants and the exact strings JAXB writes for this type in XML, in
 * both directions: value() gives the XML text and fromValue() turns the text back into a constant.
 */
package com.sap.ppengine.client.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * MessageTypeCode representing declared list of members: Request, Response
 * 
 */
@XmlType(name = "MessageTypeCodeEnumeration", namespace = "http://www.sap.com/IXRetail/namespace/")
@XmlEnum
public enum MessageTypeCodeEnumeration {

    @XmlEnumValue("Request")
    REQUEST("Request"),
    @XmlEnumValue("Response")
    RESPONSE("Response");
    private final String value;

    MessageTypeCodeEnumeration(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is exact and case-sensitive, so "request" or a null argument finds no constant and
     * leads to an IllegalArgumentException that carries the rejected text.
     */
    public static MessageTypeCodeEnumeration fromValue(String v) {
        for (MessageTypeCodeEnumeration c: MessageTypeCodeEnumeration.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
