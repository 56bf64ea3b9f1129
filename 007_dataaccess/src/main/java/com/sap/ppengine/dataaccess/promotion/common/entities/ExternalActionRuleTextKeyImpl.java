/*
 * Embeddable composite key for an external action rule text, identified by mandt, price derivation
 * rule ID, language code and text code. Equals and hashCode are value-based over all four parts.
 */
package com.sap.ppengine.dataaccess.promotion.common.entities;

import com.sap.ppengine.dataaccess.converter.common.DelegatingLanguageCodeConverter;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Embeddable;

/**
 * Primary key class for External Action Rule Text.
 * 
 */
@Embeddable
public class ExternalActionRuleTextKeyImpl implements Serializable {

	private static final long serialVersionUID = 8987519952822624326L;

	@Column(name = "MANDT", length = 3)
	private String mandt;

	@Column(name = "PRICE_RULE_ID")
	private long priceDerivationRuleID;

	/**
	 * DelegatingLanguageCodeConverter converts the value when it is read from and written to the
	 * one-character SPRAS column.
	 */
	@Column(name = "SPRAS", length = 1)
	@Convert(converter = DelegatingLanguageCodeConverter.class)
	private String languageCode;

	@Column(name = "TEXT_CODE", length = 20)
	private String textCode;

	public ExternalActionRuleTextKeyImpl() {
		super();
	}

	/**
	 * The client argument is stored as mandt, and all four values together make up the key's
	 * identity.
	 */
	public ExternalActionRuleTextKeyImpl(String client, long priceDerivationRuleID, String languageCode, String textCode) {
		super();
		this.mandt = client;
		this.priceDerivationRuleID = priceDerivationRuleID;
		this.languageCode = languageCode;
		this.textCode = textCode;
	}

	public String getMandt() {
		return mandt;
	}

	public long getPriceDerivationRuleID() {
		return priceDerivationRuleID;
	}

	public String getLanguageCode() {
		return languageCode;
	}

	public String getTextCode() {
		return textCode;
	}

	@Override
	public int hashCode() {
		// Combines mandt, languageCode and textCode with multiplier 31, then adds the rule ID
		// folded from 64 to 32 bits. If any of the three strings is null, this throws
		// NullPointerException.
		int result = 6351 + mandt.hashCode();
		result = 31 * result + languageCode.hashCode();
		result = 31 * result + textCode.hashCode();
		return 31 * result + (int) (priceDerivationRuleID ^ (priceDerivationRuleID >>> 32));
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}

		if (!(obj instanceof ExternalActionRuleTextKeyImpl)) {
			return false;
		}

		ExternalActionRuleTextKeyImpl pk = (ExternalActionRuleTextKeyImpl) obj;
		// All four parts must match, and the other key's string parts must be non-null for these
		// calls to succeed.
		return pk.getMandt().equals(this.mandt) && pk.getTextCode().equals(this.textCode) && pk.getLanguageCode().equals(this.languageCode)
				&& pk.getPriceDerivationRuleID() == this.priceDerivationRuleID;
	}

}
