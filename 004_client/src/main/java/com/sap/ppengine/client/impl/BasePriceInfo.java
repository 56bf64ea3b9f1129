/*
 * Carries the attributes that pick which base price to look up: product, business unit and its
 * type, a net-price flag, price type, unit of measure and a timestamp. BasePriceReader uses
 * instances as map keys that group line items. This class defines no equals or hashCode, so two
 * instances are the same key only if they are the same object.
 */
package com.sap.ppengine.client.impl;

import java.sql.Timestamp;

public class BasePriceInfo
{
    private final String businessUnitId;

    private final String businessUnitType;

    private final boolean netPrice;

    private final String priceTypeCode;

    private final String uomCode;

    private final Timestamp timeStamp;

    private final String productId;

    /**
     * One shared instance; because Timestamp is mutable, a change to its timestamp would be seen
     * by every holder of EMPTY.
     */
    public static final BasePriceInfo EMPTY =
        new BasePriceInfo("", "", "", false, "", "", new java.sql.Timestamp(0));

    /**
     * Arguments come in a different order from the fields, with productId first and the net flag
     * fourth, so swapping two String arguments would still compile.
     */
    public BasePriceInfo(String productId, String businessUnitId, String businessUnitType, boolean isNetPrice,
        String priceTypeCode, String uomCode, Timestamp timeStamp)
    {
        this.productId = productId;
        this.businessUnitId = businessUnitId;
        this.businessUnitType = businessUnitType;
        this.netPrice = isNetPrice;
        this.priceTypeCode = priceTypeCode;
        this.uomCode = uomCode;
        this.timeStamp = timeStamp;
    }

    public String getProductId()
    {
        return productId;
    }

    public String getBusinessUnitId()
    {
        return businessUnitId;
    }

    public String getBusinessUnitType()
    {
        return businessUnitType;
    }

    public boolean isNetPrice()
    {
        return netPrice;
    }

    public String getPriceTypeCode()
    {
        return priceTypeCode;
    }

    public String getUomCode()
    {
        return uomCode;
    }

    public Timestamp getTimeStamp()
    {
        return timeStamp;
    }
}
