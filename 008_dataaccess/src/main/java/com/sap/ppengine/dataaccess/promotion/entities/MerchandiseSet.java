package com.sap.ppengine.dataaccess.promotion.entities;

/**
 * The merchandising set conditions is another type of condition that determines if a promotion deal applies
 * according to the presence of other items in the transaction. This condition has the advantage of defining the
 * activation of a promotion based on defined hierarchies. Items can be added to a merchandise set based on
 * merchandise hierarchies and/or a specific item identifier that is not defined in any merchandise hierarchy.
 * Merchandise set nodes are used for context and as building blocks for the merchandise sets. Each group of nodes
 * are combined with an operator based on the merchandise set operation.
 **/
public interface MerchandiseSet extends AbstractEntity {
    /**
     * Merchandise set Identifier.
     *
     * @return Merchandise set Identifier
     */
    long getMerchandiseSetID();

    /**
     * Merchandise Set Node Identifier assigned by the system.
     *
     * @return Merchandise Set Node Identifier
     */
    long getMerchandiseSetNodeID();

    /**
     * Parent Merchandise Set Node Identifier. Each merchandise set node must have a parent. The root node does not
     * have a parent, but it is assigned the value 0 only to be different from NULL.
     *
     * @return Parent Merchandise Set Node Identifier
     */
    long getParentMerchSetNodeID();

    /**
     * Root Merchandise set Node Identifier. The root merchandise component is a top-level node within a given
     * promotion. It shares the same identifier as the promotion.
     *
     * @return Root Merchandise Set Node Identifier
     */
    long getRootMerchSetNodeID();

    /**
     * Combination. It determines the number of items identified by this node.
     *
     * @return Combination
     */
    int getCombination();

    /**
     * The merchandise component type code. It has the following values:
     * - ITEM - Item
     * - MRCH - Merchandise Component
     *
     * @return Type Code
     */
    String getTypeCode();

    /**
     * The operation code. The value to be set on this field is ALLR (all required).
     *
     * @return Operation Code
     */
    String getOperation();

    /**
     * The Item Identifier.
     *
     * @return Item Identifier
     */
    String getItemID();

    /**
     * The Merchandise Hierarchy Group Identifier that identifies the group of items in the merchandise hierarchy.
     *
     * @return Merchandise Hierarchy Group Identifier
     */
    String getMerchandiseHierarchyGroupID();

    /**
     * The Merchandise Hierarchy Group Identifier Qualifier that identifies which merchandise hierarchy type
     * the Merchandise Hierarchy Group Identifier refers to.
     *
     * @return Merchandise Hierarchy Group Identifier Qualifier
     */
    String getMerchandiseHierarchyGroupIDQualifier();

    /**
     * Promotion Identifier.
     *
     * @return Promotion Identifier
     */
    long getPromotionID();
}
