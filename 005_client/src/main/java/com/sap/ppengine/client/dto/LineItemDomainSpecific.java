package com.sap.ppengine.client.dto;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LineItemDomainSpecific complex type: a line of the shopping basket.
 * <p>The item content of the line is one of the elements Sale, Return, SaleForDelivery, SaleForPickup,
 * ReturnForDelivery, ReturnForPickup, CustomerOrderForDelivery, CustomerOrderForPickup.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LineItemDomainSpecific", namespace = "http://www.sap.com/IXRetail/namespace/", propOrder = {
    "sequenceNumber",
    "merchandiseHierarchy",
    "sale",
    "_return",
    "saleForDelivery",
    "saleForPickup",
    "returnForDelivery",
    "returnForPickup",
    "customerOrderForDelivery",
    "customerOrderForPickup",
    "retailPriceModifier"
})
public class LineItemDomainSpecific
    extends LineItemBase
{

    @XmlElement(name = "SequenceNumber", namespace = "http://www.sap.com/IXRetail/namespace/")
    @XmlSchemaType(name = "unsignedLong")
    protected List<BigInteger> sequenceNumber;
    @XmlElement(name = "MerchandiseHierarchy", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected List<MerchandiseHierarchyCommonData> merchandiseHierarchy;
    @XmlElement(name = "Sale", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected SaleBase sale;
    @XmlElement(name = "Return", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected ReturnBase _return;
    @XmlElement(name = "SaleForDelivery", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected SaleForDeliveryBase saleForDelivery;
    @XmlElement(name = "SaleForPickup", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected SaleForPickupBase saleForPickup;
    @XmlElement(name = "ReturnForDelivery", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected ReturnForDeliveryBase returnForDelivery;
    @XmlElement(name = "ReturnForPickup", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected ReturnForPickupBase returnForPickup;
    @XmlElement(name = "CustomerOrderForDelivery", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected CustomerOrderForDeliveryBase customerOrderForDelivery;
    @XmlElement(name = "CustomerOrderForPickup", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected CustomerOrderForPickupBase customerOrderForPickup;
    @XmlElement(name = "RetailPriceModifier", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected List<RetailPriceModifierDomainSpecific> retailPriceModifier;

    /**
     * Gets the value of the sequenceNumber property (live list, therefore no setter).
     * 
     */
    public List<BigInteger> getSequenceNumber() {
        if (sequenceNumber == null) {
            sequenceNumber = new ArrayList<BigInteger>();
        }
        return this.sequenceNumber;
    }

    /**
     * Gets the value of the merchandiseHierarchy property (live list, therefore no setter).
     * 
     */
    public List<MerchandiseHierarchyCommonData> getMerchandiseHierarchy() {
        if (merchandiseHierarchy == null) {
            merchandiseHierarchy = new ArrayList<MerchandiseHierarchyCommonData>();
        }
        return this.merchandiseHierarchy;
    }

    /**
     * Gets the value of the sale property.
     * 
     */
    public SaleBase getSale() {
        return sale;
    }

    /**
     * Sets the value of the sale property.
     * 
     */
    public void setSale(SaleBase value) {
        this.sale = value;
    }

    /**
     * Gets the value of the return property.
     * 
     */
    public ReturnBase getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     */
    public void setReturn(ReturnBase value) {
        this._return = value;
    }

    /**
     * Gets the value of the saleForDelivery property.
     * 
     */
    public SaleForDeliveryBase getSaleForDelivery() {
        return saleForDelivery;
    }

    /**
     * Sets the value of the saleForDelivery property.
     * 
     */
    public void setSaleForDelivery(SaleForDeliveryBase value) {
        this.saleForDelivery = value;
    }

    /**
     * Gets the value of the saleForPickup property.
     * 
     */
    public SaleForPickupBase getSaleForPickup() {
        return saleForPickup;
    }

    /**
     * Sets the value of the saleForPickup property.
     * 
     */
    public void setSaleForPickup(SaleForPickupBase value) {
        this.saleForPickup = value;
    }

    /**
     * Gets the value of the returnForDelivery property.
     * 
     */
    public ReturnForDeliveryBase getReturnForDelivery() {
        return returnForDelivery;
    }

    /**
     * Sets the value of the returnForDelivery property.
     * 
     */
    public void setReturnForDelivery(ReturnForDeliveryBase value) {
        this.returnForDelivery = value;
    }

    /**
     * Gets the value of the returnForPickup property.
     * 
     */
    public ReturnForPickupBase getReturnForPickup() {
        return returnForPickup;
    }

    /**
     * Sets the value of the returnForPickup property.
     * 
     */
    public void setReturnForPickup(ReturnForPickupBase value) {
        this.returnForPickup = value;
    }

    /**
     * Gets the value of the customerOrderForDelivery property.
     * 
     */
    public CustomerOrderForDeliveryBase getCustomerOrderForDelivery() {
        return customerOrderForDelivery;
    }

    /**
     * Sets the value of the customerOrderForDelivery property.
     * 
     */
    public void setCustomerOrderForDelivery(CustomerOrderForDeliveryBase value) {
        this.customerOrderForDelivery = value;
    }

    /**
     * Gets the value of the customerOrderForPickup property.
     * 
     */
    public CustomerOrderForPickupBase getCustomerOrderForPickup() {
        return customerOrderForPickup;
    }

    /**
     * Sets the value of the customerOrderForPickup property.
     * 
     */
    public void setCustomerOrderForPickup(CustomerOrderForPickupBase value) {
        this.customerOrderForPickup = value;
    }

    /**
     * Gets the value of the retailPriceModifier property (live list, therefore no setter).
     * 
     */
    public List<RetailPriceModifierDomainSpecific> getRetailPriceModifier() {
        if (retailPriceModifier == null) {
            retailPriceModifier = new ArrayList<RetailPriceModifierDomainSpecific>();
        }
        return this.retailPriceModifier;
    }

}
