/*
 * JPA entity for mix and match price derivation rules, stored with discriminator MM, on top of the
 * general rule it extends. It holds the combination code, a limit count and a new set price, and
 * it owns the item entities that belong to the rule. getSubEntityCollections adds those items to
 * the parent's list of sub entity collections, and getNewSetPriceAmount scales the stored price
 * through the currency object from the parent.
 */
package com.sap.ppengine.dataaccess.promotion.common.entities;

import com.sap.ppengine.dataaccess.promotion.entities.MixAndMatchPriceDerivationItem;
import com.sap.ppengine.dataaccess.promotion.entities.MixAndMatchPriceDerivationRule;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;

/**
 * Holds price derivation rule details
 */
@javax.persistence.Entity
@javax.persistence.DiscriminatorValue("MM")
public class MixAndMatchPriceDerivationRuleImpl extends PriceDerivationRuleImpl implements MixAndMatchPriceDerivationRule {
	
	@javax.persistence.Column(name="COMBINATION_CODE", length=2)
	private String combinationCode;
	
	/**
	 * Precision 13 with scale 3 allows up to 10 integer digits and 3 decimals.
	 */
	@javax.persistence.Column(name="MAM_LIMIT_CNT", scale=3, precision=13)
	private BigDecimal mixAndMatchLimitCount;

	@javax.persistence.Column(name="NEW_SET_PRCE_AMT", scale=5, precision=19)
	private BigDecimal newSetPriceAmount;
	
	/**
	 * The price derivation items of the selected price derivation rule.
	 */
	@javax.persistence.OneToMany(targetEntity=MixAndMatchPriceDerivationItemImpl.class, cascade=javax.persistence.CascadeType.ALL, orphanRemoval=true)	
	@javax.persistence.JoinColumns({
		// Items join to this rule on both MANDT and PRICE_RULE_ID. Because of orphanRemoval,
		// removing an item from the list deletes its row when changes are flushed. EXISTS batch
		// fetching loads the items of several rules in one query.
		@javax.persistence.JoinColumn(name="MANDT", referencedColumnName="MANDT"),
		@javax.persistence.JoinColumn(name="PRICE_RULE_ID", referencedColumnName="PRICE_RULE_ID")})
	@org.eclipse.persistence.annotations.BatchFetch(value=org.eclipse.persistence.annotations.BatchFetchType.EXISTS)
	private List<MixAndMatchPriceDerivationItemImpl> mixAndMatchPriceDerivationItems;

	/**
	 * Default constructor. Needed for JPA.
	 */
	public MixAndMatchPriceDerivationRuleImpl() {
		super();
	}

	/**
	 * Adds the mix and match items to the sub entity collections of the rule.
	 */
	@Override
	public List<org.apache.commons.lang3.tuple.Pair<Class<? extends ChangeAwareEntity>, Collection<? extends ChangeAwareEntity>>> getSubEntityCollections() {
		// The parent's list must be mutable, since the items are appended to it as a pair tagged
		// with their entity class.
		List<org.apache.commons.lang3.tuple.Pair<Class<? extends ChangeAwareEntity>, Collection<? extends ChangeAwareEntity>>> result = super.getSubEntityCollections();
		result.add(org.apache.commons.lang3.tuple.Pair.of(MixAndMatchPriceDerivationItemImpl.class, mixAndMatchPriceDerivationItems));
		return result;
	}

	public String getCombinationCode() {
		return combinationCode;
	}

	public void setCombinationCode(String combinationCode) {
		this.combinationCode = combinationCode;
	}

	@Override
	public List<MixAndMatchPriceDerivationItem> getMixAndMatchPriceDerivationItems() {
		// The double cast hands out the same list under the interface element type without
		// copying, so changes made through it change the mapped collection.
		return (List<MixAndMatchPriceDerivationItem>) (List<?>) mixAndMatchPriceDerivationItems;
	}

	public void setMixAndMatchPriceDerivationItems(List<MixAndMatchPriceDerivationItemImpl> mixAndMatchPriceDerivationItems) {
		this.mixAndMatchPriceDerivationItems = mixAndMatchPriceDerivationItems;
	}

	public BigDecimal getMixAndMatchLimitCount() {
		return mixAndMatchLimitCount;
	}

	public BigDecimal getNewSetPriceAmount() {
		// The stored amount is persisted with scale 5; the getter returns it rescaled by the
		// currency object, while the setter keeps whatever scale it is given.
		return getCurrencyWithScale().scaledAmount(newSetPriceAmount);
	}

	public void setMixAndMatchLimitCount(BigDecimal mixAndMatchLimitCount) {
		this.mixAndMatchLimitCount = mixAndMatchLimitCount;
	}

	public void setNewSetPriceAmount(BigDecimal newSetPriceAmount) {
		this.newSetPriceAmount = newSetPriceAmount;
	}

}
