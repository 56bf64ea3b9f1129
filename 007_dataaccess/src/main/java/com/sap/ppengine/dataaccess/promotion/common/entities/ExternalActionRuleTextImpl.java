/*
 * JPA entity holding one localized text of an external action rule, identified by an embedded key
 * that supplies the text and language codes; the text column holds up to 255 characters.
 */
package com.sap.ppengine.dataaccess.promotion.common.entities;

import com.sap.ppengine.dataaccess.promotion.entities.ExternalActionRuleText;

import javax.persistence.Cacheable;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.eclipse.persistence.annotations.Cache;

/**
 * Implementation of External Action Rule Text Entity.
 * 
 */
@Entity
@Table(name = DBTables.EXTERNAL_ACTION_TEXT)
@Cacheable
@Cache
@NoChangedOnCheck
public class ExternalActionRuleTextImpl extends ChangeAwareEntity implements ExternalActionRuleText {

	/**
	 * Composite primary key; both code getters read from it.
	 */
	@EmbeddedId
	private ExternalActionRuleTextKeyImpl key;

	@Column(name = "TEXT_VALUE", length = 255)
	private String text;

	public ExternalActionRuleTextImpl() {
		super();
	}

	/**
	 * Delegates to the key, so it throws NullPointerException until setKey has been called with a
	 * non-null key.
	 */
	public String getTextCode() {
		return getKey().getTextCode();
	}

	@Override
	public String getLanguageCode() {
		return getKey().getLanguageCode();
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	@Override
	public ExternalActionRuleTextKeyImpl getKey() {
		return key;
	}

	public void setKey(ExternalActionRuleTextKeyImpl key) {
		this.key = key;
	}
}
