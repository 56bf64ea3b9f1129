package com.sap.ppengine.api.plugin;

import com.sap.ppengine.api.NonFilterPlugin;
import com.sap.ppengine.client.dto.PriceCalculateResponse;
import com.sap.ppengine.core.Context;

/**
 * Plugin interface that can be used to adjust determination response before it will be send to the caller/client.
 * This adjustment takes place prior to posting the message on the queue.
 *
 * Note that the adjustment takes place at the end of the processing no futher changes to the context
 * are taken into account for the message returned to the client.
 *
 */
public interface ResponseAdjustment  extends NonFilterPlugin {

    /** Adjust the idoc message based on the given context. Note the context adjustment is no more reflected
     * in the response message, if changes are done in regards to the context they will not take effect in the
     * outbound message.
     *
     * @param output - response idoc message to adjust prior to send to the client
     * @param context - the determination context
     */
    void adjust(PriceCalculateResponse output, Context context);

}
