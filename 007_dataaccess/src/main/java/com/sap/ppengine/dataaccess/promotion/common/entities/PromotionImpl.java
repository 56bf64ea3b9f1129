package com.sap.ppengine.dataaccess.promotion.common.entities;

import com.sap.ppengine.dataaccess.promotion.entities.Promotion;
import com.sap.ppengine.dataaccess.promotion.entities.PromotionPriceDerivationRule;
import com.sap.ppengine.dataaccess.promotion.entities.PromotionText;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.List;

import javax.persistence.Cacheable;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.apache.commons.lang3.tuple.Pair;
import org.eclipse.persistence.annotations.BatchFetch;
import org.eclipse.persistence.annotations.BatchFetchType;
import org.eclipse.persistence.annotations.Cache;

/**
 * Persistent promotion stored in the /ROP/PROMOTION table.
 */
@Entity
@Table(name = DBTables.PROMOTION)
@Cacheable
@Cache
@NamedQueries({ @NamedQuery(name = "findPromosByExpiryDateAndStatus", query = "SELECT promo FROM PromotionImpl AS promo WHERE promo.key.mandt=:mandt AND promo.logicalSystem=:logSys AND promo.expiryDate<=:expiryDate AND promo.statusCode<>:statusCode ") })
public class PromotionImpl extends ChangeAwareEntity implements Promotion, Cloneable

{

	// Composite key holding at least the client (mandt, used by the named query) and the promotion
	// ID. All child collections below join on MANDT and PROMOTION_ID from this key, so it must be
	// set before the children are persisted.
	@EmbeddedId
	protected PromotionKeyImpl key;

	// Not persisted. The value exists only on this instance and is back at 0 on any promotion read
	// from the database.
	@Transient
	private int minPPSRelease;

	// Transient, so this is not a JPA @Version field. No optimistic locking comes from it, and it
	// is 0 after a load.
	@Transient
	private int version;

	@Column(name = "EFFECTIVE_DATE")
	private Timestamp effectiveDate;

	// The named query selects promotions whose expiry is at or before the given timestamp and
	// whose status differs from the given code.
	@Column(name = "EXPIRY_DATE")
	private Timestamp expiryDate;

	@Column(name = "STATUS_TCD", length = 2)
	private String statusCode;

	// With cascade ALL and orphanRemoval, taking a rule out of this list deletes its row when the
	// change is written. BatchFetch EXISTS loads the rules of many promotions in one query instead
	// of one query per promotion.
	@OneToMany(targetEntity = PromotionPriceDerivationRuleImpl.class, cascade = { CascadeType.ALL }

	, orphanRemoval = true)
	@JoinColumns(value = {

	@JoinColumn(name = "MANDT", referencedColumnName = "MANDT"),

	@JoinColumn(name = "PROMOTION_ID", referencedColumnName = "PROMOTION_ID"), })

	@BatchFetch(BatchFetchType.EXISTS)
	private List<PromotionPriceDerivationRuleImpl> promotionRules;

	@OneToMany(targetEntity = PromotionTextImpl.class, cascade = { CascadeType.ALL }

	, orphanRemoval = true)
	@JoinColumns(value = {

	@JoinColumn(name = "MANDT", referencedColumnName = "MANDT"),

	@JoinColumn(name = "PROMOTION_ID", referencedColumnName = "PROMOTION_ID"), }

	)
	@BatchFetch(BatchFetchType.EXISTS)
	private List<PromotionTextImpl> promotionTexts;

	// Unlike rules and texts, business units and merchandise sets are not listed in
	// getSubEntityCollections.
	@OneToMany(targetEntity = BusinessUnitAssignmentImpl.class, cascade = { CascadeType.ALL }

	, orphanRemoval = true)
	@JoinColumns(value = {

	@JoinColumn(name = "MANDT", referencedColumnName = "MANDT"),

	@JoinColumn(name = "PROMOTION_ID", referencedColumnName = "PROMOTION_ID"), }

	)
	@BatchFetch(BatchFetchType.EXISTS)
	private List<BusinessUnitAssignmentImpl> businessUnits;

	@OneToMany(targetEntity = MerchandiseSetImpl.class, cascade = { CascadeType.ALL }

	, orphanRemoval = true)
	@JoinColumns(value = {

	@JoinColumn(name = "MANDT", referencedColumnName = "MANDT"),

	@JoinColumn(name = "PROMOTION_ID", referencedColumnName = "PROMOTION_ID"), }

	)
	@BatchFetch(BatchFetchType.EXISTS)
	private List<MerchandiseSetImpl> merchandiseSets;

	@Column(name = "EXTERN_PROMO_ID", length = 36)
	private String externalPromotionID;

	@Column(name = "PROMOTION_TYPE", length = 4)
	private String promotionType;

	// Together with mandt, expiryDate and statusCode, this field forms the filter of
	// findPromosByExpiryDateAndStatus.
	@Column(name = "LOGSYS", length = 10)
	private String logicalSystem;

	@Column(name = "ORIGIN", length = 2)
	private String origin;

	/**
	 * @return the business unit assignments (live list)
	 */
	public List<BusinessUnitAssignmentImpl> getBusinessUnits() {

		// The managed list is returned, not a copy. Because of orphanRemoval, removing an element
		// here deletes that assignment when the change is written.
		return businessUnits;
	}

