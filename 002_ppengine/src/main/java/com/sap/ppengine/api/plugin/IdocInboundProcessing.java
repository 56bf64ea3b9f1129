package com.sap.ppengine.api.plugin;

import com.sap.ppengine.core.Context;

import java.util.List;
import java.util.Map;

import org.springframework.messaging.Message;
import org.springframework.plugin.core.Plugin;

public interface IdocInboundProcessing extends Plugin<String> {

	/** Do adjustments on the idoc data and context based on the idoc message directly after
	 *  the idoc message was created from the provided input. The provided idoc message represents
	 *  the idoc type ZPRIC1M1 and you can adopt the values accordingly.
	 * @param context - the determination context that can be adjusted
	 * @param message - idoc message that is created from the input and can be adjusted
	 */
	void beforeIDocProcessing(Context context, Message<Map<String,Object>> message);

	/** Do adjustments on the list of determination results based on the idoc message directly after
	 *  the list was created from the processing of the input specified as message. The provided
	 *  message is still unchanged from the input (original idoc message).
	 * @param context - the determination context that can be adjusted
	 * @param inputMessage - idoc message created from the input and not changed
	 * @param outputList - determination results created from the idoc message before sending the output
	 * @param outputEntryType - type of the result entries (depends on the pricing procedure, typically a Determination type)
	 */
	void afterIDocProcessing(Context context, Message<Map<String,Object>> inputMessage, List<?> outputList, Class<?> outputEntryType);
}
