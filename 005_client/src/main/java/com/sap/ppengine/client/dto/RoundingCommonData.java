package com.sap.ppengine.client.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RoundingCommonData", namespace = "http://www.sap.com/IXRetail/namespace/")
public class RoundingCommonData
    extends AmountCommonData
{

    @XmlAttribute(name = "RoundingDirection")
    protected String roundingDirection;

    /**
     * Gets the value of the roundingDirection property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRoundingDirection() {
        return roundingDirection;
    }

    /**
     * Sets the value of the roundingDirection property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRoundingDirection(String value) {
        this.roundingDirection = value;
    }

}
