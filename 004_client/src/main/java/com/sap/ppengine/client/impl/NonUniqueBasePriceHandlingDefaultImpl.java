/*
 * Default handling used when a base price lookup does not yield exactly one price. It supports
 * only the strategy value "SAP00" and never selects a price: every call throws
 * InvalidNumberOfBasePricesException, whose message reports the row count and the key fields.
 */
package com.sap.ppengine.client.impl;

import com.sap.ppengine.api.plugin.NonUniqueBasePriceHandling;
import com.sap.ppengine.client.BasePriceKeyTemplate;
import com.sap.ppengine.core.Context;
import com.sap.ppengine.dataaccess.baseprice.entities.BasePrice;

import java.util.List;

public class NonUniqueBasePriceHandlingDefaultImpl implements NonUniqueBasePriceHandling {
    
    private static final String SAP00_DEFAULT = "SAP00";
    
    @Override
    public boolean supports(String nonUniqueBasePriceHandlingStrategy) {
        return SAP00_DEFAULT.equals(nonUniqueBasePriceHandlingStrategy);
    }
    @Override
    public BasePrice handleDeterminationBasePrice(List<BasePrice> bps, Context context, BasePriceKeyTemplate priceToBeDetermined) throws InvalidNumberOfBasePricesException {
        // The bulk path passes null when no row matched, which is reported as 0.
        final int size;
        if (bps == null) {
            size = 0;
        } else {
            size = bps.size();
        }
        // Always throws, so the BasePrice return type is never used. The message includes product,
        // business unit, unit, timestamp, price type and net flag.
        throw new InvalidNumberOfBasePricesException("Invalid number of base prices read (expected 1 but actual " + size + ") for itemId=" + priceToBeDetermined.getProductId() +
                        " buUnit:" + priceToBeDetermined.getBusinessUnitId() + " uom:" + priceToBeDetermined.getUomCode() + " timestamp:" + priceToBeDetermined.getTimeStamp() + " priceTypeCode:" + priceToBeDetermined.getPriceTypeCode() + " net:" +
                        priceToBeDetermined.isNetPrice());
    }


}
