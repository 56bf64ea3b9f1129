package com.sap.ppengine.dataaccess.promotion.common.service;

/**
 * Deprecated marker interface; depend on {@link PriceDerivationRuleEligibilityBulkAccessor} directly instead.
 */
@Deprecated
public interface ItemPriceDerivationRuleEligibilityBulkAccessor extends PriceDerivationRuleEligibilityBulkAccessor {

}
