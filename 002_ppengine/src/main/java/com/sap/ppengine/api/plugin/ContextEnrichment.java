package com.sap.ppengine.api.plugin;

import com.sap.ppengine.api.NonFilterPlugin;
import com.sap.ppengine.client.dto.PriceCalculate;
import com.sap.ppengine.core.Context;

/**
 * Plugin interface that can be used to adjust determination context based on the given input.
 * This adjustment takes place already at start of processing as the context is created.
 *
 */
public interface ContextEnrichment extends NonFilterPlugin {

	/** Adjust the context based on the given input. Note that the context adjustment takes place
	 *  before the idoc message is created from the provided input. So only adjustments to the
	 *  context can be made here.
	 * @param context - the determination context that can be adjusted
	 * @param input - idoc message that is created from the input
	 */
	void enrichContext(Context context, PriceCalculate input);
}
