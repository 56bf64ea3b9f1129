/*
 * JPA entity for EX price derivation rules, which name an external action and own its parameter
 * and text rows. Both child lists join on MANDT and the price rule ID, cascade every operation,
 * delete rows removed from the lists and are batch fetched with an EXISTS subquery.
 * getSubEntityCollections exposes both lists, together with any change-aware extensions, to
 * callers that walk sub entities.
 */
package com.sap.ppengine.dataaccess.promotion.common.entities;

import com.sap.ppengine.dataaccess.promotion.entities.ExternalActionPriceDerivationRule;
import com.sap.ppengine.dataaccess.promotion.entities.ExternalActionRuleParameter;
import com.sap.ppengine.dataaccess.promotion.entities.ExternalActionRuleText;

import java.util.Collection;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.OneToMany;

import org.apache.commons.lang3.tuple.Pair;
import org.eclipse.persistence.annotations.BatchFetch;
import org.eclipse.persistence.annotations.BatchFetchType;

/**
 * Price derivation rule delegating the calculation to an external action identified by {@code externalActionId}.
 *
 */
@Entity
@DiscriminatorValue("EX")
public class ExternalActionPriceDerivationRuleImpl extends PriceDerivationRuleImpl implements ExternalActionPriceDerivationRule {
	
	/**
	 * ID of the external action.
	 */
	@Column(name = ColumnNames.EXT_ACTION_ID, length = 60)
	private String externalActionId;
	
	/**
	 * Parameters of the external action.
	 */
	@OneToMany(targetEntity = ExternalActionRuleParameterImpl.class, cascade = CascadeType.ALL, orphanRemoval = true)
	@JoinColumns({
			@JoinColumn(name = ColumnNames.MANDT, referencedColumnName = ColumnNames.MANDT),
			@JoinColumn(name = ColumnNames.PRICE_RULE_ID, referencedColumnName = ColumnNames.PRICE_RULE_ID) })
	@BatchFetch(BatchFetchType.EXISTS)
	private List<ExternalActionRuleParameterImpl> parameters;
	
	/**
	 * Texts of this action.
	 */
	@OneToMany(targetEntity = ExternalActionRuleTextImpl.class, cascade = CascadeType.ALL, orphanRemoval = true)
	@JoinColumns({
			@JoinColumn(name = ColumnNames.MANDT, referencedColumnName = ColumnNames.MANDT),
			@JoinColumn(name = ColumnNames.PRICE_RULE_ID, referencedColumnName = ColumnNames.PRICE_RULE_ID) })
	@BatchFetch(BatchFetchType.EXISTS)
	private List<ExternalActionRuleTextImpl> texts;
	
	@Override
	public List<Pair<Class<? extends ChangeAwareEntity>, Collection<? extends ChangeAwareEntity>>> getSubEntityCollections() {
		// The inherited list is a mutable ArrayList that already holds any extension-based pairs;
		// the two fixed child collections are appended after them.
		List<Pair<Class<? extends ChangeAwareEntity>, Collection<? extends ChangeAwareEntity>>> result = super.getSubEntityCollections();
		// Pairs are added even when a list is null, so consumers of the result must accept a null
		// collection.
		result.add(Pair.<Class<? extends ChangeAwareEntity>, Collection<? extends ChangeAwareEntity>> of(ExternalActionRuleParameterImpl.class, parameters));
		result.add(Pair.<Class<? extends ChangeAwareEntity>, Collection<? extends ChangeAwareEntity>> of(ExternalActionRuleTextImpl.class, texts));
		return result;
	}
	
	@Override
	public String getExternalActionId() {
		return externalActionId;
	}
	
	@Override
	public List<ExternalActionRuleParameter> getParameters() {
		// The double cast returns the same list object under the interface type, so changes made
		// through it reach the mapped collection; no copy is made.
		return (List<ExternalActionRuleParameter>) ((List<?>) parameters);
	}
	
	@Override
	public List<ExternalActionRuleText> getTexts() {
		return (List<ExternalActionRuleText>) ((List<?>) texts);
	}
	
	@Override
	public void setExternalActionId(final String externalActionId) {
		this.externalActionId = externalActionId;
	}
	
	/**
	 * Stores the given list itself. Because of orphan removal, entries dropped from this relation
	 * are deleted from the table.
	 */
	public void setTexts(final List<ExternalActionRuleTextImpl> texts) {
		this.texts = texts;
	}
	
	public void setParameters(final List<ExternalActionRuleParameterImpl> parameters) {
		this.parameters = parameters;
	}
}
