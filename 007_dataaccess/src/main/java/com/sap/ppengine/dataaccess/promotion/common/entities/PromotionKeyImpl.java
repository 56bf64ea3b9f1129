/*
 * Holds the composite primary key of the promotion table, pairing a client code of up to three
 * characters with a numeric promotion ID that JPA can embed. Both equals and hashCode use just
 * these two fields, so keys built separately with the same values match in lookups and in
 * hash-based collections.
 */
package com.sap.ppengine.dataaccess.promotion.common.entities;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * The primary key class for the /ROP/PROMOTION database table.
 */
@Embeddable
public class PromotionKeyImpl implements Serializable {
	private static final long serialVersionUID = -4879129151989792849L;

	@Column(name = "MANDT", length = 3)
	private String mandt;

	@Column(name = "PROMOTION_ID")
	private long promotionID;

	/**
	 * JPA needs a no-argument constructor to create embeddable instances before filling their
	 * fields.
	 */
	public PromotionKeyImpl() {
	}

	public PromotionKeyImpl(String client, long promotionId) {
		mandt = client;
		promotionID = promotionId;
	}

	/**
	 * @return the mandt
	 */
	public String getMandt() {
		return mandt;
	}

	/**
	 * @param mandt
	 *            the mandt to set
	 */
	public void setMandt(String mandt) {
		this.mandt = mandt;
	}

	/**
	 * @return the promotionID
	 */
	public long getPromotionID() {
		return promotionID;
	}

	/**
	 * @param promotionID
	 *            the promotionID to set
	 */
	public void setPromotionID(long promotionID) {
		this.promotionID = promotionID;
	}

	@Override
	public int hashCode() {
		int result = 715 + 31 * mandt.hashCode();
		return 31 * result + (int) (promotionID ^ (promotionID >>> 32));
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof PromotionKeyImpl))
			return false;
		PromotionKeyImpl pk = (PromotionKeyImpl) obj;
		// Two null client codes count as equal, so a key with a null client only matches another
		// null-client key with the same ID.
		return ((mandt == null && pk.getMandt() == null) || (mandt != null && mandt.equals(pk.getMandt())))
				&& promotionID == pk.getPromotionID();
	}
}
