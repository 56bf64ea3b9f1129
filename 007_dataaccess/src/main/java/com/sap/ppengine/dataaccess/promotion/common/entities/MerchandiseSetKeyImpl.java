package com.sap.ppengine.dataaccess.promotion.common.entities;

import java.io.Serializable;

@javax.persistence.Embeddable
public class MerchandiseSetKeyImpl implements Serializable {

	private static final long serialVersionUID = 8273385127169115749L;

	@javax.persistence.Column(name="MANDT", length=3)
	private String  mandt;
	
	@javax.persistence.Column(name="MERCH_SET_NODE_ID")
	private long merchandiseSetNodeID;
	
	/**
	 * Default constructor. Needed for JPA.
	 */
	public MerchandiseSetKeyImpl() {
	}

	/**
	 * Constructor using field values.
	 * 
	 * @param mandt client
	 * @param merchandiseSetNodeID merchandise set node identifier
	 */
	public MerchandiseSetKeyImpl(final String mandt, final long merchandiseSetNodeID) {
		super();
		this.mandt = mandt;
		this.merchandiseSetNodeID = merchandiseSetNodeID;
	}

	/**
	 * @return serialversionuid
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * @return mandt of merchandise set
	 */
	public String getMandt() {
		return mandt;
	}

	/**
	 * @param mandt mandt of merchandise set
	 */
	public void setMandt(String mandt) {
		this.mandt = mandt;
	}

	/**
	 * @return the merchandise set node identifier
	 */
	public long getMerchandiseSetNodeID() {
		return merchandiseSetNodeID;
	}

	/**
	 * @param merchandiseSetNodeID identifier of merchandise set node
	 */
	public void setMerchandiseSetNodeID(long merchandiseSetNodeID) {
		this.merchandiseSetNodeID = merchandiseSetNodeID;
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((mandt == null) ? 0 : mandt.hashCode());
		result = prime * result + (int) (merchandiseSetNodeID ^ (merchandiseSetNodeID >>> 32));
		return result;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		MerchandiseSetKeyImpl other = (MerchandiseSetKeyImpl) obj;
		if (mandt == null) {
			if (other.mandt != null)
				return false;
		} else if (!mandt.equals(other.mandt))
			return false;
		if (merchandiseSetNodeID != other.merchandiseSetNodeID)
			return false;
		return true;
	}
	
}
