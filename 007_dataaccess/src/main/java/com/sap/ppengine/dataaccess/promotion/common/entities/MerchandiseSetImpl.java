package com.sap.ppengine.dataaccess.promotion.common.entities;

import com.sap.ppengine.dataaccess.converter.common.DelegatingInternalProductIDConverter;
import com.sap.ppengine.dataaccess.promotion.entities.MerchandiseSet;

/**
 * Cached entity for one merchandise set node. NoChangedOnCheck marks it as an entity whose
 * changed-on field is not checked.
 */
@javax.persistence.Entity
@javax.persistence.Table(name=DBTables.MERCHANDISE_SET)
@javax.persistence.Cacheable
@org.eclipse.persistence.annotations.Cache
@NoChangedOnCheck
public class MerchandiseSetImpl extends AbstractEntityImpl  implements MerchandiseSet {
	
	@javax.persistence.EmbeddedId
	protected MerchandiseSetKeyImpl key;

	@javax.persistence.Column(name="MERCH_SET_ID", nullable=false)
	private long merchandiseSetID;
	
	/**
	 * Boxed so the column can stay null. The getter then falls back to this node's own ID instead
	 * of returning null.
	 */
	@javax.persistence.Column(name="PARENT_MERCH_SET_NODE_ID")
	private Long parentMerchSetNodeID;
	
	@javax.persistence.Column(name="ROOT_MERCH_SET_NODE_ID")
	private Long rootMerchSetNodeID;
	
	@javax.persistence.Column(name="COMBINATION")
	private int combination;
	
	@javax.persistence.Column(name="TYPE_CODE",length=4)
	private String typeCode;
	
	@javax.persistence.Column(name="OPERATION",length=3)
	private String operation;
	
	/**
	 * The converter runs on every load and store. The field holds the converted form, not the raw
	 * column value.
	 */
	@javax.persistence.Column(name="ITEM_ID",length=60)
	@javax.persistence.Convert(converter=DelegatingInternalProductIDConverter.class)
	private String itemID;
	
	@javax.persistence.Column(name="NODE_ID",length=40)
	private String merchandiseHierarchyGroupID;
	
	@javax.persistence.Column(name="HIER_ID_QLF", length=64)
	private String merchandiseHierarchyGroupIDQualifier;

	@javax.persistence.Column(name="PROMOTION_ID")
	private long promotionID;
	
	/**
	 * @return the composite key of merchandise set
	 */
	@Override
	public MerchandiseSetKeyImpl getKey() {
		return key;
	}
	
	/**
	 * @param key composite key of merchandise set
	 */
	public void setKey(MerchandiseSetKeyImpl key) {
		this.key = key;
	}

	/**
	 * @return the parent merchandise set node identifier
	 */
	public long getParentMerchSetNodeID() {
		// A null parent is reported as the node itself, so the getter never yields null. For
		// example, node 42 with no stored parent returns 42. Needs key set, or this throws
		// NullPointerException.
		return parentMerchSetNodeID == null ? key.getMerchandiseSetNodeID() : parentMerchSetNodeID.longValue();
	}

	/**
	 * @return the root merchandise set node identifier
	 */
	public long getRootMerchSetNodeID() {
		// Same fallback as for the parent. A node with no stored root counts as its own root, so
		// callers cannot tell "is root" from "root unknown" here.
		return rootMerchSetNodeID == null ? key.getMerchandiseSetNodeID() : rootMerchSetNodeID.longValue();
	}
	
	/**
	 * Sets the parent merchandise set node identifier
	 * @param parentMerchSetNodeID parent merchandise set node identifier
	 */
	public void setParentMerchSetNodeID(Long parentMerchSetNodeID) {
		// Passing null brings back the self-referencing fallback in the getter.
		this.parentMerchSetNodeID = parentMerchSetNodeID;
	}

	/**
	 * Sets the root merchandise set node identifier
	 * @param rootMerchSetNodeID root merchandise set node identifier
	 */
	public void setRootMerchSetNodeID(Long rootMerchSetNodeID) {
		this.rootMerchSetNodeID = rootMerchSetNodeID;
	}

	/**
	 * @return the combination number of merchandise set
	 */
	public int getCombination() {
		return combination;
	}

	/**
	 * @param combination combination number of merchandise set
	 */

	public void setCombination(int combination) {
		this.combination = combination;
	}

	/**
	 * @return the type of merchandise set
	 */

	public String getTypeCode() {
		return typeCode;
	}

	/**
	 * @param typeCode type of merchandise set
	 */
	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}

	/**
	 * @return the operation of merchandise set
	 */
	public String getOperation() {
		return operation;
	}

	/**
	 * @param operation operation of merchandise set
	 */
	public void setOperation(String operation) {
		this.operation = operation;
	}

	/**
	 * @return the item identifier of the merchandise set
	 */
	public String getItemID() {
		return itemID;
	}

	/**
	 * @param itemID item identifier
	 */
	public void setItemID(String itemID) {
		this.itemID = itemID;
	}

	/**
	 * @return the merchandise hierarchy group identifier
	 */
	public String getMerchandiseHierarchyGroupID() {
		return merchandiseHierarchyGroupID;
	}

	/**
	 * @param merchandiseHierarchyGroupID the merchandise hierarchy group identifier
	 */
	public void setMerchandiseHierarchyGroupID(String merchandiseHierarchyGroupID) {
		this.merchandiseHierarchyGroupID = merchandiseHierarchyGroupID;
	}

	/**
	 * @return the merchandise hierarchy group identifier qualifier
	 */
	public String getMerchandiseHierarchyGroupIDQualifier() {
		return merchandiseHierarchyGroupIDQualifier;
	}

	/**
	 * @param merchandiseHierarchyGroupIDQualifier the merchandise hierarchy group identifier qualifier
	 */
	public void setMerchandiseHierarchyGroupIDQualifier(String merchandiseHierarchyGroupIDQualifier) {
		this.merchandiseHierarchyGroupIDQualifier = merchandiseHierarchyGroupIDQualifier;
	}

	/**
	 * @return the promotion identifier
	 */
	public long getPromotionID() {
		return promotionID;
	}

	/**
	 * @param promotionID the promotion identifier
	 */
	public void setPromotionID(long promotionID) {
		this.promotionID = promotionID;
	}

	/**
	 * @return the identifier of the merchandise set
	 */
	public long getMerchandiseSetID() {
		return merchandiseSetID;
	}


	/**
	 * Sets the identifier of group of nodes connected to one set node.
	 *
	 * @param merchandiseSetID new unique identifier of merchandise set
	 */
	public void setMerchandiseSetID(long merchandiseSetID) {
		this.merchandiseSetID = merchandiseSetID;
	}

	/**
	 * @return the merchandise set node identifier
	 */
	public long getMerchandiseSetNodeID() {
		// Read from the composite key, not from a column of its own. Fails with
		// NullPointerException while key is null.
		return key.getMerchandiseSetNodeID();
	}

}
