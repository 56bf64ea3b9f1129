package com.sap.ppengine.idocinbound.baseprice;

import com.sap.ppengine.dataaccess.baseprice.common.entities.BasePriceImpl;

import java.util.List;

import org.springframework.messaging.support.GenericMessage;
import org.springframework.transaction.annotation.Transactional;

public interface BasePriceInboundProcessor {

    String process(GenericMessage<Object> message);

    /**
     * Writes a list of {@link BasePriceImpl} price lists to the data layer. Every inner
     * list contains prices of a top-level segment. All top-level segments are
     * processed in one database transaction.
     *
     * @param oldPriceLists  price lists from the DB, corresponding to the same price
     *                       keys as the new prices
     * @param basePricesPerTopSegments the new prices
     */
    @Transactional
    void overwriteOldPrices(List<List<BasePriceImpl>> oldPriceLists,
                            List<List<BasePriceImpl>> basePricesPerTopSegments);
}
