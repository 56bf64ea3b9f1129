package com.sap.ppengine.api.plugin;

import com.sap.ppengine.api.NonFilterPlugin;
import com.sap.ppengine.client.dto.PriceCalculate;
import com.sap.ppengine.core.Context;

/** Interface implemented by plugin implementers that enables to populate/prefetch the caches in promotion service
 *  with data used for processing.
 */
public interface PromotionServiceInitialization extends NonFilterPlugin {

	/** Cache values that will be used for the processing of the idoc message.
	 * 
	 * @param determinationInput - idoc message containing the input for the determination request
	 * @param context - determination context that defines behavior of the processing 
	 */
	void prefetch(PriceCalculate determinationInput, Context context);
}
