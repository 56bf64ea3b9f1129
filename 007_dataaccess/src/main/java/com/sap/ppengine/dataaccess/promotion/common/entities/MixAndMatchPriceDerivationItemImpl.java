/*
 * Maps one row of the mix-and-match item table to a cached JPA entity, with one named read-only
 * query that lists the items of a price rule within a client. Percentages, quantity and method
 * code are returned exactly as stored. The two money amounts are kept raw and pass through the
 * currency's scale only when read. Currency is converted from the code column and may be null, so
 * every currency-dependent getter goes through getCurrencyWithScale, which falls back to
 * CurrencyWithScale.EMPTY.
 */
package com.sap.ppengine.dataaccess.promotion.common.entities;

import com.sap.ppengine.dataaccess.converter.common.DelegatingCurrencyWithScaleConverter;
import com.sap.ppengine.dataaccess.promotion.entities.MixAndMatchPriceDerivationItem;

import java.math.BigDecimal;

/**
 * Used JPA annotations in case of table named "MAM_ITEM"
 */
@javax.persistence.Entity
@javax.persistence.Table(name=DBTables.MAM_ITEM)
@javax.persistence.Cacheable
@org.eclipse.persistence.annotations.Cache
@NoChangedOnCheck
@javax.persistence.NamedQueries(
	{
		// Both parameters must be bound: mandt filters on the embedded key and
		// priceDerivationRuleID on the owning rule; under the read-only hint, changes made to
		// returned instances are not written back.
		@javax.persistence.NamedQuery(hints = @javax.persistence.QueryHint(name = "eclipselink.read-only", value = "True"), name="findMixAndMatchItemsByPriceDerivationRuleID",
				query="SELECT mampdi FROM MixAndMatchPriceDerivationItemImpl AS mampdi " +
						"WHERE mampdi.key.mandt=:mandt AND mampdi.priceDerivationRuleID=:priceDerivationRuleID "
		)
	}
)
public class MixAndMatchPriceDerivationItemImpl extends ChangeAwareEntity implements MixAndMatchPriceDerivationItem {

	// Must be set before getMixAndMatchPriceDerivationItemID is called, since that getter reads
	// straight from the key.
	@javax.persistence.EmbeddedId
	protected MixAndMatchPriceDerivationItemKeyImpl key;
	
	@javax.persistence.Column(name="PRICE_RULE_ID")
	private long priceDerivationRuleID;

	// Precision 6 with scale 3 leaves three integer digits, so values range up to 999.999, e.g.
	// 12.5 is held as 12.500.
	@javax.persistence.Column(name="PRICE_MODIF_PERC", scale=3, precision=6)
	private BigDecimal priceModificationPercent;

	// Precision 19 with scale 5 leaves 14 integer digits; the value is stored as given and the
	// currency scale is applied only in the getter.
	@javax.persistence.Column(name="PRICE_MODIF_AMT", scale=5, precision=19)
	private BigDecimal priceModificationAmount;

	@javax.persistence.Column(name="NEW_PRICE_AMT", scale=5, precision=19)
	private BigDecimal newPriceAmount;

	@javax.persistence.Column(name="PMOD_ALLOC_PERC", scale=3, precision=6)
	private BigDecimal priceModificationAllocationPercent;

	@javax.persistence.Column(name="PRICE_MODIF_CODE", length=2)
	private String priceModificationMethodCode; 
	
	@javax.persistence.Column(name="REQUIRED_QTY", scale=3, precision=13)
	private BigDecimal requiredQuantity;
	
	// Stays null when no currency was loaded or set; read it through getCurrencyWithScale rather
	// than the field.
	@javax.persistence.Column(name="CURRENCY_CODE", length=5)
	@javax.persistence.Convert(converter=DelegatingCurrencyWithScaleConverter.class)
	private CurrencyWithScale currencyWithScale;

	@javax.persistence.Embedded
	private PromotionalProductImpl promotionalProduct;
	
	/**
	 * @return the priceModificationMethodCode
	 */
	public String getPriceModificationMethodCode() {
		return priceModificationMethodCode;
	}

