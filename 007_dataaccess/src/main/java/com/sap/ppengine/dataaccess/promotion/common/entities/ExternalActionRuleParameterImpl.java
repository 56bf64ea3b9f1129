/*
 * JPA entity, cached by EclipseLink, for one external action parameter row: the embedded key
 * carries the parameter ID and the entity adds its value.
 */
package com.sap.ppengine.dataaccess.promotion.common.entities;

import com.sap.ppengine.dataaccess.promotion.entities.ExternalActionRuleParameter;

import javax.persistence.Cacheable;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.eclipse.persistence.annotations.Cache;

@Entity
@Table(name = DBTables.EXTERNAL_ACTION_PARM)
@Cacheable(true)
@Cache
@NoChangedOnCheck
public class ExternalActionRuleParameterImpl extends ChangeAwareEntity implements ExternalActionRuleParameter {
	/**
	 * Primary key.
	 */
	@EmbeddedId
	private ExternalActionRuleParameterKeyImpl key;

	/**
	 * Value of the parameter.
	 */
	@Column(name = "PARM_VALUE", length = 60)
	private String value;

	@Override
	public String getParameterID() {
		// Reads the ID from the key, so it throws a NullPointerException while no key has been
		// set.
		return getKey().getParameterID();
	}

	@Override
	public String getValue() {
		return value;
	}

	@Override
	public void setValue(final String value) {
		this.value = value;
	}

	@Override
	public ExternalActionRuleParameterKeyImpl getKey() {
		return key;
	}

	public void setKey(ExternalActionRuleParameterKeyImpl key) {
		this.key = key;
	}
}
