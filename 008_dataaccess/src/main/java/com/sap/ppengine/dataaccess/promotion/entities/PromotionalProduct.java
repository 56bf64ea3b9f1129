package com.sap.ppengine.dataaccess.promotion.entities;

/**
 * Promotional Product Interface
 **/
public interface PromotionalProduct {
    /**
     * Item Identifier
     *
     * @return Item Identifier
     */
    String getItemID();

    /**
     * Unit Of Measure Code
     *
     * @return Unit Of Measure Code
     */
    String getUnitOfMeasureCode();

    /**
     * Type Code
     *
     * @return Type Code
     */
    String getTypeCode();

    /**
     * Merchandise Hierarchy Group Identifier
     *
     * @return Merchandise Hierarchy Group Identifier
     */
    String getMerchandiseHierarchyGroupID();

    /**
     * Merchandise Hierarchy Group Identifier Qualifier
     *
     * @return Merchandise Hierarchy Group Identifier Qualifier
     */
    String getMerchandiseHierarchyGroupIDQualifier();

    /**
     * Merchandise Set Identifier
     *
     * @return Merchandise Set Identifier
     */
    default long getMerchandiseSetID() {
        return 0L;
    }
}
