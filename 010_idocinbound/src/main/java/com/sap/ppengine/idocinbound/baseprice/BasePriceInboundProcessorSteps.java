package com.sap.ppengine.idocinbound.baseprice;

import com.sap.ppengine.dataaccess.baseprice.entities.BasePrice;

import java.util.List;

import org.springframework.messaging.support.GenericMessage;

/**
 * Steps of base price-idoc-inbound processing.
 */
public interface BasePriceInboundProcessorSteps {

    /**
     * Maps an IDoc to lists of base prices, one list per top-level segment.
     * 
     * @param idoc
     *        the data structure resulting from the parsed IDoc
     * @return a list of base price lists
     */
    List<List<BasePrice>> mapToBasePricesPerSegment(GenericMessage<Object> idoc);

    /**
     * 
     * Writes to the database a list of lists of prices. It redirects the actual
     * writing to the {@linkplain BasePriceInboundProcessor#overwriteOldPrices(List, List)}
     * method, so that it is done into one DB transaction.
     * 
     * @param basePricesPerTopSegments
     *        the new prices
     */
    void overwritePrices(List<List<BasePrice>> basePricesPerTopSegments);
}
