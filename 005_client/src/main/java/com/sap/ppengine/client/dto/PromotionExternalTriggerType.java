package com.sap.ppengine.client.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PromotionExternalTriggerType", namespace = "http://www.sap.com/IXRetail/namespace/", propOrder = {
    "externalTriggerType",
    "externalTriggerAmount",
    "any"
})
public class PromotionExternalTriggerType {

    @XmlElement(name = "ExternalTriggerType", namespace = "http://www.sap.com/IXRetail/namespace/", required = true)
    protected String externalTriggerType;
    @XmlElement(name = "ExternalTriggerAmount", namespace = "http://www.sap.com/IXRetail/namespace/", required = true)
    protected AmountCommonData externalTriggerAmount;
    @XmlAnyElement(lax = true)
    protected List<Object> any;

    /**
     * Gets the value of the externalTriggerType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExternalTriggerType() {
        return externalTriggerType;
    }

    /**
     * Sets the value of the externalTriggerType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExternalTriggerType(String value) {
        this.externalTriggerType = value;
    }

    /**
     * Gets the value of the externalTriggerAmount property.
     * 
     * @return
     *     possible object is
     *     {@link AmountCommonData }
     *     
     */
    public AmountCommonData getExternalTriggerAmount() {
        return externalTriggerAmount;
    }

    /**
     * Sets the value of the externalTriggerAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link AmountCommonData }
     *     
     */
    public void setExternalTriggerAmount(AmountCommonData value) {
        this.externalTriggerAmount = value;
    }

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

}
