/*
 * Embeddable composite key that identifies one external action rule parameter by mandt, price
 * derivation rule ID and parameter ID. Value-based equals and hashCode let JPA compare and hash
 * key instances.
 */
package com.sap.ppengine.dataaccess.promotion.common.entities;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Primary key class for External Action Rule Parameters.
 *
 */
@Embeddable
public class ExternalActionRuleParameterKeyImpl implements Serializable {

	private static final long serialVersionUID = 7203400500933710353L;

	@Column(name = "MANDT", length = 3)
	private String mandt;

	@Column(name = "PRICE_RULE_ID")
	private long priceDerivationRuleID;

	@Column(name = "PARAM_ID", length = 20)
	private String parameterID;

	/**
	 * No-argument constructor that JPA needs to create the key before it fills the fields from
	 * columns.
	 */
	public ExternalActionRuleParameterKeyImpl() {
		super();
	}

	public ExternalActionRuleParameterKeyImpl(String client, long priceDerivationRuleID, String parameterID) {
		super();
		this.mandt = client;
		this.priceDerivationRuleID = priceDerivationRuleID;
		this.parameterID = parameterID;
	}

	public String getMandt() {
		return mandt;
	}

	public long getPriceDerivationRuleID() {
		return priceDerivationRuleID;
	}

	public String getParameterID() {
		return parameterID;
	}

	@Override
	public int hashCode() {
		// The long rule ID is folded by XORing its high and low 32 bits, so ID 5 contributes 5.
		// Both mandt and parameterID must be non-null, or this throws NullPointerException.
		int result = 555 + mandt.hashCode();
		result = 31 * result + parameterID.hashCode();
		return 31 * result + (int) (priceDerivationRuleID ^ (priceDerivationRuleID >>> 32));
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}

		if (!(obj instanceof ExternalActionRuleParameterKeyImpl)) {
			return false;
		}

		ExternalActionRuleParameterKeyImpl pk = (ExternalActionRuleParameterKeyImpl) obj;
		// Compares the other key's getters with this key's fields, so the other key's mandt and
		// parameterID must be non-null. Keys that are equal here also give the same hashCode.
		return pk.getMandt().equals(this.mandt) && pk.getParameterID().equals(this.parameterID)
				&& pk.getPriceDerivationRuleID() == this.priceDerivationRuleID;
	}

}
