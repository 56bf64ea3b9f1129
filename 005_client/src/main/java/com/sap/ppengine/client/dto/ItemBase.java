package com.sap.ppengine.client.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for ItemBase complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemBase", namespace = "http://www.sap.com/IXRetail/namespace/", propOrder = {
    "itemID",
    "quantity"
})
@XmlSeeAlso({
    ItemDomainSpecific.class
})
public class ItemBase {

    @XmlElement(name = "ItemID", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected List<ItemBase.ItemID> itemID;
    @XmlElement(name = "Quantity", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected List<QuantityCommonData> quantity;

    /**
     * Gets the value of the itemID property (live list, therefore no setter).
     * 
     */
    public List<ItemBase.ItemID> getItemID() {
        if (itemID == null) {
            itemID = new ArrayList<ItemBase.ItemID>();
        }
        return this.itemID;
    }

    /**
     * Gets the value of the quantity property (live list, therefore no setter).
     * 
     */
    public List<QuantityCommonData> getQuantity() {
        if (quantity == null) {
            quantity = new ArrayList<QuantityCommonData>();
        }
        return this.quantity;
    }


    /**
     * <p>Java class for anonymous complex type: item ID (string simple content).
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "value"
    })
    public static class ItemID {

        @XmlValue
        protected String value;

        /**
         * Gets the value of the value property.
         * 
         */
        public String getValue() {
            return value;
        }

        /**
         * Sets the value of the value property.
         * 
         */
        public void setValue(String value) {
            this.value = value;
        }

    }


    /**
     * <p>Java class for anonymous complex type: link to another line item.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class ItemLink {


    }

}
