/*
 * JPA entity for eligibilities stored with discriminator MSET, adding a merchandise set reference
 * and a mixing-forbidden flag to the threshold eligibility it extends. It also declares two
 * read-only named queries that return lightweight projections, not entities, of the eligibilities
 * that apply to one business unit on a given day. The first query takes a single itemID and keeps
 * only merchandise sets whose highest combination value is 1, returning id, rule id and changedOn.
 * The bulk query takes a list of itemIDs and joins MerchandiseSetImpl directly, with no grouping
 * or combination filter, so each row also carries the set's type, item, hierarchy group, qualifier
 * and combination.
 */
package com.sap.ppengine.dataaccess.promotion.common.entities;

import com.sap.ppengine.dataaccess.promotion.entities.MerchandiseSetPriceDerivationRuleEligibility;

/**
 * Both queries apply the same filters: every joined entity must share :mandt, and the promotion
 * must match :logSys and :statusCode. Promotion and eligibility must each overlap the day, with
 * effectiveDate before :nextDay0000 and expiryDate on or after :currentDate0000, so an expiry
 * exactly at :currentDate0000 still matches. The rule's notConsideredInLineItemModeFlag must equal
 * :calcMode, equal :falseFlag or be null. All these parameters, plus q1, q2, idList1 and idList2,
 * must be bound before either query runs.
 */
