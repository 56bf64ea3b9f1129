package com.sap.ppengine.dataaccess.promotion.common.entities;

import java.math.BigDecimal;

/**
 * Currency code with a scale factor for amounts. Equality is based on the currency code only.
 *
 */
public class CurrencyWithScale {
	
	private final String currencyCode;
	private final BigDecimal scale;
	
	/**
	 * Key without currency code.
	 */
	public static final CurrencyWithScale EMPTY = new CurrencyWithScale(null);

	/**
	 * Constructor.
	 * 
	 * @param currencyCode
	 *            ISO code.
	 */
	public CurrencyWithScale(final String currencyCode) {
		this(currencyCode, BigDecimal.ONE);
	}
	
	/**
	 * Constructor.
	 * 
	 * @param currencyCode ISO code
	 * @param scale scale factor
	 */
	public CurrencyWithScale(final String currencyCode, BigDecimal scale) {
		this.currencyCode = currencyCode;
		this.scale = scale;
	}
	
	/**
	 * @return currency code
	 */
	public String getCurrencyCode() {
		return currencyCode;
	}
	
	/**
	 * @return scale
	 */
	public BigDecimal getScale() {
		return scale;
	}

	@Override
	public String toString() {
		return "CurrencyWithScale [currencyCode=" + currencyCode + ", scale=" + scale + "]";
	}
	
	/**
	 * @param amt amount
	 * @return scaled amount (multiply amt with scale)
	 */
	public BigDecimal scaledAmount(final BigDecimal amt) {
		return BigDecimal.ONE.equals(scale) ? amt : scale.multiply(amt);
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((currencyCode == null) ? 0 : currencyCode.hashCode());
		return result;
	}
	@Override
	public boolean equals(final Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CurrencyWithScale other = (CurrencyWithScale) obj;
		if (currencyCode == null) {
			if (other.currencyCode != null)
				return false;
		} else if (!currencyCode.equals(other.currencyCode))
			return false;
		return true;
	}
}
