/*
 * Prepares a Context by writing each entry of a configured map into it as a parameter under that
 * entry's key.
 */
package com.sap.ppengine.core.impl;

import com.sap.ppengine.core.Context;

import java.util.Map;

import org.springframework.beans.factory.annotation.Required;

public class ByImmutableValuesContextInitializerImpl extends AbstractContextInitializer {
	private Map<String /* key */, Object /* context/value */> initValues;

	@Override
	public void initialize(final Context context) {
		// set fixed values
		for (final Map.Entry<String, Object> entry : initValues.entrySet()) {
			// Values are stored as given, in the map's iteration order, and initValues must be
			// non-null here.
			context.setParameter(entry.getKey(), entry.getValue());
		}
	}

	public Map<String, Object> getInitValues() {
		return initValues;
	}

	@Required
	public void setInitValues(final Map<String, Object> initValues) {
		this.initValues = initValues;
	}
}
