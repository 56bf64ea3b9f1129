/*
 * Reports two feature flags from the calc-engine config map in the context, treating a missing map
 * or missing entry as disabled.
 */
package com.sap.ppengine.calcengine_gk;

import com.sap.ppengine.api.plugin.FeatureCheck;
import com.sap.ppengine.core.Context;
import com.sap.ppengine.core.ContextParameters;

import java.util.Map;

import org.springframework.core.annotation.Order;

@Order(value=0)
public class FeatureCheckImpl implements FeatureCheck {

	public boolean isMerchandiseSetEnabled(Context context) {
		Map<?,?> configParameters = (Map<?, ?>) context.getParameter(ContextParameters.SAP_CALCENGINE_CONFIG);
		
		// A missing key gives String.valueOf "null", which parseBoolean reads as false, so only
		// "true" in any letter case, after trimming, enables it.
		return configParameters !=null && Boolean.parseBoolean(String.valueOf(configParameters.get("merchandiseSetsEnabled")).trim());
	}

	

	@Override
	public boolean isAllowZeroRebateEnabled(Context context) {
		Map<?,?> configParameters = (Map<?, ?>) context.getParameter(ContextParameters.SAP_CALCENGINE_CONFIG);
		
		// Parsed the same way as merchandiseSetsEnabled.
		return configParameters !=null && Boolean.parseBoolean(String.valueOf(configParameters.get("allowZeroRebate")).trim());
		
	}
}
