/*
 * Concrete eligibility entity, stored under discriminator value TOTL, that carries a transaction
 * total trigger amount in a given currency. Its amount getter applies the currency holder's
 * scaledAmount, the same way the threshold eligibilities do. The named query selects references to
 * such eligibilities that apply to one business unit on the current day.
 */
package com.sap.ppengine.dataaccess.promotion.common.entities;

import com.sap.ppengine.dataaccess.converter.common.DelegatingCurrencyWithScaleConverter;
import com.sap.ppengine.dataaccess.promotion.entities.TotalPurchaseMarketBasketPriceDerivationRuleEligibility;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.NamedQuery;
import javax.persistence.QueryHint;

/**
 * Returns only the eligibility ID, rule ID and changedOn, wrapped in IdWithPromoReference, and
 * joins the assignment, promotion and rule entities by mandt and IDs. A promotion or eligibility
 * qualifies when effectiveDate is before nextDay0000 and expiryDate is at or after
 * currentDate0000, so any overlap with that day counts. A rule passes if its flag equals calcMode,
 * is null, or equals falseFlag. All nine parameters must be bound. The read-only hint tells
 * EclipseLink not to track the results for changes.
 */
@Entity
@NamedQuery(hints = {@QueryHint(name="eclipselink.read-only", value="True")}, name = "findTotalPurchaseMarketBasketEligibilityIDs",
query =
		"SELECT new com.sap.ppengine.dataaccess.promotion.common.service.IdWithPromoReference(eli.key.id, eli.promotionPriceDerivationRuleID, eli.changedOn )" +
		"FROM TotalPurchaseMarketBasketPriceDerivationRuleEligibilityImpl AS eli, " +
		"BusinessUnitAssignmentImpl AS buass, " +
		"PromotionImpl AS promo, " +
		"PromotionPriceDerivationRuleImpl AS promorule " +
		"WHERE eli.key.mandt=:mandt " +
		"AND buass.key.mandt=:mandt " +
		"AND buass.key.promotionID = eli.promotionID " +
		" AND promo.logicalSystem=:logSys " +
		"AND promo.key.mandt=:mandt " +
		"AND promo.key.promotionID = eli.promotionID " +
		"AND promo.effectiveDate<:nextDay0000 " +
		"AND promo.expiryDate>=:currentDate0000 " +
		"AND eli.effectiveDate<:nextDay0000 " +
		"AND eli.expiryDate>=:currentDate0000 " +
		"AND promo.statusCode=:statusCode " +
		"AND buass.key.businessUnitType=:buType " +
		"AND buass.key.businessUnitID=:businessUnitID " +
		"AND promorule.key.mandt=:mandt " +
		"AND promorule.key.promotionPriceDerivationRuleID = eli.promotionPriceDerivationRuleID " +
		"AND ( " +
		"( promorule.notConsideredInLineItemModeFlag=:calcMode ) " +
		"OR " +
		" ( promorule.notConsideredInLineItemModeFlag IS NULL ) " +
		"OR " +
		" ( promorule.notConsideredInLineItemModeFlag = :falseFlag ) )"
) 
@DiscriminatorValue("TOTL")
public class TotalPurchaseMarketBasketPriceDerivationRuleEligibilityImpl extends PriceDerivationRuleEligibilityImpl implements
		TotalPurchaseMarketBasketPriceDerivationRuleEligibility {

	@Column(name = "TRANS_TOTAL_AMT", scale = 5, precision = 19)
	private BigDecimal transactionItemTotalRetailTriggerAmount;

	// Declared here because this class extends PriceDerivationRuleEligibilityImpl directly, not
	// the threshold superclass that holds the same column mapping.
	@Column(name = "CURRENCY_CODE", length = 5)
	@Convert(converter = DelegatingCurrencyWithScaleConverter.class)
	private CurrencyWithScale currencyWithScale;

	// Scaled on every read using the current holder. The raw value passed to the setter is kept
	// unchanged.
	public BigDecimal getTransactionItemTotalRetailTriggerAmount() {
		return getCurrencyWithScale().scaledAmount(transactionItemTotalRetailTriggerAmount);
	}

	public void setTransactionItemTotalRetailTriggerAmount(BigDecimal transactionItemTotalRetailTriggerAmount) {
		this.transactionItemTotalRetailTriggerAmount = transactionItemTotalRetailTriggerAmount;
	}

	public String getCurrencyCode() {
		return getCurrencyWithScale().getCurrencyCode();
	}

	// Replaces the whole holder with one built from the code. A later setCurrencyWithScale call
	// overrides it again.
	public void setCurrencyCode(String currencyCode) {
		this.currencyWithScale = new CurrencyWithScale(currencyCode);
	}

	// Falls back to EMPTY, so getCurrencyCode and the amount getter never dereference a null
	// holder.
	public CurrencyWithScale getCurrencyWithScale() {
		return currencyWithScale == null ? CurrencyWithScale.EMPTY : currencyWithScale;
	}

	public void setCurrencyWithScale(CurrencyWithScale currencyWithScale) {
		this.currencyWithScale = currencyWithScale;
	}

}