	/**
	 * @return the effective date
	 */
	public Timestamp getEffectiveDate() {
		return effectiveDate;
	}

	/**
	 * @return the expiry date
	 */
	public Timestamp getExpiryDate() {
		return expiryDate;
	}

	/**
	 * @return the external promotion ID
	 */
	public String getExternalPromotionID() {
		return externalPromotionID;
	}

	public String getOrigin() {
		return origin;
	}

	public long getPromotionID() {
		// Throws NullPointerException while no key has been set.
		return key.getPromotionID();
	}

	/**
	 * @return the key
	 */
	@Override
	public PromotionKeyImpl getKey() {
		return key;
	}

	public List<PromotionPriceDerivationRule> getPromotionPriceDerivationRules() {
		// Returns the backing list through an unchecked cast, not a copy. Only
		// PromotionPriceDerivationRuleImpl instances may be added through this view.
		return (List<PromotionPriceDerivationRule>) (List<?>) promotionRules;
	}

	/**
	 * Adds the promotion price derivation rule and promotion text collections
	 * to the sub-entity collections.
	 */
	@Override
	public List<Pair<Class<? extends ChangeAwareEntity>, Collection<? extends ChangeAwareEntity>>> getSubEntityCollections() {
		// The list returned by super is appended to in place, so it must be mutable. A null rule
		// or text list is added as is.
		final List<Pair<Class<? extends ChangeAwareEntity>, Collection<? extends ChangeAwareEntity>>> ret = super.getSubEntityCollections();

		ret.add(Pair.of(PromotionPriceDerivationRuleImpl.class, promotionRules));
		ret.add(Pair.of(PromotionTextImpl.class, promotionTexts));

		return ret;
	}

	public List<PromotionText> getPromotionTexts() {
		return (List<PromotionText>) (List<?>) promotionTexts;
	}

	public String getPromotionType() {
		return promotionType;
	}

	/**
	 * @return the status code
	 */
	public String getStatusCode() {
		return statusCode;
	}

	/**
	 * @param businessUnits
	 *            the business unit assignments to set
	 */
	public void setBusinessUnits(List<BusinessUnitAssignmentImpl> businessUnits) {
		// Replacing the list orphans every assignment that is missing from the new list, and those
		// rows are deleted when the change is written.
		this.businessUnits = businessUnits;
	}

	/**
	 * @param value
	 *            the effective date to set
	 */
	public void setEffectiveDate(Timestamp value) {
		this.effectiveDate = value;
	}

	/**
	 * @param value
	 *            the expiry date to set
	 */
	public void setExpiryDate(Timestamp value) {
		this.expiryDate = value;
	}

	/**
	 * @param externalOfferID
	 *            the external promotion ID to set
	 */
	public void setExternalPromotionID(String externalOfferID) {
		this.externalPromotionID = externalOfferID;
	}

	public void setKey(PromotionKeyImpl promotionKey) {
		this.key = promotionKey;
	}

	/**
	 * @param promotionRules
	 *            the promotion price derivation rules to set
	 */
	public void setPromotionPriceDerivationRules(List<PromotionPriceDerivationRuleImpl> promotionRules) {
		this.promotionRules = promotionRules;
	}

	/**
	 * @param promotionTexts
	 *            the promotion texts to set
	 */
	public void setPromotionTexts(List<PromotionTextImpl> promotionTexts) {
		this.promotionTexts = promotionTexts;
	}

	public void setPromotionType(String promotionType) {
		this.promotionType = promotionType;
	}

	/**
	 * @param value
	 *            the status code to set
	 */
	public void setStatusCode(String value) {
		this.statusCode = value;
	}

	/**
	 * @return the logicalSystem
	 */
	public String getLogicalSystem() {
		return logicalSystem;
	}

	/**
	 * @param logicalSystem
	 *            the logicalSystem to set
	 */
	public void setLogicalSystem(String logicalSystem) {
		this.logicalSystem = logicalSystem;
	}

	public void setOrigin(String org) {
		this.origin = org;
	}

	@Override
	public PromotionImpl clone() throws CloneNotSupportedException {

		// The result is only what super.clone() produces. This method copies no list itself, so
		// any lists the clone shares with the original are changed through both.
		return (PromotionImpl) super.clone();
	}

	/**
	 * @return the version
	 */
	public int getVersion() {
		return version;
	}

	/**
	 * @param version
	 *            the version to set
	 */
	public void setVersion(int version) {
		this.version = version;
	}

	/**
	 * @return the merchandiseSets
	 */
	public List<MerchandiseSetImpl> getMerchandiseSets() {
		return merchandiseSets;
	}

	/**
	 * @param merchandiseSets
	 *            the merchandiseSets to set
	 */
	public void setMerchandiseSets(List<MerchandiseSetImpl> merchandiseSets) {
		this.merchandiseSets = merchandiseSets;
	}

	/**
	 * @return minimum PPS Version required for this object.
	 */
	public int getMinPPSRelease() {
		return minPPSRelease;
	}

	/**
	 * Sets the minimum PPS Version required for this object.
	 * 
	 * @param minPPSRelease
	 *            the minimum PPS Version to set
	 */
	public void setMinPPSRelease(int minPPSRelease) {
		this.minPPSRelease = minPPSRelease;
	}
}
