/*
 * JPA entity for an eligibility that ties a price derivation rule to one item ID, stored as the
 * ITEM subclass of the threshold eligibility. Its two named queries find the eligibilities that
 * apply to one item or a set of items in a business unit on the current day. They join the
 * eligibility to its promotion, the promotion's business unit assignment and the promotion's rule,
 * all under the same mandt. They return lightweight ID reference objects rather than entities,
 * read with EclipseLink's read-only hint.
 */
package com.sap.ppengine.dataaccess.promotion.common.entities;

import com.sap.ppengine.dataaccess.converter.common.DelegatingInternalProductIDConverter;
import com.sap.ppengine.dataaccess.promotion.entities.ItemPriceDerivationRuleEligibility;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.QueryHint;

/**
 * Entity class for Item price derivation rule eligibility.
 *
 * @custom.association PriceDerivationRuleEligibility ->refTo InternalProductID
 * @custom.association ItemPriceDerivationRuleEligibility ->refTo PriceDerivationRule
 */
@Entity
@NamedQueries({
		// The first query returns id, rule ID and changedOn for rows that match one item and unit
		// of measure. The promotion must have the given logical system and status, and the dates
		// must cover the day: effectiveDate before nextDay0000 and expiryDate on or after
		// currentDate0000, so a row starting at 14:00 today still qualifies. The rule passes when
		// notConsideredInLineItemModeFlag equals calcMode or falseFlag, or is null. The batch
		// query uses IN lists that match items and units independently, so each row also returns
		// its itemID and unitOfMeasureCode for pairing them back.
		@NamedQuery(name = "findItemEligibilityIDsByItemID", query = "SELECT new com.sap.ppengine.dataaccess.promotion.common.service.IdWithPromoReference(eli.key.id, eli.promotionPriceDerivationRuleID, eli.changedOn )"
				+ "FROM ItemPriceDerivationRuleEligibilityImpl AS eli, BusinessUnitAssignmentImpl AS buass, PromotionImpl AS promo, PromotionPriceDerivationRuleImpl AS promorule "
				+ "WHERE eli.key.mandt=:mandt AND buass.key.mandt=:mandt AND buass.key.promotionID = eli.promotionID "
				+ "AND promo.logicalSystem=:logSys AND promo.key.mandt=:mandt AND promo.key.promotionID = eli.promotionID AND eli.itemID=:itemID AND promo.statusCode=:statusCode AND eli.unitOfMeasureCode=:unitOfMeasureCode "
				+ "AND promo.effectiveDate<:nextDay0000 AND promo.expiryDate>=:currentDate0000 AND eli.effectiveDate<:nextDay0000 AND eli.expiryDate>=:currentDate0000 "
				+ "AND buass.key.businessUnitType=:buType AND buass.key.businessUnitID=:businessUnitID AND promorule.key.mandt=:mandt AND promorule.key.promotionPriceDerivationRuleID = eli.promotionPriceDerivationRuleID AND "
				+ "( ( promorule.notConsideredInLineItemModeFlag=:calcMode ) OR " + " ( promorule.notConsideredInLineItemModeFlag IS NULL ) OR " + " ( promorule.notConsideredInLineItemModeFlag = :falseFlag ) )", hints = {
								@QueryHint(name = "eclipselink.read-only", value = "True") }),
		@NamedQuery(name = "findItemEligibilityIDsByItemIDs", query = "SELECT new com.sap.ppengine.dataaccess.promotion.common.service.ItemIdUomPromoReference"
				+ "(eli.key.id, eli.promotionPriceDerivationRuleID, eli.changedOn, eli.itemID, eli.unitOfMeasureCode) FROM ItemPriceDerivationRuleEligibilityImpl AS eli, BusinessUnitAssignmentImpl AS buass, PromotionImpl AS promo, "
				+ "PromotionPriceDerivationRuleImpl AS promorule WHERE eli.key.mandt=:mandt AND buass.key.mandt=:mandt AND buass.key.promotionID = eli.promotionID "
				+ "AND promo.logicalSystem=:logSys AND promo.key.mandt=:mandt AND promo.key.promotionID = eli.promotionID AND eli.itemID IN :itemIDs AND promo.statusCode=:statusCode AND eli.unitOfMeasureCode IN :unitOfMeasureCodes "
				+ "AND promo.effectiveDate<:nextDay0000 AND promo.expiryDate>=:currentDate0000 AND eli.effectiveDate<:nextDay0000 AND eli.expiryDate>=:currentDate0000 "
				+ "AND buass.key.businessUnitType=:buType AND buass.key.businessUnitID=:businessUnitID AND promorule.key.mandt=:mandt AND promorule.key.promotionPriceDerivationRuleID = eli.promotionPriceDerivationRuleID AND "
				+ "( ( promorule.notConsideredInLineItemModeFlag=:calcMode ) OR " + " ( promorule.notConsideredInLineItemModeFlag IS NULL ) OR " + " ( promorule.notConsideredInLineItemModeFlag = :falseFlag ) )", hints = {
								@QueryHint(name = "eclipselink.read-only", value = "True") }) })
@DiscriminatorValue("ITEM")
public class ItemPriceDerivationRuleEligibilityImpl extends ThresholdPriceDerivationRuleEligibilityImpl implements ItemPriceDerivationRuleEligibility {

	// Stored through DelegatingInternalProductIDConverter in the 60-character ITEM_ID column,
	// which eli.itemID is compared against in both queries.
	@Column(name = "ITEM_ID", length = 60)
	@Convert(converter = DelegatingInternalProductIDConverter.class)
	private String itemID;

	public ItemPriceDerivationRuleEligibilityImpl() {
		super();
	}

	public String getItemID() {
		return itemID;
	}

	public void setItemID(String itemID) {
		this.itemID = itemID;
	}

}
