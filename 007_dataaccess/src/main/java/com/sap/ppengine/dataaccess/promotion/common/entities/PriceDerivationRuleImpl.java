/*
 * Maps a row of the price rule table to an abstract JPA entity; EclipseLink chooses the concrete
 * subclass from the two-character TYPE_CODE discriminator and caches loaded instances. The fields
 * carry a rule's calculation settings: rounding, currency, discount and item-selection method
 * codes, coupon printout, and how the rule interacts with earlier and later rules, each with a
 * plain getter and setter. Currency is the one derived value: the CURRENCY_CODE column is
 * converted to a CurrencyWithScale object, and the code accessors read and write through that
 * object, substituting an empty instance when none is stored.
 */
package com.sap.ppengine.dataaccess.promotion.common.entities;

import com.sap.ppengine.dataaccess.converter.common.DelegatingCurrencyWithScaleConverter;
import com.sap.ppengine.dataaccess.promotion.entities.PriceDerivationRule;

import javax.persistence.Cacheable;
import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.persistence.annotations.Cache;

@Entity
@Table(name=DBTables.PRICE_RULE)

@Inheritance(strategy=InheritanceType.SINGLE_TABLE)

@Cacheable
@Cache
@DiscriminatorColumn(name="TYPE_CODE", length=2)

@NoChangedOnCheck
public abstract class PriceDerivationRuleImpl extends ChangeAwareEntity implements PriceDerivationRule, Cloneable
{
	@EmbeddedId
	protected PriceDerivationRuleKeyImpl key;

	/**
	 * Same column as the discriminator, so its value follows the concrete subclass of the loaded
	 * row.
	 */
	@Column(name="TYPE_CODE", length=2)
	private String typeCode;

	/**
	 * The primitive flags and numbers in this class are false or 0 on a newly constructed instance
	 * until they are set.
	 */
	@Column(name="REWARD_AS_POINTS")
	private boolean rewardGrantedAsLoyaltyPoints;

	@Column(name="STATUS_TCD", length=2)
	private String statusCode;

	@Column(name="COUPON_VALIDITY")
	private int couponValidityInDays;

	@Column(name="COUPON_PRINTOUT_ID", length=40)
	private String couponPrintOutID;

	@Column(name="COUPON_PRINTOUT_RULE", length=2)
	private String couponPrintoutRule;

	@Column(name="RULE_CTRL_CODE", length=2)
	private String priceRuleControlCode;

	/**
	 * A byte, so only values from -128 to 127 fit.
	 */
	@Column(name="ROUND_DECIMALS")
	private byte decimalPlaces;

	@Column(name="ROUNDING_METHOD", length=2)
	private String roundingMethodCode;

	@Column(name="ROUND_DESTINATION")
	private int roundDestinationValue;

	/**
	 * Only the code is stored in the five-character column; the converter builds the
	 * CurrencyWithScale on read and yields the code on write.
	 */
	@Column(name="CURRENCY_CODE", length=5)
	@Convert(converter=DelegatingCurrencyWithScaleConverter.class)
	private CurrencyWithScale currencyWithScale;

	@Column(name="NO_EFFECT_SUBSEQ_RULES")
	private boolean noEffectOnSubsequentRules;

	@Column(name="DISC_METHOD_TCD", length=2)
	private String discountMethodCode;

	@Column(name="ITEM_METHOD", length=2)
	private String chooseItemMethodCode;

	@Column(name="CONSIDER_PREVIOUS_RULES")
	private boolean considerPreviousPriceRules;

	@Column(name="CALC_BASE_SEQUENCE")
	private long calculationBaseSequence;

	@Column(name="CALCULATION_BASE", length=2)
	private String calculationBase;

	/**
	 * The REGULAR_PRC_ONLY column is what backs this differently named flag.
	 */
	@Column(name="REGULAR_PRC_ONLY")
	private boolean noPreviousMonetaryDiscountAllowedFlag;


	//constructor
	public PriceDerivationRuleImpl()
	{
	}


	public String getCouponPrintOutID()
	{
		return couponPrintOutID;
	}

	public void setCouponPrintOutID(String value)
	{
		this.couponPrintOutID = value;
	}


	public int getCouponValidityInDays()
	{
		return this.couponValidityInDays;
	}

	/**
	 * Goes through getCurrencyWithScale rather than the field, so a rule with no stored currency
	 * returns the code of CurrencyWithScale.EMPTY instead of throwing NullPointerException.
	 */
	public String getCurrencyCode()
	{
		return getCurrencyWithScale().getCurrencyCode();
	}

	public byte getDecimalPlaces()
	{
		return this.decimalPlaces;
	}

	public String getRoundingMethodCode()
	{
		return this.roundingMethodCode;
	}

	public int getRoundDestinationValue()
	{
		return this.roundDestinationValue;
	}

	/**
	 * Reads the ID from the embedded key, so the key must be set first or this throws
	 * NullPointerException.
	 */
	public long getPriceDerivationRuleID()
	{
		return this.key.getPriceDerivationRuleID();
	}

