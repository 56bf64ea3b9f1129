package com.sap.ppengine.client.dto;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *         This document is used to transport pricing information across business entities.  
 *         It is used to request pricing calculation or to pass the result of a pricing calculation 
 *         based on a shopping basket.
 *       
 * 
 * <p>Java class for anonymous complex type.</p>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "artsHeader",
    "priceCalculateBody",
    "any"
})
@XmlRootElement(name = "PriceCalculate", namespace = "http://www.sap.com/IXRetail/namespace/")
public class PriceCalculate {

    @XmlElement(name = "ARTSHeader", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected ARTSCommonHeaderType artsHeader;
    @XmlElement(name = "PriceCalculateBody", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected List<PriceCalculateBase> priceCalculateBody;
    @XmlAnyElement(lax = true)
    protected List<Object> any;
    @XmlAttribute(name = "InternalMajorVersion", required = true)
    protected BigInteger internalMajorVersion;
    @XmlAttribute(name = "InternalMinorVersion")
    protected BigInteger internalMinorVersion;

    /**
     * Common header that applies to all ARTS business processes.
     * 
     * @return
     *     possible object is
     *     {@link ARTSCommonHeaderType }
     *     
     */
    public ARTSCommonHeaderType getARTSHeader() {
        return artsHeader;
    }

    /**
     * Sets the value of the artsHeader property.
     * 
     * @param value
     *     allowed object is
     *     {@link ARTSCommonHeaderType }
     *     
     */
    public void setARTSHeader(ARTSCommonHeaderType value) {
        this.artsHeader = value;
    }

    /**
     * Gets the value of the priceCalculateBody property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the priceCalculateBody property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPriceCalculateBody().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PriceCalculateBase }
     * 
     * 
     */
    public List<PriceCalculateBase> getPriceCalculateBody() {
        if (priceCalculateBody == null) {
            priceCalculateBody = new ArrayList<PriceCalculateBase>();
        }
        return this.priceCalculateBody;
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

    /**
     * Gets the value of the internalMajorVersion property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getInternalMajorVersion() {
        return internalMajorVersion;
    }

    /**
     * Sets the value of the internalMajorVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setInternalMajorVersion(BigInteger value) {
        this.internalMajorVersion = value;
    }

    /**
     * Gets the value of the internalMinorVersion property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getInternalMinorVersion() {
        if (internalMinorVersion == null) {
            return new BigInteger("0");
        } else {
            return internalMinorVersion;
        }
    }

    /**
     * Sets the value of the internalMinorVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setInternalMinorVersion(BigInteger value) {
        this.internalMinorVersion = value;
    }

}
