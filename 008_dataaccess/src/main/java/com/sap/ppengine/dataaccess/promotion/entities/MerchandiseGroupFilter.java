/*
 * Holds an immutable pair of strings, a merchandise hierarchy group ID qualifier and a group ID,
 * as filter criteria. Equality and hashing cover both fields, so two filters with the same pair
 * act as one key in hash-based collections; either field may be null.
 */
package com.sap.ppengine.dataaccess.promotion.entities;

/**
 * Merchandise Group Filter holds the filter criteria to find promotions that match Merchandise Hierarchy Group
 * Identifier Qualifier and Merchandise Hierarchy Group Identifier.
 */
public class MerchandiseGroupFilter {
    private final String merchandiseHierarchyGroupIDQualifier;
    private final String merchandiseHierarchyGroupID;

    /**
     * No null or format checks are made, so nulls are stored as given.
     */
    public MerchandiseGroupFilter(String merchandiseHierarchyGroupIDQualifier, String merchandiseHierarchyGroupID){
        this.merchandiseHierarchyGroupIDQualifier = merchandiseHierarchyGroupIDQualifier;
        this.merchandiseHierarchyGroupID = merchandiseHierarchyGroupID;
    }

    public String getMerchandiseHierarchyGroupIDQualifier() {
        return merchandiseHierarchyGroupIDQualifier;
    }

    public String getMerchandiseHierarchyGroupID() {
        return merchandiseHierarchyGroupID;
    }


    @Override
    public String toString() {
        // For qualifier "Q" and ID "G" this yields "(Q, G)"; a null field prints as "null".
        return "(" + merchandiseHierarchyGroupIDQualifier + ", " +
                merchandiseHierarchyGroupID + ")";
    }


    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Null fields hash as 0, so with both null the result is 31 * (31 * 1 + 0) + 0 = 961.
        result = prime * result + ((merchandiseHierarchyGroupID == null) ? 0 : merchandiseHierarchyGroupID.hashCode());
        result = prime * result
                + ((merchandiseHierarchyGroupIDQualifier == null) ? 0 : merchandiseHierarchyGroupIDQualifier.hashCode());
        return result;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Comparing classes rather than using instanceof means a subclass instance never equals
        // this class.
        if (getClass() != obj.getClass())
            return false;
        MerchandiseGroupFilter other = (MerchandiseGroupFilter) obj;
        // A null field equals only another null, keeping equals consistent with hashCode.
        if (merchandiseHierarchyGroupID == null) {
            if (other.merchandiseHierarchyGroupID != null)
                return false;
        } else if (!merchandiseHierarchyGroupID.equals(other.merchandiseHierarchyGroupID))
            return false;
        if (merchandiseHierarchyGroupIDQualifier == null) {
            if (other.merchandiseHierarchyGroupIDQualifier != null)
                return false;
        } else if (!merchandiseHierarchyGroupIDQualifier.equals(other.merchandiseHierarchyGroupIDQualifier))
            return false;
        return true;
    }




}
