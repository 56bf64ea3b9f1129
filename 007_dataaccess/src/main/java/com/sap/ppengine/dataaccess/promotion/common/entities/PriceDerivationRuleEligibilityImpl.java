/*
 * Maps a row of the eligibility table to an abstract JPA entity. All subclasses share that one
 * table, and EclipseLink picks the concrete subclass from the four-character TYPE_CODE
 * discriminator. Each eligibility belongs to a promotion rule and may sit below a combination
 * eligibility, forming a tree recorded in nullable parent and root ID columns; the derived getters
 * resolve a missing parent or root to the row's own ID. The navigation fields to rule and parent
 * are read-only mirrors of those ID columns, so links are written only through the scalar ID
 * setters.
 */
package com.sap.ppengine.dataaccess.promotion.common.entities;

import com.sap.ppengine.dataaccess.promotion.entities.PriceDerivationRuleEligibility;

import java.sql.Timestamp;

import javax.persistence.Cacheable;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.QueryHint;
import javax.persistence.Table;

import org.eclipse.persistence.annotations.Cache;

@Entity
@Table(name=DBTables.ELIGIBILITY)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)

@Cacheable
@Cache

@DiscriminatorColumn(name="TYPE_CODE", length=4)

@NoChangedOnCheck

@NamedQueries({
	// Counts only direct children, by matching parentEligibilityID against the given ID within one
	// mandt value and one status; grandchildren are not included. The read-only hint lets
	// EclipseLink return results without registering them for change tracking.
	@NamedQuery(name="countChildEligibilities",
			    query="SELECT COUNT(eli) FROM PriceDerivationRuleEligibilityImpl AS eli " +
			          "WHERE eli.key.mandt=:mandt " +
			                "AND eli.parentEligibilityID=:priceDerivationRuleEligibilityID " +
			                "AND eli.statusCode=:statusCode ",
		    hints={@QueryHint(name="eclipselink.read-only", value="True")})
})
public abstract class PriceDerivationRuleEligibilityImpl extends ChangeAwareEntity implements PriceDerivationRuleEligibility
{

	// JPQL select clause that builds IdWithPromoReference objects from the key ID, the owning rule
	// ID and the change timestamp; it stops before FROM, so a caller must append the FROM and
	// WHERE parts.
	protected static final String FIND_SELECT = "SELECT new com.sap.ppengine.dataaccess.promotion.common.service.IdWithPromoReference(eli.key.id, eli.promotionPriceDerivationRuleID, eli.changedOn )";

	@EmbeddedId
	protected PriceDerivationRuleEligibilityKeyImpl key;

	// Maps the same column that serves as discriminator, so the value read follows the concrete
	// subclass of the loaded row.
	@Column(name="TYPE_CODE", length=4)
	private String typeCode;

	// Null for a top-level eligibility; it is a boxed Long so that null survives, unlike the
	// primitive rule and promotion IDs.
	@Column(name="PARENT_ELIGIB_ID")
	private Long parentEligibilityID;

	@Column(name="ROOT_ELIGIB_ID")
	private Long rootEligibilityID;

	@Column(name="PROMO_RULE_ID")
	private long promotionPriceDerivationRuleID;

	@Column(name="STATUS_TCD", length=2)
	private String statusCode;

	@Column(name="EFFECTIVE_DATE")
	private Timestamp effectiveDate;

	@Column(name="EXPIRY_DATE")
	private Timestamp expiryDate;

	@Column(name="PROMOTION_ID")
	private long promotionID;

	// Both join columns are insertable=false and updatable=false, so assigning this object never
	// changes PROMO_RULE_ID; setPromotionPriceDerivationRuleID is what writes that column. Loaded
	// lazily on first access.
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumns({@JoinColumn(name="MANDT", referencedColumnName="MANDT", insertable=false, updatable=false),
			      @JoinColumn(name="PROMO_RULE_ID", referencedColumnName="PROMO_RULE_ID", insertable=false, updatable=false)})
	private PromotionPriceDerivationRuleImpl promoRule;

