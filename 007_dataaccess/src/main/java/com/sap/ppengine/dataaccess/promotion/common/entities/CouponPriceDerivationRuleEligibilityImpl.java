/*
 * JPA entity for COUP coupon eligibilities, holding a coupon number and a consumption type code.
 * Its read-only named query takes one coupon number, client and business unit, and returns the
 * eligibility ID, rule ID and change time of each match as an IdWithPromoReference. A row matches
 * only when its promotion belongs to the logical system, has the given status and is assigned to
 * the business unit. Promotion and eligibility must both overlap the day: effective before
 * nextDay0000 and expiring on or after currentDate0000. The rule's line-item flag must equal
 * calcMode, be null or equal falseFlag.
 */
package com.sap.ppengine.dataaccess.promotion.common.entities;

import com.sap.ppengine.dataaccess.promotion.entities.CouponPriceDerivationRuleEligibility;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.NamedQuery;
import javax.persistence.QueryHint;

/**
 * Coupon qualification.
 *
 */
@Entity
@DiscriminatorValue("COUP")
@NamedQuery(name = "findCouponEligibilityIDsByCouponNumber", hints = @QueryHint(name = "eclipselink.read-only", value = "True"), query = "SELECT "
		+ "new com.sap.ppengine.dataaccess.promotion.common.service.IdWithPromoReference(eli.key.id, eli.promotionPriceDerivationRuleID, eli.changedOn )"
		+ "FROM CouponPriceDerivationRuleEligibilityImpl AS eli, BusinessUnitAssignmentImpl AS buass, PromotionImpl AS promo, PromotionPriceDerivationRuleImpl AS promorule "
		+ "WHERE eli.key.mandt=:mandt "
		/* check business unit assignment */
		+ "AND buass.key.mandt=:mandt "
		+ "AND buass.key.promotionID = eli.promotionID "
		+ "AND promo.logicalSystem=:logSys "
		+ "AND promo.key.mandt=:mandt AND promo.key.promotionID = eli.promotionID "
		+ "AND promo.effectiveDate<:nextDay0000 "
		+ "AND promo.expiryDate>=:currentDate0000 "
		+ "AND eli.effectiveDate<:nextDay0000 "
		+ "AND eli.expiryDate>=:currentDate0000 "
		+ "AND promo.statusCode=:statusCode "
		/* promotion must be assigned to this business unit */
		+ "AND buass.key.businessUnitID=:businessUnitID AND buass.key.businessUnitType=:buType "
		/* select for this parameter */
		+ "AND eli.couponNumber=:couponNumber "
		/* join the promotion rule of the eligibility */
		+ "AND promorule.key.mandt=:mandt "
		+ "AND promorule.key.promotionPriceDerivationRuleID = eli.promotionPriceDerivationRuleID "
		/* line item mode flag must match calcMode, be unset or equal falseFlag */
		+ "AND ( promorule.notConsideredInLineItemModeFlag=:calcMode OR "
		+ "  promorule.notConsideredInLineItemModeFlag IS NULL  OR  "
		+ "promorule.notConsideredInLineItemModeFlag = :falseFlag )")
public class CouponPriceDerivationRuleEligibilityImpl extends PriceDerivationRuleEligibilityImpl implements CouponPriceDerivationRuleEligibility {

    /**
     * Coupon number.
     */
    @Column(name = "COUPON_NUMBER", length = 40)
    private String couponNumber;

    /**
     * Consumption type code of the coupon.
     */
    @Column(name = "CONSUMPTION_TCD", length = 2)
    private String consumptionTypeCode;

    @Override
    public String getConsumptionTypeCode() {
        return consumptionTypeCode;
    }

    @Override
    public String getCouponNumber() {
        return couponNumber;
    }

    @Override
    public void setConsumptionTypeCode(final String consumptionTypeCode) {
        this.consumptionTypeCode = consumptionTypeCode;
    }

    // The named query compares this value with its couponNumber parameter by equality, so it must
    // be stored exactly as it will be queried.
    @Override
    public void setCouponNumber(final String couponNumber) {
        this.couponNumber = couponNumber;
    }

}
