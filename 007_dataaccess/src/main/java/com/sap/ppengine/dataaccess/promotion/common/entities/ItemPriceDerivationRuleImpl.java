/*
 * JPA entity for item price derivation rules, loaded as the RB subclass of the price derivation
 * rule. It holds how an item price is changed: a method code plus an amount, a percent or a new
 * price.
 */
package com.sap.ppengine.dataaccess.promotion.common.entities;

import com.sap.ppengine.dataaccess.promotion.entities.ItemPriceDerivationRule;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

/**
 * Entity class for Item Rules.
 *
 */
@Entity
@DiscriminatorValue("RB")
public class ItemPriceDerivationRuleImpl extends PriceDerivationRuleImpl implements ItemPriceDerivationRule {

	@Column(name = "PRICE_MODIF_CODE", length = 2)
	private String priceModificationMethodCode;

	/**
	 * The column holds up to 19 digits with 5 after the decimal point, so at most 14 integer
	 * digits.
	 */
	@Column(name = "PRICE_MODIF_AMT", scale = 5, precision = 19)
	private BigDecimal priceModificationAmount;

	/**
	 * Precision 6 with scale 3 allows values up to 999.999.
	 */
	@Column(name = "PRICE_MODIF_PERC", scale = 3, precision = 6)
	private BigDecimal priceModificationPercent;

	@Column(name = "NEW_PRICE_AMT", scale = 5, precision = 19)
	private BigDecimal newPriceAmount;

	public ItemPriceDerivationRuleImpl() {
		super();
	}

	public String getPriceModificationMethodCode() {
		return priceModificationMethodCode;
	}

	public void setPriceModificationMethodCode(String priceModificationMethodCode) {
		this.priceModificationMethodCode = priceModificationMethodCode;
	}

	public BigDecimal getPriceModificationAmount() {
		// Setters store the raw value. The amount getters pass it through the inherited currency's
		// scaledAmount on every read, while the percent is returned unchanged.
		return getCurrencyWithScale().scaledAmount(priceModificationAmount);
	}

	public void setPriceModificationAmount(BigDecimal priceModificationAmount) {
		this.priceModificationAmount = priceModificationAmount;
	}

	public BigDecimal getPriceModificationPercent() {
		return priceModificationPercent;
	}

	public void setPriceModificationPercent(BigDecimal priceModificationPercent) {
		this.priceModificationPercent = priceModificationPercent;
	}

	public BigDecimal getNewPriceAmount() {
		return getCurrencyWithScale().scaledAmount(newPriceAmount);
	}

	public void setNewPriceAmount(BigDecimal newPriceAmount) {
		this.newPriceAmount = newPriceAmount;
	}

}
