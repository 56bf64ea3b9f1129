/*
 * Getter-only contract exposing the product, business unit, price type, unit of measure, net-price
 * flag, timestamp and single-read flag of a base price key.
 */
package com.sap.ppengine.client;

import java.sql.Timestamp;

public interface BasePriceKeyTemplate {

	public String getProductId();

	public String getBusinessUnitId();

	public String getBusinessUnitType();

	public boolean isNetPrice();

	public String getPriceTypeCode();

	public String getUomCode();

	public Timestamp getTimeStamp();

	public boolean isSingleRead();
}
