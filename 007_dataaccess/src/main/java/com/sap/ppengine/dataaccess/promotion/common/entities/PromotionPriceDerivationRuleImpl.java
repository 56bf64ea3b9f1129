package com.sap.ppengine.dataaccess.promotion.common.entities;

import com.sap.ppengine.dataaccess.promotion.entities.PromotionPriceDerivationRule;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.persistence.Cacheable;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.lang3.tuple.Pair;
import org.eclipse.persistence.annotations.BatchFetch;
import org.eclipse.persistence.annotations.BatchFetchType;
import org.eclipse.persistence.annotations.Cache;

/**
 * Persistent promotion price derivation rule stored in the /ROP/PROMO_RULE
 * table.
 */
@Entity
@Table(name = DBTables.PROMO_RULE)
@Cacheable
@Cache
public class PromotionPriceDerivationRuleImpl extends ChangeAwareEntity implements PromotionPriceDerivationRule {
	@EmbeddedId
	protected PromotionPriceDerivationRuleKeyImpl key;

	@Column(name = "TYPE_CODE", length = 4)
	private String typeCode;

	/**
	 * PROMOTION_ID is also written through the parent's join column. Keep this value equal to the
	 * owning promotion's ID.
	 */
	@Column(name = "PROMOTION_ID")
	private long promotionID;

	/**
	 * This field is the only writer of PRICE_RULE_ID. The priceRule join below is read-only on
	 * that column, so setting priceRule alone never changes the stored ID.
	 */
	@Column(name = "PRICE_RULE_ID")
	private long priceDerivationRuleID;

	@Column(name = "ELIGIBILITY_ID")
	private long priceDerivationRuleEligibilityID;

	@Column(name = "SEQUENCE")
	private long sequence;

	@Column(name = "RESOLUTION")
	private long resolution;

	/**
	 * A true value means the rule is not printed.
	 */
	@Column(name = "PROHIBIT_PRINT")
	private boolean notPrinted;

	@Column(name = "SALE_RETURN_TCD", length = 2)
	private String saleReturnTypeCode;

	@Column(name = "EXCLUSIVENESS")
	private boolean exclusive;

	/**
	 * Stored as ONLY_BASKET_MODE. A true value means the rule is skipped in line-item mode.
	 */
	@Column(name = "ONLY_BASKET_MODE")
	private boolean notConsideredInLineItemModeFlag;

	/**
	 * Eligibilities join on PROMO_RULE_ID. Removing one from the list deletes its row because of
	 * orphanRemoval.
	 */
	@OneToMany(targetEntity = PriceDerivationRuleEligibilityImpl.class, cascade = { CascadeType.ALL }

	, orphanRemoval = true)
	@JoinColumns(value = {

	@JoinColumn(name = "MANDT", referencedColumnName = "MANDT"),

	@JoinColumn(name = "PROMO_RULE_ID", referencedColumnName = "PROMO_RULE_ID"), }

	)
	@BatchFetch(BatchFetchType.EXISTS)
	private List<PriceDerivationRuleEligibilityImpl> eligibilities;

	/**
	 * The join columns are insertable=false and updatable=false, so the foreign key comes from
	 * priceDerivationRuleID. The cascade still persists and removes the rule entity itself.
	 * Loading is lazy, so the first getPriceRule call may hit the database.
	 */
	@OneToOne(targetEntity = PriceDerivationRuleImpl.class, cascade = { CascadeType.ALL }

	, orphanRemoval = true, fetch = FetchType.LAZY)
	@JoinColumns(value = {

	@JoinColumn(name = "MANDT", referencedColumnName = "MANDT", insertable = false, updatable = false),

	@JoinColumn(name = "PRICE_RULE_ID", referencedColumnName = "PRICE_RULE_ID", insertable = false, updatable = false), }

	)
	@BatchFetch(BatchFetchType.EXISTS)
	private PriceDerivationRuleImpl priceRule;

	/**
	 * @return the key
	 */
	@Override
	public PromotionPriceDerivationRuleKeyImpl getKey() {
		return key;
	}

	/**
	 * Adds the eligibility records and the price derivation rule to the
	 * sub-entity collections.
	 */
	@Override
	public List<Pair<Class<? extends ChangeAwareEntity>, Collection<? extends ChangeAwareEntity>>> getSubEntityCollections() {
		final List<Pair<Class<? extends ChangeAwareEntity>, Collection<? extends ChangeAwareEntity>>> ret = super.getSubEntityCollections();

		ret.add(Pair.of(PriceDerivationRuleEligibilityImpl.class, eligibilities));
		// singletonList never yields an empty collection. When priceRule is null, consumers get a
		// one-element list containing null. The list is also immutable.
		ret.add(Pair.of(PriceDerivationRuleImpl.class, Collections.singletonList(priceRule)));

		return ret;
	}

