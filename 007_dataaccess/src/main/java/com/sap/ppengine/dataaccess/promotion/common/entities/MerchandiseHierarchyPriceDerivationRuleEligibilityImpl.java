/*
 * JPA entity for an eligibility that ties a price derivation rule to a merchandise hierarchy node,
 * named by a qualifier plus a group ID, and stored as the MSTR subclass of the threshold
 * eligibility. Its named queries look up eligibilities valid on the current day for one node or
 * for many nodes in a business unit, joining promotion, business unit assignment and promotion
 * rule under one mandt. It also carries a flag for whether mixing is forbidden, and deprecated
 * currency accessors that forward to the inherited currency code.
 */
package com.sap.ppengine.dataaccess.promotion.common.entities;

import com.sap.ppengine.dataaccess.promotion.entities.MerchandiseHierarchyPriceDerivationRuleEligibility;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.QueryHint;

/**
 * Entity class for Merch. Hierarchy pricing rule eligibility.
 * 
 * @custom.association MerchandiseHierarchyPriceDerivationRuleEligibility ->refTo PriceDerivationRule
 */
@Entity
@NamedQueries({
		// Both queries require the qualifier and group ID to match, along with the promotion's
		// logical system and status. They also apply the day window (effectiveDate before
		// nextDay0000, expiryDate on or after currentDate0000), the business unit type and ID, and
		// a rule whose notConsideredInLineItemModeFlag equals calcMode or falseFlag, or is null.
		// The batch query matches qualifiers and group IDs as independent IN lists, so qualifiers
		// A and B with groups 1 and 2 also match A with 2. Each row carries its qualifier and
		// group ID so the caller can keep only the wanted pairs.
		@NamedQuery(name = "findMchEligibilityIDsByMchID", query = "SELECT new com.sap.ppengine.dataaccess.promotion.common.service.IdWithPromoReference(eli.key.id, eli.promotionPriceDerivationRuleID, eli.changedOn )"
				+ "FROM MerchandiseHierarchyPriceDerivationRuleEligibilityImpl AS eli, BusinessUnitAssignmentImpl AS buass, PromotionImpl AS promo, PromotionPriceDerivationRuleImpl AS promorule "
				+ "WHERE eli.key.mandt=:mandt AND buass.key.mandt=:mandt AND buass.key.promotionID = eli.promotionID "
				+ "AND promo.logicalSystem=:logSys AND promo.key.mandt=:mandt AND promo.key.promotionID = eli.promotionID AND eli.merchandiseHierarchyGroupIDQualifier=:merchandiseHierarchyGroupIDQual "
				+ " AND eli.merchandiseHierarchyGroupID=:merchandiseHierarchyGroupID AND promo.statusCode=:statusCode AND promo.effectiveDate<:nextDay0000 AND promo.expiryDate>=:currentDate0000 AND eli.effectiveDate<:nextDay0000 "
				+ "AND eli.expiryDate>=:currentDate0000 AND buass.key.businessUnitType=:buType AND buass.key.businessUnitID=:businessUnitID AND promorule.key.mandt=:mandt AND promorule.key.promotionPriceDerivationRuleID = eli.promotionPriceDerivationRuleID AND "
				+ "( ( promorule.notConsideredInLineItemModeFlag=:calcMode ) OR " + " ( promorule.notConsideredInLineItemModeFlag IS NULL ) OR " + " ( promorule.notConsideredInLineItemModeFlag = :falseFlag ) )", hints = {
								@QueryHint(name = "eclipselink.read-only", value = "True") }),
		@NamedQuery(name = "findMchEligibilityIDsByMchIDs", query = "SELECT new com.sap.ppengine.dataaccess.promotion.common.service.MerchGroupEliPromoReference"
				+ "(eli.key.id, eli.promotionPriceDerivationRuleID, eli.changedOn, eli.merchandiseHierarchyGroupIDQualifier, eli.merchandiseHierarchyGroupID) FROM MerchandiseHierarchyPriceDerivationRuleEligibilityImpl AS eli, BusinessUnitAssignmentImpl AS buass, PromotionImpl AS promo, "
				+ "PromotionPriceDerivationRuleImpl AS promorule WHERE eli.key.mandt=:mandt AND buass.key.mandt=:mandt AND buass.key.promotionID = eli.promotionID "
				+ "AND promo.logicalSystem=:logSys AND promo.key.mandt=:mandt AND promo.key.promotionID = eli.promotionID AND eli.merchandiseHierarchyGroupIDQualifier IN :merchandiseHierarchyGroupIDQuals "
				+ " AND eli.merchandiseHierarchyGroupID IN :merchandiseHierarchyGroupIDs AND promo.statusCode=:statusCode AND promo.effectiveDate<:nextDay0000 AND promo.expiryDate>=:currentDate0000 AND eli.effectiveDate<:nextDay0000 AND eli.expiryDate>=:currentDate0000 "
				+ "AND buass.key.businessUnitType=:buType AND buass.key.businessUnitID=:businessUnitID AND promorule.key.mandt=:mandt AND promorule.key.promotionPriceDerivationRuleID = eli.promotionPriceDerivationRuleID AND "
				+ "( ( promorule.notConsideredInLineItemModeFlag=:calcMode ) OR " + " ( promorule.notConsideredInLineItemModeFlag IS NULL ) OR " + " ( promorule.notConsideredInLineItemModeFlag = :falseFlag ) )", hints = {
								@QueryHint(name = "eclipselink.read-only", value = "True") }) })
@DiscriminatorValue("MSTR")
public class MerchandiseHierarchyPriceDerivationRuleEligibilityImpl extends ThresholdPriceDerivationRuleEligibilityImpl
		implements MerchandiseHierarchyPriceDerivationRuleEligibility {

	// The qualifier holds up to 64 characters and the node ID up to 40; the queries compare this
	// pair.
	@Column(name = "HIER_ID_QLF", length = 64)
	private String merchandiseHierarchyGroupIDQualifier;

	@Column(name = "NODE_ID", length = 40)
	private String merchandiseHierarchyGroupID;

	// A primitive boolean, so a new instance starts with false.
	@Column(name = "MIXING_FORBIDDEN")
	private boolean mixingForbidden;

	public MerchandiseHierarchyPriceDerivationRuleEligibilityImpl() {
		super();
	}

	// Both deprecated accessors forward to the inherited currency code, so getCurrency and
	// getCurrencyCode always read the same value.
	@Deprecated
	public String getCurrency() {
		return getCurrencyCode();
	}

	@Deprecated
	public void setCurrency(String code) {
		this.setCurrencyCode(code);
	}

	public String getMerchandiseHierarchyGroupID() {
		return merchandiseHierarchyGroupID;
	}

	public void setMerchandiseHierarchyGroupIDQualifier(String merchandiseHierarchyGroupIDQualifier) {
		this.merchandiseHierarchyGroupIDQualifier = merchandiseHierarchyGroupIDQualifier;
	}

	public void setMerchandiseHierarchyGroupID(String merchandiseHierarchyGroupID) {
		this.merchandiseHierarchyGroupID = merchandiseHierarchyGroupID;
	}

	public String getMerchandiseHierarchyGroupIDQualifier() {
		return merchandiseHierarchyGroupIDQualifier;
	}

	public boolean isMixingForbidden() {
		return mixingForbidden;
	}

	public void setMixingForbidden(boolean mixingForbidden) {
		this.mixingForbidden = mixingForbidden;
	}

}
