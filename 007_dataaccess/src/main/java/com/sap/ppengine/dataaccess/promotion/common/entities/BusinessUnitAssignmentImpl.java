/*
 * JPA entity, cached by EclipseLink, that maps one promotion to one business unit; the embedded
 * key holds both IDs and the getters read them from it.
 */
package com.sap.ppengine.dataaccess.promotion.common.entities;

import com.sap.ppengine.dataaccess.promotion.entities.BusinessUnitAssignment;

import javax.persistence.Cacheable;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.eclipse.persistence.annotations.Cache;

/**
 * Mapping of promotion to business units.
 *
 */
@Entity
@Table(name = DBTables.PROMO_BU)
@Cache
@Cacheable(true)
public class BusinessUnitAssignmentImpl extends AbstractEntityImpl implements BusinessUnitAssignment {
	
	/**
	 * PK of target database table
	 */
	@EmbeddedId
	protected BusinessUnitAssignmentKeyImpl key;
	
	@Override
	public BusinessUnitAssignmentKeyImpl getKey() {
		return key;
	}
	
	public void setKey(BusinessUnitAssignmentKeyImpl key) {
		this.key = key;
	}
	
	@Override
	public long getPromotionID() {
		// Both key-based getters throw a NullPointerException until setKey has been called.
		return key.getPromotionID();
	}
	
	@Override
	public String getBusinessUnitID() {
		return key.getBusinessUnitID();
	}
}
