package com.sap.ppengine.api.plugin;

import com.sap.ppengine.dataaccess.promotion.entities.Promotion;

import java.util.List;
import java.util.Map;

import org.springframework.plugin.core.Plugin;

public interface PromoInboundMapping extends Plugin<String> {

    /** Do an adjustment on the promotion entries fields based on the received custom fields and composite fields data in the received idoc message.
     * @param data   - the custom fields and composite fields map
     * @param result - the list of Promotion entries to be persisted in inbound processing. Depending on the type of promotion extensions may need to be used instead of just Promotion
     */
    void adjust(Map<String, Object> data, List<? extends Promotion> result);
}
