/*
 * Immutable value object implementing BasePriceKeyTemplate. The constructor sets every field once
 * and the getters return them unchanged, so one instance can be passed around and read without its
 * key shifting. Nothing is validated, so a null string or null timestamp passed in comes back as
 * null.
 */
package com.sap.ppengine.client.impl;

import com.sap.ppengine.client.BasePriceKeyTemplate;

import java.sql.Timestamp;

public class BasePriceKeyTemplateImpl implements BasePriceKeyTemplate {
	
	private final String businessUnitId;

    private final String businessUnitType;
    
    private final boolean netPrice;

    private final String priceTypeCode;

    private final String uomCode;

    private final Timestamp timeStamp;
    
    private final String productId;
    
    private final boolean isSingleRead;
    
    /**
     * Arguments are positional and several share the String type, so swapping the product and
     * business unit IDs, or the two boolean flags, compiles without error; productId comes first
     * here.
     */
    public BasePriceKeyTemplateImpl(String productId, String businessUnitId,
			String businessUnitType, boolean isNetPrice, String priceTypeCode,
			String uomCode, Timestamp timeStamp, boolean isSingleRead) {
		super();
		this.productId = productId;
		this.businessUnitId = businessUnitId;
		this.businessUnitType = businessUnitType;
		this.netPrice = isNetPrice;
		this.priceTypeCode = priceTypeCode;
		this.uomCode = uomCode;
		this.timeStamp = timeStamp;
		this.isSingleRead = isSingleRead;
	}


	@Override
	public String getProductId() {
		return productId;
	}


	@Override
	public String getBusinessUnitId() {
		return businessUnitId;
	}


	public String getBusinessUnitType() {
		return businessUnitType;
	}


	@Override
	public boolean isNetPrice() {
		return netPrice;
	}


	@Override
	public String getPriceTypeCode() {
		return priceTypeCode;
	}


	@Override
	public String getUomCode() {
		return uomCode;
	}


	@Override
	public Timestamp getTimeStamp() {
		return timeStamp;
	}


	public boolean isSingleRead() {
		return isSingleRead;
	}

	
}
