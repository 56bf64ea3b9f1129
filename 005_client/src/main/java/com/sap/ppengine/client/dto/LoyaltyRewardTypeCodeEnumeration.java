/*
 * Maps the two loyalty reward kinds to the exact text used in XML. JAXB binds element text to
 * these constants through @XmlEnumValue, and fromValue turns a string back into a constant by
 * scanning values() in declaration order.
 */
package com.sap.ppengine.client.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "LoyaltyRewardTypeCodeEnumeration", namespace = "http://www.sap.com/IXRetail/namespace/")
@XmlEnum
public enum LoyaltyRewardTypeCodeEnumeration {

    @XmlEnumValue("Award")
    AWARD("Award"),

    @XmlEnumValue("Rebate")
    REBATE("Rebate");
    private final String value;

    LoyaltyRewardTypeCodeEnumeration(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static LoyaltyRewardTypeCodeEnumeration fromValue(String v) {
        for (LoyaltyRewardTypeCodeEnumeration c : LoyaltyRewardTypeCodeEnumeration.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Only exact, case-sensitive matches succeed, so "award" or null reaches this throw, with
        // the rejected input as the message.
        throw new IllegalArgumentException(v);
    }

}