	/**
	 * @return the typeCode
	 */
	public String getTypeCode() {
		return typeCode;
	}

	/**
	 * @param typeCode
	 *            the typeCode to set
	 */
	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}

	/**
	 * @return the promotionID
	 */
	public long getPromotionID() {
		return promotionID;
	}

	/**
	 * @param promotionID
	 *            the promotionID to set
	 */
	public void setPromotionID(long promotionID) {
		this.promotionID = promotionID;
	}

	/**
	 * @return the priceDerivationRuleID
	 */
	public long getPriceDerivationRuleID() {
		return priceDerivationRuleID;
	}

	/**
	 * @param priceDerivationRuleID
	 *            the priceDerivationRuleID to set
	 */
	public void setPriceDerivationRuleID(long priceDerivationRuleID) {
		this.priceDerivationRuleID = priceDerivationRuleID;
	}

	/**
	 * @return the priceDerivationRuleEligibilityID
	 */
	public long getPriceDerivationRuleEligibilityID() {
		return priceDerivationRuleEligibilityID;
	}

	/**
	 * @param priceDerivationRuleEligibilityID
	 *            the priceDerivationRuleEligibilityID to set
	 */
	public void setPriceDerivationRuleEligibilityID(long priceDerivationRuleEligibilityID) {
		this.priceDerivationRuleEligibilityID = priceDerivationRuleEligibilityID;
	}

	/**
	 * @return the promotion price derivation rule ID from the key
	 */
	public long getPromotionPriceDerivationRuleID() {
		// Throws NullPointerException while no key has been set.
		return key.getPromotionPriceDerivationRuleID();
	}

	/**
	 * @return the sequence
	 */
	public long getSequence() {
		return sequence;
	}

	/**
	 * @return the resolution
	 */
	public long getResolution() {
		return resolution;
	}

	/**
	 * @return the notPrinted flag
	 */
	public boolean isNotPrinted() {
		return notPrinted;
	}

	/**
	 * @return the exclusive flag
	 */
	public boolean isExclusive() {
		return exclusive;
	}

	/**
	 * @return the saleReturnTypeCode
	 */
	public String getSaleReturnTypeCode() {
		return saleReturnTypeCode;
	}

	/**
	 * @param hiddenABAP
	 *            the notPrinted flag to set
	 */
	public void setNotPrinted(boolean hiddenABAP) {
		// A true value suppresses printing of the rule.
		this.notPrinted = hiddenABAP;
	}

	/**
	 * @param exclusiveABAP
	 *            the exclusive flag to set
	 */
	public void setExclusive(boolean exclusiveABAP) {
		this.exclusive = exclusiveABAP;
	}

	/**
	 * @param promotionPriceDerivationKey
	 *            the key to set
	 */
	public void setKey(PromotionPriceDerivationRuleKeyImpl promotionPriceDerivationKey) {
		this.key = promotionPriceDerivationKey;
	}

	/**
	 * @param saleReturnTypeCode
	 *            the saleReturnTypeCode to set
	 */
	public void setSaleReturnTypeCode(String saleReturnTypeCode) {
		this.saleReturnTypeCode = saleReturnTypeCode;
	}

	/**
	 * @param sequence
	 *            the sequence to set
	 */
	public void setSequence(long sequence) {
		this.sequence = sequence;
	}

	/**
	 * @param resolution
	 *            the resolution to set
	 */
	public void setResolution(long resolution) {
		this.resolution = resolution;
	}

	/**
	 * @return the eligibilities
	 */
	public List<PriceDerivationRuleEligibilityImpl> getEligibilities() {
		return eligibilities;
	}

	/**
	 * @param eligibilities
	 *            the eligibilities to set
	 */
	public void setEligibilities(List<PriceDerivationRuleEligibilityImpl> eligibilities) {
		this.eligibilities = eligibilities;
	}

	/**
	 * @return the priceRule
	 */
	public PriceDerivationRuleImpl getPriceRule() {
		return priceRule;
	}

	/**
	 * @param priceRule
	 *            the priceRule to set
	 */
	public void setPriceRule(PriceDerivationRuleImpl priceRule) {
		this.priceRule = priceRule;
	}

	/**
	 * @return the notConsideredInLineItemModeFlag
	 */
	public boolean isNotConsideredInLineItemModeFlag() {
		return notConsideredInLineItemModeFlag;
	}

	/**
	 * @param notConsideredInLineItemModeFlagABAP
	 *            the notConsideredInLineItemModeFlag to set
	 */
	public void setNotConsideredInLineItemModeFlag(boolean notConsideredInLineItemModeFlagABAP) {
		this.notConsideredInLineItemModeFlag = notConsideredInLineItemModeFlagABAP;
	}

}
