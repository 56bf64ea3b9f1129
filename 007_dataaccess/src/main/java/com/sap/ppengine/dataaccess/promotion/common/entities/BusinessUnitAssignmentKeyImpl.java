/*
 * Embeddable composite key that identifies one business unit assignment of a promotion by client,
 * promotion ID, business unit ID and business unit type code, with the type column mapped through
 * a converter. Equality and the hash code both use all four fields and tolerate nulls, so two keys
 * built from the same values are equal and hash alike, as a persistence provider needs when it
 * tracks entities by identity.
 */
package com.sap.ppengine.dataaccess.promotion.common.entities;

import com.sap.ppengine.dataaccess.converter.common.DelegatingBusinessUnitLocationTypeConverter;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Embeddable;

/**
 * Primary key of {@link BusinessUnitAssignmentImpl}. 
 *
 */
@Embeddable
public class BusinessUnitAssignmentKeyImpl implements Serializable {
	/**
	 * UID.
	 */
	private static final long serialVersionUID = -4879129151989792849L;
	/**
	 * MANDT primary key field.
	 */
	@Column(name = ColumnNames.MANDT, length = 3)
	private String mandt;
	
	/**
	 * Promotion primary key field.
	 */
	@Column(name = ColumnNames.PROMOTION_ID)
	private long promotionID;

	/**
	 * business unit ID
	 */
	@Column(name = "BU_ID", length = 60)
	private String businessUnitID;
	
	/**
	 * Business unit type code
	 */
	@Column(name = "BU_TCD", length = 4)
	@Convert(converter = DelegatingBusinessUnitLocationTypeConverter.class)
	private String businessUnitType;

	/**
	 * Default constructor.
	 */
	public BusinessUnitAssignmentKeyImpl() {
	}
	
	/**
	 * Constructor setting the pk fields.
	 * 
	 * @param client tenant id
	 * @param promotionId promotion id
	 * @param businessUnitId business unit id
	 * @param buType business unit type
	 */
	public BusinessUnitAssignmentKeyImpl(final String client, final long promotionId, final String businessUnitId, final String buType) {
		// Values are stored as given and are not checked; null fields are allowed and are handled
		// by eq and Objects.hashCode.
		mandt = client;
		promotionID = promotionId;
		businessUnitID = businessUnitId;
		businessUnitType = buType;
	}
	
	@Override
	public int hashCode() {
		// The seed 735 and the client hash are added without a multiplier, and each later field is
		// mixed in with the usual factor 31.
		int result = 735;
		result = result + Objects.hashCode(mandt);
		// Folds the 64-bit promotion ID into an int by XOR-ing its high and low halves; for
		// example, ID 1 gives 1 ^ 0 = 1.
		result = 31 * result + (int) (promotionID ^ (promotionID >>> 32));
		result = 31 * result + Objects.hashCode(businessUnitType);
		result = 31*result + Objects.hashCode(businessUnitID);
		return result;
	}
	
	@Override
	public boolean equals(final Object obj) {
		if (obj == this) return true;
		if (! (obj instanceof BusinessUnitAssignmentKeyImpl)) return false;	
		BusinessUnitAssignmentKeyImpl pk = (BusinessUnitAssignmentKeyImpl) obj;
		// Field order does not matter for the result, but all four fields must match, including a
		// null against a null.
		return eq(mandt, pk.getMandt()) && pk.getPromotionID() == promotionID && eq(businessUnitID, pk.getBusinessUnitID())
				&& eq(businessUnitType, pk.getBusinessUnitType());
	}
	
	public String getMandt() {
		return mandt;
	}
	public long getPromotionID() {
		return promotionID;
	}
	public String getBusinessUnitID() {
		return businessUnitID;
	}
	public String getBusinessUnitType() {
		return businessUnitType;
	}
	
	/**
	 * Returns true when both values are null, and false when only one is; for example, eq(null,
	 * "X") and eq("X", null) both give false.
	 */
	protected <T> boolean eq(final T myAttr, final T otherAttr) {
		return (myAttr == null && otherAttr == null) || (myAttr != null && myAttr.equals(otherAttr));
	}
	
}
