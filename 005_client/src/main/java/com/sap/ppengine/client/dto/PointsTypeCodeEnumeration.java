/*
 * Lists the kinds of Frequent Shopper points entries as JAXB-bound constants, each holding the
 * exact string that is read from or written to XML. The @XmlEnumValue text and the constructor
 * argument are the same for every constant, so value() returns the XML spelling and fromValue
 * reverses it. Conversion is a linear scan of values() using equals.
 */
package com.sap.ppengine.client.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "PointsTypeCodeEnumeration", namespace = "http://www.sap.com/IXRetail/namespace/")
@XmlEnum
public enum PointsTypeCodeEnumeration {

    /**
     * Points credited to the account, the counterpart of DEBITED below.
     */
    @XmlEnumValue("Credited")
    CREDITED("Credited"),

    /**
     * Points debited from the FS account.         
     * 
     */
    @XmlEnumValue("Debited")
    DEBITED("Debited"),

    /**
     * Balance of points for a Frequent Shopper account.
     * 
     */
    @XmlEnumValue("Balance")
    BALANCE("Balance"),

    /**
     * 
     *           Points assigned to a Frequent Shopper account.
     *         
     * 
     */
    @XmlEnumValue("Assigned")
    ASSIGNED("Assigned"),

    /**
     * 
     *           Points earned.
     *         
     * 
     */
    @XmlEnumValue("PointsEarned")
    POINTS_EARNED("PointsEarned"),

    /**
     * 
     *           Points redeemed.
     *         
     * 
     */
    @XmlEnumValue("Redeemed")
    REDEEMED("Redeemed"),

    /**
     * 
     *           Total redeemed points.
     *         
     * 
     */
    @XmlEnumValue("TotalRedeemed")
    TOTAL_REDEEMED("TotalRedeemed"),

    /**
     * 
     *           Reversed Frequent Shopper Points Entry.
     *         
     * 
     */
    @XmlEnumValue("Reversal")
    REVERSAL("Reversal"),

    /**
     * 
     *           Points adjustment.
     *         
     * 
     */
    @XmlEnumValue("PointsAdjustment")
    POINTS_ADJUSTMENT("PointsAdjustment");
    /**
     * This is set once in the constructor and never changed afterwards, so each constant keeps a
     * single XML spelling.
     */
    private final String value;

    PointsTypeCodeEnumeration(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * For example, "PointsEarned" returns POINTS_EARNED. "POINTS_EARNED" or "pointsearned" match
     * no value and throw IllegalArgumentException with the input as the message. Null also throws,
     * since equals with null is false.
     */
    public static PointsTypeCodeEnumeration fromValue(String v) {
        for (PointsTypeCodeEnumeration c : PointsTypeCodeEnumeration.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
