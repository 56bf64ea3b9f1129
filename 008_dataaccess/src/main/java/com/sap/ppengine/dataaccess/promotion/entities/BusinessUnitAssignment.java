package com.sap.ppengine.dataaccess.promotion.entities;

/**
 * Business Unit Assignment Entity to define which promotion is applied to which business unit.
 **/
public interface BusinessUnitAssignment extends AbstractEntity {
    /**
     * @return Promotion Identifier
     */
    long getPromotionID();

    /**
     * @return Business Unit Identifier
     */
    String getBusinessUnitID();
}
