/*
 * Holds an eligibility that applies to a merchandise hierarchy group, given by group ID and
 * qualifier, on top of the eligibility ID, rule ID and change timestamp kept by
 * IdWithPromoReference.
 */
package com.sap.ppengine.dataaccess.promotion.common.service;

import java.sql.Timestamp;

public class MerchGroupEliPromoReference extends IdWithPromoReference
{
    public final String merchandiseHierarchyGroupIDQualifier;
    public final String merchandiseHierarchyGroupID;


    /**
     * The qualifier comes before the group ID here, which is the reverse of the order in the
     * MerchSetEliIdPromoReference constructor.
     */
    public MerchGroupEliPromoReference(long eliId, long ruleId, Timestamp chOn, String merchandiseHierarchyGroupIDQualifier,
        String merchandiseHierarchyGroupID)
    {
        super(eliId, ruleId, chOn);
        this.merchandiseHierarchyGroupIDQualifier = merchandiseHierarchyGroupIDQualifier;
        this.merchandiseHierarchyGroupID = merchandiseHierarchyGroupID;
    }


    @Override
    public String toString()
    {
        // Adds the group fields, under the labels nodeIdQual and nodeId, to the parent's text.
        String parent = super.toString();
        return parent + ", nodeIdQual=" + merchandiseHierarchyGroupIDQualifier + ", nodeId=" + merchandiseHierarchyGroupID;
    }

}
