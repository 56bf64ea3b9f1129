/*
 * Holds the composite primary key of the promotion rule table, a client code plus a numeric rule
 * ID that JPA can embed. It has no setters, so its fields are set only by the two-argument
 * constructor or by JPA directly. Equality and hashing both use these two fields.
 */
package com.sap.ppengine.dataaccess.promotion.common.entities;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * The primary key class for the /ROP/PROMO_RULE database table.
 */
@Embeddable
public class PromotionPriceDerivationRuleKeyImpl implements Serializable {
	private static final long serialVersionUID = 7498392592524528569L;

	@Column(name = "MANDT", length = 3)
	private String mandt;

	@Column(name = "PROMO_RULE_ID")
	private long promotionPriceDerivationRuleID;

	/**
	 * JPA needs a no-argument constructor to create embeddable instances before filling their
	 * fields.
	 */
	public PromotionPriceDerivationRuleKeyImpl() {
	}

	public PromotionPriceDerivationRuleKeyImpl(String client, long promotionPriceDerivationRuleId) {
		mandt = client;
		promotionPriceDerivationRuleID = promotionPriceDerivationRuleId;
	}

	/**
	 * @return the mandt
	 */
	public String getMandt() {
		return mandt;
	}

	/**
	 * @return the promotionPriceDerivationRuleID
	 */
	public long getPromotionPriceDerivationRuleID() {
		return promotionPriceDerivationRuleID;
	}

	@Override
	public int hashCode() {
		int result = 117 + (mandt.hashCode());
		// The rule ID is folded into an int as in the promotion key; with client "100" and rule ID
		// 2, result is 117 + 48625 = 48742 and this returns 31 * 48742 + 2 = 1511004.
		return 31 * result + (int) (promotionPriceDerivationRuleID ^ (promotionPriceDerivationRuleID >>> 32));
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof PromotionPriceDerivationRuleKeyImpl)) {
			return false;
		}
		PromotionPriceDerivationRuleKeyImpl pk = (PromotionPriceDerivationRuleKeyImpl) obj;
		// Keys match only when the client codes are equal and the rule IDs are identical; the
		// comparison is called on the other key's client code.
		return pk.getMandt().equals(mandt) && pk.getPromotionPriceDerivationRuleID() == promotionPriceDerivationRuleID;
	}
}