	// Also read-only: the parent link is persisted only through parentEligibilityID, and a null ID
	// there leaves this field null.
	@ManyToOne(fetch=FetchType.LAZY, optional=true)
	@JoinColumns({@JoinColumn(name="MANDT", referencedColumnName="MANDT", insertable=false, updatable=false, nullable=true),
			          @JoinColumn(name="PARENT_ELIGIB_ID", referencedColumnName="ELIGIBILITY_ID", insertable=false, updatable=false, nullable=true)})
	private CombinationPriceDerivationRuleEligibilityImpl parentEligibility;

	//constructor
	public PriceDerivationRuleEligibilityImpl()
	{
	}

	@Override
	public PriceDerivationRuleEligibilityKeyImpl getKey()
	{
		return this.key;
	}

	public void setKey(PriceDerivationRuleEligibilityKeyImpl priceDerivationRuleEligibilityKey)
	{
		this.key = priceDerivationRuleEligibilityKey;
	}

	public String getTypeCode()
	{
		return this.typeCode;
	}

	public void setTypeCode(String typeCode)
	{
		this.typeCode = typeCode;
	}

	// Falls back to the own key ID when no parent is stored, e.g. key ID 17 with parent null
	// yields 17, and with parent 5 yields 5; in the null case the key must be set or this throws
	// NullPointerException.
	public long getParentPriceDerivationRuleEligibilityID()
	{
		return parentEligibilityID == null ? key.getId() : parentEligibilityID.longValue();
	}

	// Same fallback as for the parent, so a root eligibility reports itself as its own root.
	public long getRootPriceDerivationRuleEligibilityID()
	{
		return rootEligibilityID == null ? key.getId() : rootEligibilityID.longValue();
	}

	/* Navigation */
	public CombinationPriceDerivationRuleEligibilityImpl getCombinationEligibility()
	{
		return parentEligibility;
	}

	public void setCombinationEligibility(CombinationPriceDerivationRuleEligibilityImpl combinationPriceDerivationRuleEligibility)
	{
		this.parentEligibility = combinationPriceDerivationRuleEligibility;
	}

	public long getPriceDerivationRuleEligibilityID()
	{
		return getKey().getId();
	}

	public String getStatusCode()
	{
		return statusCode;
	}

	public void setPromotionPriceDerivationRuleID(long promotionPriceDerivationRuleID)
	{
		this.promotionPriceDerivationRuleID = promotionPriceDerivationRuleID;
	}

	public void setStatusCode(String statusCode)
	{
		this.statusCode = statusCode;
	}

	public long getPromotionPriceDerivationRuleID()
	{
		return promotionPriceDerivationRuleID;
	}

	@Override
	public Timestamp getEffectiveDate()
	{
		return effectiveDate;
	}

	public void setEffectiveDate(Timestamp effectiveDate)
	{
		this.effectiveDate = effectiveDate;
	}

	@Override
	public Timestamp getExpiryDate()
	{
		return expiryDate;
	}

	public void setExpiryDate(Timestamp expiryDate)
	{
		this.expiryDate = expiryDate;
	}

	public long getPromotionID()
	{
		return promotionID;
	}

	public void setPromotionID(long promotionID)
	{
		this.promotionID = promotionID;
	}

	public PromotionPriceDerivationRuleImpl getPromotionPriceDerivationRule()
	{
		return promoRule;
	}

	public void setPromotionPriceDerivationRule(PromotionPriceDerivationRuleImpl promoRule)
	{
		this.promoRule = promoRule;
	}

	// Tells a real root apart, because getParentPriceDerivationRuleEligibilityID hides the null
	// behind the own ID.
	public boolean isParentEligibilityIdNull()
	{
		return this.parentEligibilityID == null;
	}

	public Long getParentEligibilityID()
	{
		return parentEligibilityID;
	}

	public void setParentEligibilityID(Long parentEligibilityID)
	{
		this.parentEligibilityID = parentEligibilityID;
	}

	public Long getRootEligibilityID()
	{
		return rootEligibilityID;
	}

	public void setRootEligibilityID(Long rootEligibilityID)
	{
		this.rootEligibilityID = rootEligibilityID;
	}

}
