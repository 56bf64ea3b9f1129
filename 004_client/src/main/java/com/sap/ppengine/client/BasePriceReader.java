/*
 * Contract for resolving base prices: callers pass each lookup key mapped to the line items that
 * need that price, and get back the prices grouped with those items.
 */
package com.sap.ppengine.client;

import com.sap.ppengine.client.dto.LineItemDomainSpecific;
import com.sap.ppengine.client.impl.BasePriceForLineItems;
import com.sap.ppengine.client.impl.BasePriceInfo;
import com.sap.ppengine.client.impl.InvalidNumberOfBasePricesException;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface BasePriceReader
{

    Collection<BasePriceForLineItems> readBasePricesForLineItems(Map<BasePriceInfo, List<LineItemDomainSpecific>> neededBasePrices)
        throws InvalidNumberOfBasePricesException;

}
