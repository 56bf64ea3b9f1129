/*
 * Composite key embedded in a JPA entity, combining the client column MANDT with PRICE_RULE_ID;
 * instances compare and hash by both values together.
 */
package com.sap.ppengine.dataaccess.promotion.common.entities;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class PriceDerivationRuleKeyImpl implements Serializable
{
	private static final long serialVersionUID = -5640775957933203494L;

	@Column(name="MANDT", length=3)
	private String mandt;

	@Column(name="PRICE_RULE_ID")
	private long priceDerivationRuleID;

	public PriceDerivationRuleKeyImpl()
	{}

	public PriceDerivationRuleKeyImpl(String mandt, long priceDerivationRuleID)
	{
		this.mandt = mandt;
		this.priceDerivationRuleID = priceDerivationRuleID;
	}

	public String getMandt()
	{
		return mandt;
	}

	public long getPriceDerivationRuleID()
	{
		return priceDerivationRuleID;
	}

	@Override
	public int hashCode()
	{
		int result = 1777 + this.mandt.hashCode();
		// XORs the upper and lower 32 bits of the rule ID into one int, so an ID of 7 adds 7 to 31
		// times (1777 plus the client's hash).
		result = 31 *  result + (int) (this.priceDerivationRuleID ^ (this.priceDerivationRuleID >>> 32));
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
		else if (obj instanceof PriceDerivationRuleKeyImpl)
		{
			final PriceDerivationRuleKeyImpl pk = (PriceDerivationRuleKeyImpl) obj;
			// A null client on the compared key throws NullPointerException here rather than
			// giving false.
			result = pk.getMandt().equals(this.mandt) && pk.getPriceDerivationRuleID() == this.priceDerivationRuleID;
		}
		return result;
	}
}
