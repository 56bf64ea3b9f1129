/*
 * JPA entity for the COMB discriminator of the eligibility hierarchy: a threshold eligibility that
 * groups child eligibilities under a two-character combination code. The children are loaded
 * through their own parentEligibility mapping.
 */
package com.sap.ppengine.dataaccess.promotion.common.entities;

import com.sap.ppengine.dataaccess.promotion.entities.CombinationPriceDerivationRuleEligibility;
import com.sap.ppengine.dataaccess.promotion.entities.PriceDerivationRuleEligibility;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.OneToMany;

/**
 * Combination eligibility grouping a set of sub qualifications: {@code childEligibilities}.
 *
 */
@Entity
@DiscriminatorValue("COMB")
public class CombinationPriceDerivationRuleEligibilityImpl extends ThresholdPriceDerivationRuleEligibilityImpl implements CombinationPriceDerivationRuleEligibility {

	/**
	 * Combination code.
	 */
	@Column(name = "COMBINATION_CODE", length = 2)
	private String combinationCode;

	/**
	 * All sub qualifications of this qualification.
	 */
	@OneToMany(targetEntity = PriceDerivationRuleEligibilityImpl.class, mappedBy = "parentEligibility")
	@JoinColumns({
			// Both join columns are read-only, being neither insertable nor updatable, so this
			// list never writes the link. The children's parentEligibility mapping owns it,
			// matching on MANDT and the parent eligibility ID.
			@JoinColumn(name = ColumnNames.MANDT, referencedColumnName = ColumnNames.MANDT, insertable = false, updatable = false),
			@JoinColumn(name = ColumnNames.ELIGIBILITY_ID, referencedColumnName = ColumnNames.PARENT_ELIGIB_ID, insertable = false, updatable = false) })
	private List<PriceDerivationRuleEligibility> childEligibilities;

	@Override
	public List<PriceDerivationRuleEligibility> getChildEligibilities() {
		return childEligibilities;
	}

	@Override
	public String getCombinationCode() {
		return combinationCode;
	}

	@Override
	public void setChildEligibilities(final List<PriceDerivationRuleEligibility> childEligibilityList) {
		// Replaces the list reference. Because the relation is mapped by the children, changing
		// this list alone does not change the stored parent link.
		childEligibilities = childEligibilityList;
	}

	@Override
	public void setCombinationCode(final String combinationCode) {
		this.combinationCode = combinationCode;
	}

	@Deprecated
	public String getCurrency() {
		// Kept as an alias that delegates to the inherited currency code accessors.
		return getCurrencyCode();
	}

	@Deprecated
	public void setCurrency(String currencyCode) {
		setCurrencyCode(currencyCode);
	}	

}