	@Override
	public PriceDerivationRuleKeyImpl getKey()
	{
		return key;
	}

	public String getPriceRuleControlCode()
	{
		return this.priceRuleControlCode;
	}

	public String getStatusCode()
	{
		return this.statusCode;
	}

	public String getTypeCode()
	{
		return this.typeCode;
	}

	public boolean isRewardGrantedAsLoyaltyPoints()
	{
		return this.rewardGrantedAsLoyaltyPoints;
	}

	/**
	 * Replaces the whole CurrencyWithScale with a new one built from the code alone; nothing from
	 * the previous object is carried over.
	 */
	public void setCurrencyCode(String currency)
	{
		this.setCurrencyWithScale(new CurrencyWithScale(currency));
	}

	public void setDecimalPlaces(byte decimalPlaces)
	{
		this.decimalPlaces = decimalPlaces;
	}

	public void setKey(PriceDerivationRuleKeyImpl priceDerivationRuleKey)
	{
		this.key = priceDerivationRuleKey;
	}

	public void setCouponValidityInDays(int days)
	{
		this.couponValidityInDays = days ;
	}
	public void setPriceRuleControlCode(String code)
	{
		this.priceRuleControlCode = code;
	}

	public void setRewardGrantedAsLoyaltyPoints(boolean rewardGrantedAsLoyaltyPoints)
	{
		this.rewardGrantedAsLoyaltyPoints = rewardGrantedAsLoyaltyPoints;
	}

	public void setStatusCode(String statusCode)
	{
		this.statusCode = statusCode;
	}

	public void setTypeCode(String typeCode)
	{
		this.typeCode = typeCode;
	}

	public void setRoundingMethodCode(String roundingMethodCode)
    {
	    this.roundingMethodCode = roundingMethodCode;
    }

	public void setRoundDestinationValue(int roundDestinationValue)
    {
	    this.roundDestinationValue = roundDestinationValue;
    }

	public String getCouponPrintoutRule()
    {
    	return couponPrintoutRule;
    }

	public void setCouponPrintoutRule(String couponPrintoutRule)
    {
    	this.couponPrintoutRule = couponPrintoutRule;
    }

	public boolean isNoEffectOnSubsequentRules()
    {
    	return noEffectOnSubsequentRules;
    }

	public void setNoEffectOnSubsequentRules(boolean noEffectOnSubsequentRules)
    {
    	this.noEffectOnSubsequentRules = noEffectOnSubsequentRules;
    }

	public String getDiscountMethodCode()
    {
    	return discountMethodCode;
    }

	public void setDiscountMethodCode(String discountMethodCode)
    {
    	this.discountMethodCode = discountMethodCode;
    }

	public String getChooseItemMethodCode()
    {
    	return chooseItemMethodCode;
    }

	public void setChooseItemMethodCode(String chooseItemMethodCode)
    {
    	this.chooseItemMethodCode = chooseItemMethodCode;
    }

	public boolean isConsiderPreviousPriceRules()
    {
    	return considerPreviousPriceRules;
    }

	public void setConsiderPreviousPriceRules(boolean considerPreviousPriceRules)
    {
    	this.considerPreviousPriceRules = considerPreviousPriceRules;
    }

	public long getCalculationBaseSequence()
    {
    	return calculationBaseSequence;
    }

	public void setCalculationBaseSequence(long calculationBaseSequence)
    {
    	this.calculationBaseSequence = calculationBaseSequence;
    }

	public String getCalculationBase()
    {
    	return calculationBase;
    }

	public void setCalculationBase(String calculationBase)
    {
    	this.calculationBase = calculationBase;
    }


	/**
	 * Narrows the return type so callers get a PriceDerivationRuleImpl without casting; the copy
	 * is whatever the superclass clone produces, and the class declares Cloneable to allow
	 * Object-level cloning.
	 */
	@Override
	public PriceDerivationRuleImpl clone() throws CloneNotSupportedException
	{
		return (PriceDerivationRuleImpl) super.clone();
	}

	public void setNoPreviousMonetaryDiscountAllowedFlag(boolean noPreviousMonetaryDiscountAllowedFlag)
    {
	    this.noPreviousMonetaryDiscountAllowedFlag = noPreviousMonetaryDiscountAllowedFlag;
    }

	public boolean isNoPreviousMonetaryDiscountAllowedFlag()
    {
	    return noPreviousMonetaryDiscountAllowedFlag;
    }

	/**
	 * Never returns null: an unset field yields the static CurrencyWithScale.EMPTY, so callers may
	 * dereference the result directly, while the field itself stays null until a setter runs.
	 */
	public CurrencyWithScale getCurrencyWithScale()
    {
		if(currencyWithScale == null)
		{
			return CurrencyWithScale.EMPTY;
		}
	    return currencyWithScale;
    }

	/**
	 * Accepts null, which getCurrencyWithScale then reports as EMPTY.
	 */
	public void setCurrencyWithScale(CurrencyWithScale currencyWithScale)
    {
	    this.currencyWithScale = currencyWithScale;
    }

}
