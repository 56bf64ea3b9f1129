/*
 * Holds the composite primary key of the promotion text table, adding a one-character language
 * code to the client and promotion ID, so each client and promotion has at most one text row per
 * language. JPA passes the language field through DelegatingLanguageCodeConverter whenever it
 * reads or writes the SPRAS column. equals compares all three fields and treats two nulls as equal
 * for both the client and the language code. hashCode mixes the same three fields.
 */
package com.sap.ppengine.dataaccess.promotion.common.entities;

import com.sap.ppengine.dataaccess.converter.common.DelegatingLanguageCodeConverter;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Embeddable;

/**
 * The primary key class for the /ROP/PROMO_TEXT database table.
 */
@Embeddable
public class PromotionTextKeyImpl implements Serializable {

	private static final long serialVersionUID = 5190272221256978042L;

	@Column(name = "MANDT", length = 3)
	private String mandt;

	@Column(name = "PROMOTION_ID")
	private long promotionID;

	@Column(name = "SPRAS", length = 1)
	@Convert(converter = DelegatingLanguageCodeConverter.class)
	private String languageCode;

	/**
	 * JPA needs a no-argument constructor to create embeddable instances before filling their
	 * fields.
	 */
	public PromotionTextKeyImpl() {
	}

	public PromotionTextKeyImpl(String client, long promotionId, String languageCode) {
		this.mandt = client;
		this.promotionID = promotionId;
		this.languageCode = languageCode;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof PromotionTextKeyImpl))
			return false;

		PromotionTextKeyImpl pk = (PromotionTextKeyImpl) obj;
		boolean mandtEq = (mandt == null && pk.getMandt() == null) || (mandt != null && mandt.equals(pk.getMandt()));
		boolean promoIdEq = promotionID == pk.getPromotionID();
		// Language codes are compared null-safely, like client codes, so a key with a null
		// language only equals another key with a null language.
		boolean langEqual = (languageCode == null && pk.getLanguageCode() == null) || (languageCode != null && languageCode.equals(pk.getLanguageCode()));

		return mandtEq && promoIdEq && langEqual;
	}

	/**
	 * @return the languageCode
	 */
	public String getLanguageCode() {
		return languageCode;
	}

	/**
	 * @return the mandt
	 */
	public String getMandt() {
		return mandt;
	}

	/**
	 * @return the promotionID
	 */
	public long getPromotionID() {
		return promotionID;
	}

	@Override
	public int hashCode() {
		int result = 3339 + (mandt.hashCode());
		result = 31 * result + (int) (promotionID ^ (promotionID >>> 32));
		// The language hash is multiplied by 31 before it is added; with client "100", ID 5 and
		// language "E" (hash 69), result is 3339 + 48625 = 51964, then 31 * 51964 + 5 = 1610889,
		// and this returns 31 * 1610889 + 2139 = 49939698.
		return 31 * result + languageCode.hashCode() * 31;
	}

}
