package com.sap.ppengine.core.impl;

import com.sap.ppengine.core.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ContextImpl implements Context {

	/**
	 * mapping parameterName to parameter value
	 */
	private Map<String, Object>	parameters			= new HashMap<>();

	/**
	 * List of language codes for allowed requested languages
	 */
	private List<String>		requestedLanguages	= Collections.emptyList();

	/**
	 * Collection of promotion rules that are consistent with assortment selections
	 */
	private final Set<Long>		consistentPromoRules	= new HashSet<>();

	/**
	 * Applicative mode of calculation to be run.
	 */
	private String calculationMode;
	/**
	 * Readonly transaction hint 
	 */
	private boolean readOnlyTx; 

	/**
	 * Can be used to force result of the calculation algorithm
	 */	
	private boolean enforceResult;
	public boolean isEnforceResult() {
		return enforceResult;
	}

	public void setEnforceResult(final boolean enforceResult) {
		this.enforceResult = enforceResult;
	}

	@Override
	public void setParameter(final String name, final Object value) {
		parameters.put(name, value);
	}

	@Override
	public Object getParameter(final String parameterName) {
		return parameters.get(parameterName);
	}

	public Map<String, Object> getParameters() {
		return parameters;
	}

	public void setParameters(final Map<String, Object> parameters) {
		this.parameters = parameters;
	}

	public List<String> getRequestedLanguages() {
		return requestedLanguages;
	}

	public void setRequestedLanguages(final List<String> requestedLanguages) {
		this.requestedLanguages = requestedLanguages;
	}

	public void setCalculationMode(final String calculationMode) {
		this.calculationMode = calculationMode;
	}

	public String getCalculationMode() {
		return calculationMode;
	}

	public boolean isReadOnlyTx() {
		return readOnlyTx;
	}
	
	public void setReadOnlyTx(boolean mode) {	
		readOnlyTx = mode;
	}

	public Set<Long> getConsistentPromoRules() {
		return consistentPromoRules;
	}
}
