package com.sap.ppengine.client.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ItemDomainSpecific complex type: the item content of a line item (Sale, Return, ...).
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemDomainSpecific", namespace = "http://www.sap.com/IXRetail/namespace/", propOrder = {
    "merchandiseHierarchy",
    "regularSalesUnitPrice",
    "priceTypeCode"
})
@XmlSeeAlso({
    SaleBase.class,
    ReturnBase.class,
    SaleForDeliveryBase.class,
    SaleForPickupBase.class,
    ReturnForDeliveryBase.class,
    ReturnForPickupBase.class,
    CustomerOrderForDeliveryBase.class,
    CustomerOrderForPickupBase.class
})
public class ItemDomainSpecific
    extends ItemBase
{

    @XmlElement(name = "MerchandiseHierarchy", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected List<MerchandiseHierarchyCommonData> merchandiseHierarchy;
    @XmlElement(name = "RegularSalesUnitPrice", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected UnitPriceCommonData regularSalesUnitPrice;
    @XmlElement(name = "PriceTypeCode", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected String priceTypeCode;
    @XmlAttribute(name = "FixedPriceFlag")
    protected Boolean fixedPriceFlag;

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
     * Gets the value of the regularSalesUnitPrice property.
     * 
     */
    public UnitPriceCommonData getRegularSalesUnitPrice() {
        return regularSalesUnitPrice;
    }

    /**
     * Sets the value of the regularSalesUnitPrice property.
     * 
     */
    public void setRegularSalesUnitPrice(UnitPriceCommonData value) {
        this.regularSalesUnitPrice = value;
    }

    /**
     * Gets the value of the priceTypeCode property.
     * 
     */
    public String getPriceTypeCode() {
        return priceTypeCode;
    }

    /**
     * Sets the value of the priceTypeCode property.
     * 
     */
    public void setPriceTypeCode(String value) {
        this.priceTypeCode = value;
    }

    /**
     * Gets the value of the fixedPriceFlag property.
     * 
     */
    public Boolean isFixedPriceFlag() {
        return fixedPriceFlag;
    }

    /**
     * Sets the value of the fixedPriceFlag property.
     * 
     */
    public void setFixedPriceFlag(Boolean value) {
        this.fixedPriceFlag = value;
    }

}