	/**
	 * @param priceModificationMethodCode the priceModificationMethodCode to set
	 */
	public void setPriceModificationMethodCode(final String priceModificationMethodCode) {
		this.priceModificationMethodCode = priceModificationMethodCode;
	}

	/**
	 * @return the priceModificationAmount
	 */
	public BigDecimal getPriceModificationAmount() {
		// Going through getCurrencyWithScale means a missing currency uses EMPTY instead of
		// throwing on null.
		return getCurrencyWithScale().scaledAmount(priceModificationAmount);
	}

	/**
	 * @param priceModificationAmount the priceModificationAmount to set
	 */
	public void setPriceModificationAmount(BigDecimal priceModificationAmount) {
		this.priceModificationAmount = priceModificationAmount;
	}

	/**
	 * @return the priceModificationPercent
	 */
	public BigDecimal getPriceModificationPercent() {
		return priceModificationPercent;
	}

	/**
	 * @param priceModificationPercent the priceModificationPercent to set
	 */
	public void setPriceModificationPercent(BigDecimal priceModificationPercent) {
		this.priceModificationPercent = priceModificationPercent;
	}

	/**
	 * @return the newPriceAmount
	 */
	public BigDecimal getNewPriceAmount() {
		// Same scaling path as the modification amount, so both amounts share one currency.
		return getCurrencyWithScale().scaledAmount(newPriceAmount);
	}

	/**
	 * @param newPriceAmount the newPriceAmount to set
	 */
	public void setNewPriceAmount(BigDecimal newPriceAmount) {
		this.newPriceAmount = newPriceAmount;
	}

	/**
	 * @param mixAndMatchPriceDerivationItemKey the key to set
	 */
	public void setKey(MixAndMatchPriceDerivationItemKeyImpl mixAndMatchPriceDerivationItemKey) {
		this.key = mixAndMatchPriceDerivationItemKey;
	}

	/**
	 * @param priceDerivationRuleID the priceDerivationRuleID to set
	 */
	public void setPriceDerivationRuleID(long priceDerivationRuleID) {
		this.priceDerivationRuleID = priceDerivationRuleID;
	}

	/**
	 * @return the mixAndMatchPriceDerivationItemKey
	 */
	@Override
	public MixAndMatchPriceDerivationItemKeyImpl getKey() {
		return key;
	}
	
	public BigDecimal getPriceModificationAllocationPercent() {
		return priceModificationAllocationPercent;
	}

	public void setPriceModificationAllocationPercent(
			BigDecimal priceModificationAllocationPercent) {
		this.priceModificationAllocationPercent = priceModificationAllocationPercent;
	}

	public java.math.BigDecimal getRequiredQuantity() {
		return requiredQuantity;
	}

	// The value is stored unchanged, with no scaling or rounding.
	public void setRequiredQuantity(java.math.BigDecimal requiredQuantityGK) {
		this.requiredQuantity = requiredQuantityGK;
	}

	@Override
	public PromotionalProductImpl getPromotionalProduct() {
		return promotionalProduct;
	}

	public void setPromotionalProduct(PromotionalProductImpl promotionalProduct) {
		this.promotionalProduct = promotionalProduct;
	}

	// The item ID comes only from the key, so this throws NullPointerException while no key is
	// set.
	public long getMixAndMatchPriceDerivationItemID() {
		return key.getPriceDerivationItemID();
	}

	public long getPriceDerivationRuleID() {
		return priceDerivationRuleID;
	}
	
	// Never returns null, which lets the amount getters and getCurrencyCode call into the result
	// directly.
	public CurrencyWithScale getCurrencyWithScale() {
		return (currencyWithScale == null) ? CurrencyWithScale.EMPTY : currencyWithScale;
	}

	public void setCurrencyWithScale(CurrencyWithScale currencyWithScale) {
		this.currencyWithScale = currencyWithScale;
	}

	public String getCurrencyCode() {
		return getCurrencyWithScale().getCurrencyCode();
	}

	// Replaces the stored currency object with a new one built only from the code, so nothing else
	// from the previous object is kept.
	public void setCurrencyCode(final String currencyCode) {
		setCurrencyWithScale(new CurrencyWithScale(currencyCode));
	}

}
