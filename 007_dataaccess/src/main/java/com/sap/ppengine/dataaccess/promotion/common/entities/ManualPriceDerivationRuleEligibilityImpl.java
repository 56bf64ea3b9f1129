/*
 * JPA entity for a manually triggered eligibility, stored as the MANU subclass, that matches a
 * rule by trigger type and trigger value instead of by item or hierarchy node. Its read-only named
 * query returns ID references for eligibilities that match the trigger exactly and are valid for
 * the business unit on the current day, joined with promotion, assignment and rule under one
 * mandt.
 */
package com.sap.ppengine.dataaccess.promotion.common.entities;

import com.sap.ppengine.dataaccess.promotion.entities.ManualPriceDerivationRuleEligibility;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.NamedQuery;
import javax.persistence.QueryHint;

/**
 * Entity class for Manual rule eligibility.
 *
 */
@Entity
@NamedQuery(name = "findManualEligibilityIDsByTrigger", query = "SELECT new com.sap.ppengine.dataaccess.promotion.common.service.IdWithPromoReference(eli.key.id, eli.promotionPriceDerivationRuleID, eli.changedOn )"
		+ "FROM ManualPriceDerivationRuleEligibilityImpl AS eli, BusinessUnitAssignmentImpl AS buass, PromotionImpl AS promo, PromotionPriceDerivationRuleImpl AS promorule "
		+ "WHERE eli.key.mandt=:mandt AND buass.key.mandt=:mandt AND promo.statusCode=:statusCode "
		+ "AND buass.key.promotionID = eli.promotionID AND promo.logicalSystem=:logSys AND promo.key.mandt=:mandt AND promo.key.promotionID = eli.promotionID "
		+ "AND eli.triggerType=:triggerType AND eli.triggerValue=:triggerValue "
		+ "AND promo.effectiveDate<:nextDay0000 AND promo.expiryDate>=:currentDate0000 AND eli.effectiveDate<:nextDay0000 AND eli.expiryDate>=:currentDate0000 "
		+ "AND buass.key.businessUnitType=:buType AND buass.key.businessUnitID=:businessUnitID AND promorule.key.mandt=:mandt AND promorule.key.promotionPriceDerivationRuleID = eli.promotionPriceDerivationRuleID AND "
		+ "( ( promorule.notConsideredInLineItemModeFlag=:calcMode ) OR " + " ( promorule.notConsideredInLineItemModeFlag IS NULL ) OR " + " ( promorule.notConsideredInLineItemModeFlag = :falseFlag ) )", hints = {
				@QueryHint(name = "eclipselink.read-only", value = "True") })
@DiscriminatorValue("MANU")
public class ManualPriceDerivationRuleEligibilityImpl extends PriceDerivationRuleEligibilityImpl implements ManualPriceDerivationRuleEligibility {

	// Two-character trigger type and a trigger value of up to 60 characters, both compared for
	// equality by the named query. The query also applies the day window (effectiveDate before
	// nextDay0000, expiryDate on or after currentDate0000) and the mode-flag filter used by the
	// other eligibility lookups.
	@Column(name = "TRIGGER_TCD", length = 2)
	private String triggerType;

	@Column(name = "TRIGGER_VALUE", length = 60)
	private String triggerValue;

	// Relies on the implicit super() call to the parent eligibility constructor.
	public ManualPriceDerivationRuleEligibilityImpl() {
	}

	public String getTriggerType() {
		return triggerType;
	}

	public String getTriggerValue() {
		return triggerValue;
	}

	public void setTriggerType(String triggerTypeCode) {
		this.triggerType = triggerTypeCode;
	}

	public void setTriggerValue(String triggerValue) {
		this.triggerValue = triggerValue;
	}
}
