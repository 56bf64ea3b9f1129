package com.sap.ppengine.client.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PriceCalculateBase complex type: the body of a price calculation request or response.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PriceCalculateBase", namespace = "http://www.sap.com/IXRetail/namespace/", propOrder = {
    "dateTime",
    "shoppingBasket",
    "regularSalesUnitPriceRoundingRule"
})
public class PriceCalculateBase {

    @XmlElement(name = "DateTime", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected DateTimeCommonData dateTime;
    @XmlElement(name = "ShoppingBasket", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected ShoppingBasketBase shoppingBasket;
    @XmlElement(name = "RegularSalesUnitPriceRoundingRule", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected RoundingRuleType regularSalesUnitPriceRoundingRule;
    @XmlAttribute(name = "TransactionType")
    protected String transactionType;
    @XmlAttribute(name = "NetPriceFlag")
    protected Boolean netPriceFlag;
    @XmlAttribute(name = "CalculationMode")
    protected String calculationMode;

    /**
     * Gets the value of the dateTime property.
     * 
     */
    public DateTimeCommonData getDateTime() {
        return dateTime;
    }

    /**
     * Sets the value of the dateTime property.
     * 
     */
    public void setDateTime(DateTimeCommonData value) {
        this.dateTime = value;
    }

    /**
     * Gets the value of the shoppingBasket property.
     * 
     */
    public ShoppingBasketBase getShoppingBasket() {
        return shoppingBasket;
    }

    /**
     * Sets the value of the shoppingBasket property.
     * 
     */
    public void setShoppingBasket(ShoppingBasketBase value) {
        this.shoppingBasket = value;
    }

    /**
     * Gets the value of the regularSalesUnitPriceRoundingRule property.
     * 
     */
    public RoundingRuleType getRegularSalesUnitPriceRoundingRule() {
        return regularSalesUnitPriceRoundingRule;
    }

    /**
     * Sets the value of the regularSalesUnitPriceRoundingRule property.
     * 
     */
    public void setRegularSalesUnitPriceRoundingRule(RoundingRuleType value) {
        this.regularSalesUnitPriceRoundingRule = value;
    }

    /**
     * Gets the value of the transactionType property.
     * 
     */
    public String getTransactionType() {
        return transactionType;
    }

    /**
     * Sets the value of the transactionType property.
     * 
     */
    public void setTransactionType(String value) {
        this.transactionType = value;
    }

    /**
     * Gets the value of the netPriceFlag property ({@code false} if not set).
     * 
     */
    public boolean isNetPriceFlag() {
        if (netPriceFlag == null) {
            return false;
        } else {
            return netPriceFlag;
        }
    }

    /**
     * Sets the value of the netPriceFlag property.
     * 
     */
    public void setNetPriceFlag(Boolean value) {
        this.netPriceFlag = value;
    }

    /**
     * Gets the value of the calculationMode property.
     * 
     */
    public String getCalculationMode() {
        return calculationMode;
    }

    /**
     * Sets the value of the calculationMode property.
     * 
     */
    public void setCalculationMode(String value) {
        this.calculationMode = value;
    }

}
