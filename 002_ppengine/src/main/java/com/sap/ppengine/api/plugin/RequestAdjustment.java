package com.sap.ppengine.api.plugin;

import com.sap.ppengine.api.NonFilterPlugin;
import com.sap.ppengine.client.dto.PriceCalculate;
import com.sap.ppengine.core.Context;

/**
 * Plugin interface that can be used to adjust determination request based on the given input.
 * This adjustment takes place after the idoc message is ready as the context is created and prior to validation.
 *
 */
public interface RequestAdjustment extends NonFilterPlugin {

	/** Adjust the determination request based on the given input. Note that the adjustment takes place
	 *  after the validation has taken place. So consider for example an additional validation here as well.
	 * @param input - idoc message to adjust based on the request
	 * @param context - the determination request specified the empty context for adding parameters
	 */
	void adjust(PriceCalculate input, Context context);
}
