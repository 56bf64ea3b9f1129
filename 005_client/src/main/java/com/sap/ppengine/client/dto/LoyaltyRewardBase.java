package com.sap.ppengine.client.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LoyaltyRewardBase complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LoyaltyRewardBase", namespace = "http://www.sap.com/IXRetail/namespace/", propOrder = {
    "pointsAwarded"
})
public class LoyaltyRewardBase {

    @XmlElement(name = "PointsAwarded", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected LoyaltyRewardBase.PointsAwarded pointsAwarded;

    /**
     * Gets the value of the pointsAwarded property.
     * 
     */
    public LoyaltyRewardBase.PointsAwarded getPointsAwarded() {
        return pointsAwarded;
    }

    /**
     * Sets the value of the pointsAwarded property.
     * 
     */
    public void setPointsAwarded(LoyaltyRewardBase.PointsAwarded value) {
        this.pointsAwarded = value;
    }


    /**
     * <p>Java class for anonymous complex type: awarded points (extension of PointsCommonData).
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class PointsAwarded
        extends PointsCommonData
    {


    }

}
