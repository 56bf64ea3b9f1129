package com.sap.ppengine.client.dto;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for AmountCommonData complex type (decimal simple content with a Currency attribute).
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AmountCommonData", namespace = "http://www.sap.com/IXRetail/namespace/", propOrder = {
    "value"
})
@XmlSeeAlso({
    MonetaryAmountCommonData.class,
    RoundingCommonData.class,
    RetailPriceModifierBase.Amount.class
})
public class AmountCommonData {

    @XmlValue
    protected BigDecimal value;
    @XmlAttribute(name = "Currency")
    protected String currency;

    /**
     * Gets the value of the value property.
     * 
     */
    public BigDecimal getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     */
    public void setValue(BigDecimal value) {
        this.value = value;
    }

    /**
     * Gets the value of the currency property.
     * 
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * Sets the value of the currency property.
     * 
     */
    public void setCurrency(String value) {
        this.currency = value;
    }

}
