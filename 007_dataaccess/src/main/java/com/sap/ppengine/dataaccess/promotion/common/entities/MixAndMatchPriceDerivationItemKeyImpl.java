/*
 * Embeddable composite key that pairs the mandt string with a mix and match item ID and compares
 * by value on both fields, so it can serve as an entity identifier.
 */
package com.sap.ppengine.dataaccess.promotion.common.entities;

import java.io.Serializable;

@javax.persistence.Embeddable
public class MixAndMatchPriceDerivationItemKeyImpl implements Serializable {

	private static final long serialVersionUID = -1214946415111573879L;
	
	/**
	 * Mandt identifying the client
	 */
	@javax.persistence.Column(name="MANDT")
	private String mandt;
	
	/**
	 * Mix and match item identifier
	 */
	@javax.persistence.Column(name="MAM_ITEM_ID")
	private long priceDerivationItemID;

	/**
	 * JPA needs this no-argument constructor to create the key before filling its fields.
	 */
	public MixAndMatchPriceDerivationItemKeyImpl() {
	}

	public MixAndMatchPriceDerivationItemKeyImpl(final String client, final long priceDerivationItemID) {
		this.mandt = client;
		this.priceDerivationItemID = priceDerivationItemID;
	}

	public String getMandt() {
		return mandt;
	}

	public long getPriceDerivationItemID() {
		return priceDerivationItemID;
	}
	
	@Override
	public int hashCode() {
		// Both hashCode and equals dereference mandt, so mandt must be non-null. The long ID is
		// folded by XOR-ing its two 32-bit halves. For ID 5 and mandt hash h the result is 31 *
		// (991 + h) + 5.
		int result = 991 + this.mandt.hashCode();
		return 31 * result + (int) (this.priceDerivationItemID ^ (this.priceDerivationItemID >>> 32));
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof MixAndMatchPriceDerivationItemKeyImpl)) return false;
		MixAndMatchPriceDerivationItemKeyImpl pk = (MixAndMatchPriceDerivationItemKeyImpl) obj;
		return pk.getMandt().equals(this.mandt) && pk.getPriceDerivationItemID() == this.priceDerivationItemID;
	}

}
