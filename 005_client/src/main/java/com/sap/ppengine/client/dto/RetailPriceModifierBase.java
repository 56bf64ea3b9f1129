package com.sap.ppengine.client.dto;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetailPriceModifierBase", namespace = "http://www.sap.com/IXRetail/namespace/", propOrder = {
    "sequenceNumber",
    "amount",
    "percent",
    "previousPrice",
    "newPrice",
    "promotionID",
    "itemLink",
    "quantity",
    "rounding"
})
@XmlSeeAlso({
    RetailPriceModifierDomainSpecific.class
})
public class RetailPriceModifierBase {

    @XmlElement(name = "SequenceNumber", namespace = "http://www.sap.com/IXRetail/namespace/", required = true)
    @XmlSchemaType(name = "unsignedLong")
    protected BigInteger sequenceNumber;
    @XmlElement(name = "Amount", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected RetailPriceModifierBase.Amount amount;
    @XmlElement(name = "Percent", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected RetailPriceModifierBase.Percent percent;
    @XmlElement(name = "PreviousPrice", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected RetailPriceModifierBase.PreviousPrice previousPrice;
    @XmlElement(name = "NewPrice", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected RetailPriceModifierBase.NewPrice newPrice;
    @XmlElement(name = "PromotionID", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected RetailPriceModifierBase.PromotionID promotionID;
    @XmlElement(name = "ItemLink", namespace = "http://www.sap.com/IXRetail/namespace/")
    @XmlSchemaType(name = "unsignedLong")
    protected List<BigInteger> itemLink;
    @XmlElement(name = "Quantity", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected QuantityCommonData quantity;
    @XmlElement(name = "Rounding", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected RoundingCommonData rounding;

    /**
     * Gets the value of the sequenceNumber property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getSequenceNumber() {
        return sequenceNumber;
    }

    /**
     * Sets the value of the sequenceNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setSequenceNumber(BigInteger value) {
        this.sequenceNumber = value;
    }

    /**
     * Modifier with a type of amount. It must include an attribute of type ActionCode which defines the action of the amount.
     *          
     * 
     * @return
     *     possible object is
     *     {@link RetailPriceModifierBase.Amount }
     *     
     */
    public RetailPriceModifierBase.Amount getAmount() {
        return amount;
    }

    /**
     * Sets the value of the amount property.
     * 
     * @param value
     *     allowed object is
     *     {@link RetailPriceModifierBase.Amount }
     *     
     */
    public void setAmount(RetailPriceModifierBase.Amount value) {
        this.amount = value;
    }

    /**
     * Gets the value of the percent property.
     * 
     * @return
     *     possible object is
     *     {@link RetailPriceModifierBase.Percent }
     *     
     */
    public RetailPriceModifierBase.Percent getPercent() {
        return percent;
    }

    /**
     * Sets the value of the percent property.
     * 
     * @param value
     *     allowed object is
     *     {@link RetailPriceModifierBase.Percent }
     *     
     */
    public void setPercent(RetailPriceModifierBase.Percent value) {
        this.percent = value;
    }

    /**
     * Stores the price previously existing at the line item level.
     *          
     * 
     * @return
     *     possible object is
     *     {@link RetailPriceModifierBase.PreviousPrice }
     *     
     */
    public RetailPriceModifierBase.PreviousPrice getPreviousPrice() {
        return previousPrice;
    }

    /**
     * Sets the value of the previousPrice property.
     * 
     * @param value
     *     allowed object is
     *     {@link RetailPriceModifierBase.PreviousPrice }
     *     
     */
    public void setPreviousPrice(RetailPriceModifierBase.PreviousPrice value) {
        this.previousPrice = value;
    }

    /**
     * Stores a new price for the line item.
     *          
     * 
     * @return
     *     possible object is
     *     {@link RetailPriceModifierBase.NewPrice }
     *     
     */
    public RetailPriceModifierBase.NewPrice getNewPrice() {
        return newPrice;
    }

    /**
     * Sets the value of the newPrice property.
     * 
     * @param value
     *     allowed object is
     *     {@link RetailPriceModifierBase.NewPrice }
     *     
     */
    public void setNewPrice(RetailPriceModifierBase.NewPrice value) {
        this.newPrice = value;
    }

    /**
     * Identifies which promotion resulted in the creation of the modifier.
     *          
     * 
     * @return
     *     possible object is
     *     {@link RetailPriceModifierBase.PromotionID }
     *     
     */
    public RetailPriceModifierBase.PromotionID getPromotionID() {
        return promotionID;
    }

    /**
     * Sets the value of the promotionID property.
     * 
     * @param value
     *     allowed object is
     *     {@link RetailPriceModifierBase.PromotionID }
     *     
     */
    public void setPromotionID(RetailPriceModifierBase.PromotionID value) {
        this.promotionID = value;
    }

    /**
     * Gets the value of the itemLink property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the itemLink property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getItemLink().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link BigInteger }
     * 
     * 
     */
    public List<BigInteger> getItemLink() {
        if (itemLink == null) {
            itemLink = new ArrayList<BigInteger>();
        }
        return this.itemLink;
    }

    /**
     * Gets the value of the quantity property.
     * 
     * @return
     *     possible object is
     *     {@link QuantityCommonData }
     *     
     */
    public QuantityCommonData getQuantity() {
        return quantity;
    }

    /**
     * Sets the value of the quantity property.
     * 
     * @param value
     *     allowed object is
     *     {@link QuantityCommonData }
     *     
     */
    public void setQuantity(QuantityCommonData value) {
        this.quantity = value;
    }

    /**
     * Gets the value of the rounding property.
     * 
     * @return
     *     possible object is
     *     {@link RoundingCommonData }
     *     
     */
    public RoundingCommonData getRounding() {
        return rounding;
    }

    /**
     * Sets the value of the rounding property.
     * 
     * @param value
     *     allowed object is
     *     {@link RoundingCommonData }
     *     
     */
    public void setRounding(RoundingCommonData value) {
        this.rounding = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;extension base="{http://www.sap.com/IXRetail/namespace/}AmountCommonData">
     *       &lt;attribute name="Action" use="required" type="{http://www.sap.com/IXRetail/namespace/}RetailPriceModifierAmountActionEnumeration" />
     *     &lt;/extension>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Amount
        extends AmountCommonData
    {

        @XmlAttribute(name = "Action", required = true)
        protected String action;

        /**
         * Gets the value of the action property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getAction() {
            return action;
        }

        /**
         * Sets the value of the action property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setAction(String value) {
            this.action = value;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;extension base="{http://www.sap.com/IXRetail/namespace/}UnitPriceCommonData">
     *     &lt;/extension>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class NewPrice
        extends UnitPriceCommonData
    {


    }


    /**
     * Numeric that defines the percent to be applied at the basket or item level.
     *          
     * 
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;simpleContent>
     *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>decimal">
     *       &lt;attribute name="Action" use="required" type="{http://www.sap.com/IXRetail/namespace/}RetailPriceModifierPercentActionEnumeration" />
     *     &lt;/extension>
     *   &lt;/simpleContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "value"
    })
    public static class Percent {

        @XmlValue
        protected BigDecimal value;
        @XmlAttribute(name = "Action", required = true)
        protected String action;

        /**
         * Gets the value of the value property.
         * 
         * @return
         *     possible object is
         *     {@link BigDecimal }
         *     
         */
        public BigDecimal getValue() {
            return value;
        }

        /**
         * Sets the value of the value property.
         * 
         * @param value
         *     allowed object is
         *     {@link BigDecimal }
         *     
         */
        public void setValue(BigDecimal value) {
            this.value = value;
        }

        /**
         * Gets the value of the action property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getAction() {
            return action;
        }

        /**
         * Sets the value of the action property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setAction(String value) {
            this.action = value;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;extension base="{http://www.sap.com/IXRetail/namespace/}UnitPriceCommonData">
     *     &lt;/extension>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class PreviousPrice
        extends UnitPriceCommonData
    {


    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;simpleContent>
     *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
     *     &lt;/extension>
     *   &lt;/simpleContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "value"
    })
    public static class PromotionID {

        @XmlValue
        protected String value;

        /**
         * Gets the value of the value property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getValue() {
            return value;
        }

        /**
         * Sets the value of the value property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setValue(String value) {
            this.value = value;
        }

    }

}
