package com.sap.ppengine.client.dto;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetailPriceModifierDomainSpecific", namespace = "http://www.sap.com/IXRetail/namespace/", propOrder = {
    "priceDerivationRule",
    "any",
    "manualTriggerSequenceNumber",
    "extraAmount",
    "externalSystemOriginatorFlag"
})
@XmlSeeAlso({
    DiscountBase.class
})
public class RetailPriceModifierDomainSpecific
    extends RetailPriceModifierBase
{

    @XmlElement(name = "PriceDerivationRule", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected List<PriceDerivationRuleBase> priceDerivationRule;
    @XmlAnyElement(lax = true)
    protected List<Object> any;
    @XmlElement(name = "ManualTriggerSequenceNumber", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected BigInteger manualTriggerSequenceNumber;
    @XmlElement(name = "ExtraAmount", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected AmountCommonData extraAmount;
    @XmlElement(name = "ExternalSystemOriginatorFlag", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected Boolean externalSystemOriginatorFlag;

    /**
     * Gets the value of the priceDerivationRule property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the priceDerivationRule property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPriceDerivationRule().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PriceDerivationRuleBase }
     * 
     * 
     */
    public List<PriceDerivationRuleBase> getPriceDerivationRule() {
        if (priceDerivationRule == null) {
            priceDerivationRule = new ArrayList<PriceDerivationRuleBase>();
        }
        return this.priceDerivationRule;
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
     * Gets the value of the extraAmount property.
     * 
     * @return
     *     possible object is
     *     {@link AmountCommonData }
     *     
     */
    public AmountCommonData getExtraAmount() {
        return extraAmount;
    }

    /**
     * Sets the value of the extraAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link AmountCommonData }
     *     
     */
    public void setExtraAmount(AmountCommonData value) {
        this.extraAmount = value;
    }

    /**
     * Gets the value of the externalSystemOriginatorFlag property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isExternalSystemOriginatorFlag() {
        return externalSystemOriginatorFlag;
    }

    /**
     * Sets the value of the externalSystemOriginatorFlag property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setExternalSystemOriginatorFlag(Boolean value) {
        this.externalSystemOriginatorFlag = value;
    }

}
