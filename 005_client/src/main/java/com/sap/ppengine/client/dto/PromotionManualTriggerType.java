package com.sap.ppengine.client.dto;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PromotionManualTriggerType", namespace = "http://www.sap.com/IXRetail/namespace/", propOrder = {
    "manualTriggerSequenceNumber",
    "manualTriggerType",
    "manualTriggerValue",
    "privilegeType",
    "privilegeValue",
    "manualTriggerSequenceAddend",
    "any"
})
public class PromotionManualTriggerType {

    @XmlElement(name = "ManualTriggerSequenceNumber", namespace = "http://www.sap.com/IXRetail/namespace/", required = true)
    protected BigInteger manualTriggerSequenceNumber;
    @XmlElement(name = "ManualTriggerType", namespace = "http://www.sap.com/IXRetail/namespace/", required = true)
    protected String manualTriggerType;
    @XmlElement(name = "ManualTriggerValue", namespace = "http://www.sap.com/IXRetail/namespace/", required = true)
    protected String manualTriggerValue;
    @XmlElement(name = "PrivilegeType", namespace = "http://www.sap.com/IXRetail/namespace/", required = true)
    protected String privilegeType;
    @XmlElement(name = "PrivilegeValue", namespace = "http://www.sap.com/IXRetail/namespace/", required = true)
    protected AmountCommonData privilegeValue;
    @XmlElement(name = "ManualTriggerSequenceAddend", namespace = "http://www.sap.com/IXRetail/namespace/", required = true)
    @XmlSchemaType(name = "unsignedLong")
    protected BigInteger manualTriggerSequenceAddend;
    @XmlAnyElement(lax = true)
    protected List<Object> any;

    /**
     * Gets the value of the manualTriggerSequenceNumber property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getManualTriggerSequenceNumber() {
        return manualTriggerSequenceNumber;
    }

    /**
     * Sets the value of the manualTriggerSequenceNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setManualTriggerSequenceNumber(BigInteger value) {
        this.manualTriggerSequenceNumber = value;
    }

    /**
     * Gets the value of the manualTriggerType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getManualTriggerType() {
        return manualTriggerType;
    }

    /**
     * Sets the value of the manualTriggerType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setManualTriggerType(String value) {
        this.manualTriggerType = value;
    }

    /**
     * Gets the value of the manualTriggerValue property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getManualTriggerValue() {
        return manualTriggerValue;
    }

    /**
     * Sets the value of the manualTriggerValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setManualTriggerValue(String value) {
        this.manualTriggerValue = value;
    }

    /**
     * Gets the value of the privilegeType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPrivilegeType() {
        return privilegeType;
    }

    /**
     * Sets the value of the privilegeType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPrivilegeType(String value) {
        this.privilegeType = value;
    }

    /**
     * Gets the value of the privilegeValue property.
     * 
     * @return
     *     possible object is
     *     {@link AmountCommonData }
     *     
     */
    public AmountCommonData getPrivilegeValue() {
        return privilegeValue;
    }

    /**
     * Sets the value of the privilegeValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link AmountCommonData }
     *     
     */
    public void setPrivilegeValue(AmountCommonData value) {
        this.privilegeValue = value;
    }

    /**
     * Gets the value of the manualTriggerSequenceAddend property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getManualTriggerSequenceAddend() {
        return manualTriggerSequenceAddend;
    }

    /**
     * Sets the value of the manualTriggerSequenceAddend property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setManualTriggerSequenceAddend(BigInteger value) {
        this.manualTriggerSequenceAddend = value;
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
