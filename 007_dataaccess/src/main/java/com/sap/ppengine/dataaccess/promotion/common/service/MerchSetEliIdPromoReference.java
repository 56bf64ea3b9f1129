/*
 * Holds an eligibility for a merchandise set element: a type code, an item ID, a merchandise
 * hierarchy group ID and qualifier, and a combination number, plus the eligibility ID, rule ID and
 * change timestamp passed to IdWithPromoReference.
 */
package com.sap.ppengine.dataaccess.promotion.common.service;

import java.sql.Timestamp;

public class MerchSetEliIdPromoReference extends IdWithPromoReference
{
    public final String typeCode;
    public final String itemId;
    public final String merchandiseHierarchyGroupID;
    public final String merchandiseHierarchyGroupIDQualifier;
    public final int combination;


    /**
     * The group ID comes before its qualifier in this parameter list; MerchGroupEliPromoReference
     * takes them in the opposite order, so swapped arguments would compile without error.
     */
    public MerchSetEliIdPromoReference(long eliId, long ruleId, Timestamp chOn, String typeCode, String itemId,
                    String merchandiseHierarchyGroupID, String merchandiseHierarchyGroupIDQualifier, int combination)
    {
        super(eliId, ruleId, chOn);
        this.itemId = itemId;
        this.typeCode = typeCode;
        this.merchandiseHierarchyGroupID = merchandiseHierarchyGroupID;
        this.merchandiseHierarchyGroupIDQualifier = merchandiseHierarchyGroupIDQualifier;
        this.combination = combination;
    }


    @Override
    public String toString()
    {
        // Builds the whole text itself rather than starting from the parent's toString, reading
        // the inherited id, changedOn and promoRuleId fields directly.
        return "MerchSetEliIdPromoReference [typeCode=" + typeCode + ", itemId=" + itemId + ", merchandiseHierarchyGroupID=" + merchandiseHierarchyGroupID
                        + ", merchandiseHierarchyGroupIDQualifier=" + merchandiseHierarchyGroupIDQualifier + ", combination=" + combination + ", id=" + id
                        + ", changedOn=" + changedOn + ", promoRuleId=" + promoRuleId + "]";
    }

}
