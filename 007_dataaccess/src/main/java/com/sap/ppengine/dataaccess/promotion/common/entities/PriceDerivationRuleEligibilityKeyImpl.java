/*
 * Composite primary key embedded in a JPA entity, pairing the client column MANDT with the numeric
 * ELIGIBILITY_ID; equals and hashCode both use the two fields, so two keys match by value.
 */
package com.sap.ppengine.dataaccess.promotion.common.entities;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class PriceDerivationRuleEligibilityKeyImpl implements Serializable
{
	private static final long serialVersionUID = -7307415161584678099L;

	@Column(name="MANDT", length=3)
	private String	mandt;

	@Column(name="ELIGIBILITY_ID")
	private long id;

	public PriceDerivationRuleEligibilityKeyImpl()
	{}

	public PriceDerivationRuleEligibilityKeyImpl(String client, long priceDerivationRuleEligibilityID)
	{
		this.mandt = client;
		this.id = priceDerivationRuleEligibilityID;
	}

	public String getMandt()
	{
		return mandt;
	}

	public long getId()
	{
		return id;
	}

	@Override
	public int hashCode()
	{
		// Requires a non-null mandt; a key made with the no-argument constructor and not yet
		// filled throws NullPointerException here.
		int result = 72625 + this.mandt.hashCode();
		result = 31 *  result + (int) (this.id ^ (this.id >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		boolean result = false;
		if (obj == this)
		{
			result = true;
		}
		else if (obj instanceof PriceDerivationRuleEligibilityKeyImpl)
		{
			final PriceDerivationRuleEligibilityKeyImpl pk = (PriceDerivationRuleEligibilityKeyImpl) obj;
			// Matches only when both the client and the id agree.
			result = pk.getMandt().equals(this.mandt) && pk.getId() == this.id;
		}
		return result;
	}

}
