package com.sap.ppengine.dataaccess.promotion.common.service;

import com.sap.ppengine.client.dto.BusinessUnitCommonData;
import com.sap.ppengine.dataaccess.common.util.impl.CacheAwareBulkAccessor;

import java.sql.Timestamp;

/**
 * Value object holding the parameters that are necessary to get PDR eligibilities. Note that this is not per eligibility type
 * but a general structure.
 */
public class PriceDerivationRuleEligibilityRequestParams extends CacheAwareBulkAccessor.RequestParams {
	/*
	 * The status code. Optional.
	 */
	public final String statusCode;
	
	/**
	 * The line item mode. If false the engine is called in calculation mode,
	 * otherwise in line item mode.
	 */	
	public final boolean isLineItemMode;
	
	/**
	 * Constructor
	 * 
	 * @param businessUnit The business unit
	 * @param timestamp The valid for date
	 * @param statusCode
	 *            The status code. Optional
	 * @param isLineItemMode The line item mode. False for calculation mode.
	 */
	public PriceDerivationRuleEligibilityRequestParams(BusinessUnitCommonData businessUnit, Timestamp timestamp,
			String statusCode, boolean isLineItemMode) {
		super(businessUnit.getValue(), businessUnit.getTypeCode(), timestamp);
		this.statusCode = statusCode;
		this.isLineItemMode = isLineItemMode;
	}
	
}
