package com.sap.ppengine.client.dto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PromotionPriceDerivationRuleReferenceType", namespace = "http://www.sap.com/IXRetail/namespace/", propOrder = {
    "promotionID",
    "priceDerivationRuleID",
    "referenceQuantity",
    "any"
})
public class PromotionPriceDerivationRuleReferenceType {

    @XmlElement(name = "PromotionID", namespace = "http://www.sap.com/IXRetail/namespace/", required = true)
    protected String promotionID;
    @XmlElement(name = "PriceDerivationRuleID", namespace = "http://www.sap.com/IXRetail/namespace/", required = true)
    protected String priceDerivationRuleID;
    @XmlElement(name = "ReferenceQuantity", namespace = "http://www.sap.com/IXRetail/namespace/", required = true)
    protected BigDecimal referenceQuantity;
    @XmlAnyElement(lax = true)
    protected List<Object> any;

    /**
     * Gets the value of the promotionID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPromotionID() {
        return promotionID;
    }

    /**
     * Sets the value of the promotionID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPromotionID(String value) {
        this.promotionID = value;
    }

    /**
     * Gets the value of the priceDerivationRuleID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPriceDerivationRuleID() {
        return priceDerivationRuleID;
    }

    /**
     * Sets the value of the priceDerivationRuleID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPriceDerivationRuleID(String value) {
        this.priceDerivationRuleID = value;
    }

    /**
     * Gets the value of the referenceQuantity property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getReferenceQuantity() {
        return referenceQuantity;
    }

    /**
     * Sets the value of the referenceQuantity property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setReferenceQuantity(BigDecimal value) {
        this.referenceQuantity = value;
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