@javax.persistence.Entity
@javax.persistence.NamedQueries({
		// The subquery selects sets of the eligibility's own promotion, either ITEM sets for
		// :itemID or MSTR sets whose hierarchy group is in idList1 under qualifier q1 or in
		// idList2 under q2. Rows are grouped per merchandiseSetID, and HAVING max(combination) = 1
		// keeps a set only if at least one matching row has combination 1.
		@javax.persistence.NamedQuery(hints = @javax.persistence.QueryHint(name = "eclipselink.read-only", value = "True"), name = "findMerchandiseSetEligibilities", query =
				"SELECT new com.sap.ppengine.dataaccess.promotion.common.service.IdWithPromoReference("
				+ "eli.key.id, eli.promotionPriceDerivationRuleID, eli.changedOn )" +
				"FROM MerchandiseSetPriceDerivationRuleEligibilityImpl AS eli, BusinessUnitAssignmentImpl AS buass, PromotionImpl AS promo, " +
				"PromotionPriceDerivationRuleImpl AS promorule " +
				"WHERE " +
				"eli.key.mandt = :mandt AND " +
				"buass.key.mandt=:mandt AND " +
				"promo.key.mandt=:mandt AND " +
				"promorule.key.mandt=:mandt AND " + 
				"promo.logicalSystem=:logSys AND " +
				"buass.key.businessUnitType=:buType AND " +
				"buass.key.businessUnitID=:businessUnitID AND " +
				"promo.statusCode=:statusCode AND " +
				"promo.effectiveDate<:nextDay0000 AND " +
				"promo.expiryDate>=:currentDate0000 AND " +
				"eli.effectiveDate<:nextDay0000 AND " +
				"eli.expiryDate>=:currentDate0000 AND " +
				"( promorule.notConsideredInLineItemModeFlag=:calcMode OR promorule.notConsideredInLineItemModeFlag IS NULL OR promorule.notConsideredInLineItemModeFlag = :falseFlag ) AND " +
				"buass.key.promotionID = eli.promotionID AND " +
				"promo.key.promotionID = eli.promotionID AND " +
				"promorule.key.promotionPriceDerivationRuleID = eli.promotionPriceDerivationRuleID AND " +
				"eli.merchandiseSetID IN (" + 
					"SELECT mset.merchandiseSetID " +
					"FROM MerchandiseSetImpl AS mset WHERE " +
					"mset.key.mandt = :mandt AND " +
					"(mset.typeCode = 'ITEM' AND mset.itemID = :itemID " +
					"OR mset.typeCode = 'MSTR' AND mset.merchandiseHierarchyGroupIDQualifier = :q1 AND mset.merchandiseHierarchyGroupID IN :idList1 " +
					"OR mset.typeCode = 'MSTR' AND mset.merchandiseHierarchyGroupIDQualifier = :q2 AND mset.merchandiseHierarchyGroupID IN :idList2) " +
					" AND eli.promotionID = mset.promotionID "+
					"GROUP BY mset.merchandiseSetID " +
					"HAVING max(mset.combination) = 1" +
					")" 
		),
		@javax.persistence.NamedQuery(hints = @javax.persistence.QueryHint(name = "eclipselink.read-only", value = "True"), name = "findMerchandiseSetEligibilitiesBulk", query =
			"SELECT NEW com.sap.ppengine.dataaccess.promotion.common.service.MerchSetEliIdPromoReference(" +
			"eli.key.id, eli.promotionPriceDerivationRuleID, eli.changedOn, mset.typeCode, mset.itemID, mset.merchandiseHierarchyGroupID, mset.merchandiseHierarchyGroupIDQualifier, mset.combination) " +
			"FROM MerchandiseSetPriceDerivationRuleEligibilityImpl AS eli, MerchandiseSetImpl AS mset, " +
			"BusinessUnitAssignmentImpl AS buass, PromotionImpl AS promo, " +
			"PromotionPriceDerivationRuleImpl AS promorule " +
			"WHERE " +
			"eli.key.mandt = :mandt AND " +
			"buass.key.mandt=:mandt AND " +
			"promo.key.mandt=:mandt AND " +
			"mset.key.mandt=:mandt AND " +
			"promorule.key.mandt=:mandt AND " + 
			"promo.logicalSystem=:logSys AND " +
			"buass.key.businessUnitType=:buType AND " +
			"buass.key.businessUnitID=:businessUnitID AND " +
			"promo.statusCode=:statusCode AND " +
			"promo.effectiveDate<:nextDay0000 AND " +
			"promo.expiryDate>=:currentDate0000 AND " +
			"eli.effectiveDate<:nextDay0000 AND " +
			"eli.expiryDate>=:currentDate0000 AND " +
			"( promorule.notConsideredInLineItemModeFlag=:calcMode OR promorule.notConsideredInLineItemModeFlag IS NULL OR promorule.notConsideredInLineItemModeFlag = :falseFlag ) AND " +
			"buass.key.promotionID = eli.promotionID AND " +
			"promo.key.promotionID = eli.promotionID AND " +
			"promorule.key.promotionPriceDerivationRuleID = eli.promotionPriceDerivationRuleID AND " +
			"eli.merchandiseSetID = mset.merchandiseSetID " + 
			" AND ( " +
				"mset.typeCode = 'ITEM' AND mset.itemID IN :itemIDs " +
				"OR mset.typeCode = 'MSTR' AND ( " + 
					"mset.merchandiseHierarchyGroupIDQualifier = :q1 AND mset.merchandiseHierarchyGroupID IN :idList1 " +
					"OR mset.merchandiseHierarchyGroupIDQualifier = :q2 AND mset.merchandiseHierarchyGroupID IN :idList2 ) " +
			") " +
			" AND eli.promotionID = mset.promotionID "
		)
})
@javax.persistence.DiscriminatorValue("MSET")
public class MerchandiseSetPriceDerivationRuleEligibilityImpl extends ThresholdPriceDerivationRuleEligibilityImpl implements MerchandiseSetPriceDerivationRuleEligibility {

	// Both named queries match this value against MerchandiseSetImpl.merchandiseSetID together
	// with an equal promotionID, so the same set ID under another promotion does not match.
	@javax.persistence.Column(name="MERCH_SET_ID")
	private long merchandiseSetID;
	
	// Neither named query reads this column, so it only reaches callers through the loaded entity.
	@javax.persistence.Column(name="MIXING_FORBIDDEN")
	private boolean mixingForbidden;

	/**
	 * @return the mixingForbidden
	 */
	public boolean isMixingForbidden() {
		return mixingForbidden;
	}
	
	/**
	 * @param mixingForbidden the mixingForbidden flag
	 */

	public void setMixingForbidden(boolean mixingForbidden) {
		this.mixingForbidden = mixingForbidden;
	}

	/**
	 * @return the merchandise set identifier
	 */
	@Override
	public long getMerchandiseSetID() {
		return merchandiseSetID;
	}

	/**
	 * @param merchandiseSetID the merchandise set identifier
	 */
	public void setMerchandiseSetID(final long merchandiseSetID) {
		this.merchandiseSetID = merchandiseSetID;
	}

}
