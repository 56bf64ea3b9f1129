package com.sap.ppengine.client.dto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RoundingRuleType", namespace = "http://www.sap.com/IXRetail/namespace/", propOrder = {
    "any"
})
public class RoundingRuleType {

    @XmlAnyElement(lax = true)
    protected List<Object> any;
    @XmlAttribute(name = "RoundingMethod")
    protected String roundingMethod;
    @XmlAttribute(name = "Multiple")
    protected BigDecimal multiple;

    /**
     * Gets the value of the any property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the any property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAny().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getAny() {
        if (any == null) {
            any = new ArrayList<Object>();
        }
        return this.any;
    }

    public String getRoundingMethod() {
    	if (roundingMethod == null) {
    		return "Commercial";
    	} else {
            return roundingMethod;
    	}

    }

    public void setRoundingMethod(String value) {
        this.roundingMethod = value;
    }

    public BigDecimal getMultiple() {
    	if (multiple == null) {
    		return new BigDecimal("0.01");
    	} else {
            return multiple;
    	}

    }

    public void setMultiple(BigDecimal value) {
        this.multiple = value;
    }

}
