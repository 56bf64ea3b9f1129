package com.sap.ppengine.dataaccess.promotion.common.service;

import java.sql.Timestamp;

/**
 * Type which combines both id and promotion PriceDerivationRuleId (to be used within caching).
 */
public class IdWithPromoReference {

	public final long id;

	public final Timestamp changedOn;

	public final long promoRuleId;

	public IdWithPromoReference(long eliId, long ruleId, Timestamp chOn) {
		this.id = eliId;
		this.promoRuleId = ruleId;
		this.changedOn = chOn;
	}

	@Override
	public String toString() {
		return 
			"id=" + id +
			", promoRuleId=" + promoRuleId +
			", changedOn=" + changedOn;
	}

}
