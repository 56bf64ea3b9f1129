/*
 * Embeddable JPA value that maps a promotion's product reference onto columns of the owning
 * entity's table, with item ID and unit code passing through delegating converters on read and
 * write. Equality and hash code use the same five string fields, so instances behave consistently
 * as keys in hash-based collections. merchandiseSetID takes no part in either.
 */
package com.sap.ppengine.dataaccess.promotion.common.entities;

import com.sap.ppengine.dataaccess.converter.common.DelegatingInternalProductIDConverter;
import com.sap.ppengine.dataaccess.converter.common.DelegatingUnitCodeConverter;
import com.sap.ppengine.dataaccess.promotion.entities.PromotionalProduct;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Embeddable;

@Embeddable
public class PromotionalProductImpl implements PromotionalProduct {

	/**
	 * Passes through the delegating product ID converter between this field and the 60-character
	 * column, in both directions.
	 */
	@Column(name = "ITEM_ID", length = 60)
	@Convert(converter = DelegatingInternalProductIDConverter.class)
	private String itemID;

	/**
	 * Goes through the delegating unit code converter, like the threshold eligibility's unit
	 * field, and is bounded to a 3-character column.
	 */
	@Column(name = "UOM_CODE", length = 3)
	@Convert(converter = DelegatingUnitCodeConverter.class)
	private String unitOfMeasureCode;

	@Column(name = "ITEM_TCD", length = 2)
	private String typeCode;

	@Column(name = "NODE_ID", length = 40)
	private String merchandiseHierarchyGroupID;
	
	@Column(name = "HIER_ID_QLF", length = 64)
	private String merchandiseHierarchyGroupIDQualifier;

	/**
	 * Primitive long, so an unset value reads as 0 rather than null. It is left out of equals and
	 * hashCode, so two products that differ only here compare equal.
	 */
	@Column(name = "MERCH_SET_ID")
	private long merchandiseSetID;

	public void setMerchandiseHierarchyGroupIDQualifier(
			String merchandiseHierarchyGroupIDQualifier) {
		this.merchandiseHierarchyGroupIDQualifier = merchandiseHierarchyGroupIDQualifier;
	}
	
	public String getMerchandiseHierarchyGroupIDQualifier() {
		return merchandiseHierarchyGroupIDQualifier;
	}

	public String getItemID() {
		return itemID;
	}

	public void setItemID(String itemID) {
		this.itemID = itemID;
	}

	public String getUnitOfMeasureCode() {
		return unitOfMeasureCode;
	}

	public void setUnitOfMeasureCode(String unitOfMeasureCode) {
		this.unitOfMeasureCode = unitOfMeasureCode;
	}

	public String getTypeCode() {
		return typeCode;
	}

	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}

	public String getMerchandiseHierarchyGroupID() {
		return merchandiseHierarchyGroupID;
	}

	public void setMerchandiseHierarchyGroupID(String merchandiseHierarchyGroupID) {
		this.merchandiseHierarchyGroupID = merchandiseHierarchyGroupID;
	}

	public long getMerchandiseSetID() {
		return merchandiseSetID;
	}

	public void setMerchandiseSetID(long merchandiseSetID) {
		this.merchandiseSetID = merchandiseSetID;
	}

	@Override
	public boolean equals(Object obj) {
		// instanceof is false for null, so equals(null) returns false without a separate check.
		// Subclass instances also pass this test.
		if(!(obj instanceof PromotionalProductImpl))
			return false;
		PromotionalProductImpl other = (PromotionalProductImpl) obj;
		boolean result =
			eq(itemID, other.itemID)
			&& eq(merchandiseHierarchyGroupID, other.merchandiseHierarchyGroupID);
		result = result  
			&& eq(merchandiseHierarchyGroupIDQualifier, other.merchandiseHierarchyGroupIDQualifier)
			&& eq(typeCode, other.typeCode)
			&& eq(unitOfMeasureCode, other.unitOfMeasureCode);
		return result;
	}

	@Override
	public int hashCode() {
		// Combines the same five fields as equals, in the same order, using the 17/31 scheme. Null
		// fields add 0, so an instance with every field null hashes to 17*31^5 = 486695567.
		int result = 17;
		result = result * 31 + (itemID != null ? itemID.hashCode() : 0);
		result = result * 31 + (merchandiseHierarchyGroupID != null ? merchandiseHierarchyGroupID.hashCode() : 0);
		result = result * 31 + (merchandiseHierarchyGroupIDQualifier != null ? merchandiseHierarchyGroupIDQualifier.hashCode() : 0);
		result = result * 31 + (typeCode != null ? typeCode.hashCode() : 0);
		result = result * 31 + (unitOfMeasureCode != null ? unitOfMeasureCode.hashCode() : 0);
		return result;
	}

	/**
	 * Null-aware comparison: two nulls match, a null never matches a non-null, and otherwise the
	 * receiver's equals decides.
	 */
	protected <T> boolean eq(T myAttr, T otherAttr) {
		return myAttr == null && otherAttr == null
			|| myAttr != null && myAttr.equals(otherAttr);
	}

}
