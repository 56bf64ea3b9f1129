/*
 * Mapped superclass that adds threshold, interval and limit columns to the tables of the
 * eligibility entities extending it, each as both a quantity and an amount, plus unit and currency
 * columns. Quantities are returned exactly as stored. Every amount getter passes its stored value
 * through scaledAmount of the current currency holder, so the result depends on the currency
 * present at read time, not when the amount was set. setCurrencyCode and setCurrencyWithScale both
 * replace that single holder, and reads fall back to CurrencyWithScale.EMPTY when it is null.
 */
package com.sap.ppengine.dataaccess.promotion.common.entities;

import com.sap.ppengine.dataaccess.converter.common.DelegatingCurrencyWithScaleConverter;
import com.sap.ppengine.dataaccess.converter.common.DelegatingUnitCodeConverter;
import com.sap.ppengine.dataaccess.promotion.entities.ThresholdPriceDerivationRuleEligibility;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.MappedSuperclass;

@MappedSuperclass
public abstract class ThresholdPriceDerivationRuleEligibilityImpl extends PriceDerivationRuleEligibilityImpl implements ThresholdPriceDerivationRuleEligibility {

	@Column(name = "UOM_CODE", length = 3)
	@Convert(converter = DelegatingUnitCodeConverter.class)
	private String unitOfMeasureCode;

	@Column(name = "THRESHOLD_TCD", length = 4)
	private String thresholdTypeCode;

	/**
	 * Precision 13 with scale 3 allows up to 10 integer digits and 3 decimals in generated
	 * schemas. The interval and limit quantities use the same bounds.
	 */
	@Column(name = "THRESHOLD_QTY", scale = 3, precision = 13)
	private BigDecimal thresholdQuantity;

	/**
	 * Precision 19 with scale 5 leaves 14 integer digits. Amounts are stored as set and only
	 * scaled on read, and the interval and limit amounts follow the same pattern.
	 */
	@Column(name = "THRESHOLD_AMT", scale = 5, precision = 19)
	private BigDecimal thresholdAmount;

	@Column(name = "INTERVAL_QTY", scale = 3, precision = 13)
	private BigDecimal intervalQuantity;

	@Column(name = "INTERVAL_AMT", scale = 5, precision = 19)
	private BigDecimal intervalAmount;

	@Column(name = "LIMIT_QTY", scale = 3, precision = 13)
	private BigDecimal limitQuantity;

	@Column(name = "LIMIT_AMT", scale = 5, precision = 19)
	private BigDecimal limitAmount;

	/**
	 * Held as a CurrencyWithScale object but stored as a single 5-character currency column
	 * through the delegating converter.
	 */
	@Column(name = "CURRENCY_CODE", length = 5)
	@Convert(converter = DelegatingCurrencyWithScaleConverter.class)
	private CurrencyWithScale currencyWithScale;

	public String getCurrencyCode() {
		return getCurrencyWithScale().getCurrencyCode();
	}

	/**
	 * All three amount getters follow this pattern. A null holder is swapped for EMPTY before
	 * scaledAmount is called, so no null check is needed here.
	 */
	public BigDecimal getIntervalAmount() {
		return getCurrencyWithScale().scaledAmount(intervalAmount);
	}

	public BigDecimal getIntervalQuantity() {
		return intervalQuantity;
	}

	public BigDecimal getLimitAmount() {
		return getCurrencyWithScale().scaledAmount(limitAmount);
	}

	public BigDecimal getLimitQuantity() {
		return limitQuantity;
	}

	public BigDecimal getThresholdAmount() {
		return getCurrencyWithScale().scaledAmount(thresholdAmount);
	}

	public BigDecimal getThresholdQuantity() {
		return thresholdQuantity;
	}

	public String getThresholdTypeCode() {
		return thresholdTypeCode;
	}

	public String getUnitOfMeasureCode() {
		return unitOfMeasureCode;
	}

	/**
	 * Builds a new holder from the code alone, discarding any holder set earlier through
	 * setCurrencyWithScale.
	 */
	public void setCurrencyCode(String currencyCode) {
		this.currencyWithScale = new CurrencyWithScale(currencyCode);
	}

	public void setIntervalAmount(BigDecimal intervalAmount) {
		this.intervalAmount = intervalAmount;
	}

	public void setIntervalQuantity(BigDecimal intervalQuantity) {
		this.intervalQuantity = intervalQuantity;
	}

	public void setLimitAmount(BigDecimal limitAmount) {
		this.limitAmount = limitAmount;
	}

	public void setLimitQuantity(BigDecimal limitQuantity) {
		this.limitQuantity = limitQuantity;
	}

	public void setThresholdAmount(BigDecimal thresholdAmount) {
		this.thresholdAmount = thresholdAmount;
	}

	public void setThresholdQuantity(BigDecimal thresholdQuantity) {
		this.thresholdQuantity = thresholdQuantity;
	}

	public void setThresholdTypeCode(String thresholdTypeCode) {
		this.thresholdTypeCode = thresholdTypeCode;
	}

	public void setUnitOfMeasureCode(String unitOfMeasureCode) {
		this.unitOfMeasureCode = unitOfMeasureCode;
	}

	public CurrencyWithScale getCurrencyWithScale() {
		return currencyWithScale == null ? CurrencyWithScale.EMPTY : currencyWithScale;
	}

	public void setCurrencyWithScale(CurrencyWithScale currencyWithScale) {
		this.currencyWithScale = currencyWithScale;
	}

}
