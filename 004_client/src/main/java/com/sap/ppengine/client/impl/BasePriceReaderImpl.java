/*
 * Reads base prices for a map from price key info to line items and returns one
 * BasePriceForLineItems per map entry, in the map's iteration order. readBasePricesForLineItems
 * uses per-key lookups when the map has fewer entries than bulkAccessItemThreshold. Otherwise it
 * runs one bulk query over all product ids and units of measure, groups the rows by product and
 * unit, and matches them back to each key. Whenever a key does not yield exactly one price, the
 * NonUniqueBasePriceHandling plugin selected by strategyForOverlappingPrices must return the price
 * or throw, and it receives the current Context. The service, plugin access and context provider
 * are injected through setters and must be set before reading.
 */
package com.sap.ppengine.client.impl;

import com.sap.ppengine.api.PluginAccess;
import com.sap.ppengine.api.plugin.NonUniqueBasePriceHandling;
import com.sap.ppengine.client.BasePriceKeyTemplate;
import com.sap.ppengine.client.BasePriceReader;
import com.sap.ppengine.client.dto.LineItemDomainSpecific;
import com.sap.ppengine.core.Context;
import com.sap.ppengine.core.ContextProvider;
import com.sap.ppengine.dataaccess.baseprice.BasePriceService;
import com.sap.ppengine.dataaccess.baseprice.entities.BasePrice;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.tuple.Pair;
import org.springframework.beans.factory.annotation.Required;

/**
 * Implements BasePriceReader. Decides between bulk and single access depending on bulkAccessItemThreshold. Forwards to BasePriceService to read the Base Prices. Also invokes
 * the NonUniqueBasePriceHandling plugin in case the access via BasePriceService does not return exactly one base price per base price key.
 * 
 */
public class BasePriceReaderImpl implements BasePriceReader {

    /**
     * From this number of items on bulk access is used
     */
    private int bulkAccessItemThreshold = 10;

    /**
     * Source of the price rows for both the single and the bulk path.
     */
    private BasePriceService basePriceService;

    /**
     * Finds the NonUniqueBasePriceHandling implementation to call, filtered by
     * strategyForOverlappingPrices.
     */
    private PluginAccess pluginAccess;

    /**
     * Filter value used to select the NonUniqueBasePriceHandling plugin
     */
    private String strategyForOverlappingPrices = "SAP00";

    /**
     * Supplies the Context that is passed to the plugin; it is read only when a key does not match
     * exactly one price.
     */
    private ContextProvider contextProvider;

    public BasePriceReaderImpl() {
    }


    @Override
    public Collection<BasePriceForLineItems> readBasePricesForLineItems(final Map<BasePriceInfo, List<LineItemDomainSpecific>> neededBasePrices)  throws InvalidNumberOfBasePricesException {
        // The comparison is strict. With the default of 10, 9 keys use single access and 10 keys
        // use bulk access. An empty map uses single access and yields an empty list, unless the
        // threshold is 0, in which case every call goes to bulk access.
        return neededBasePrices.size() < getBulkAccessItemThreshold() ? readBasePricesViaSingleAccess(neededBasePrices) : readBasePricesViaBulkAccess(neededBasePrices);
    }

    /**
     * Makes one service call per map entry, so the cost grows linearly with the number of distinct
     * keys.
     */
    protected List<BasePriceForLineItems> readBasePricesViaSingleAccess(final Map<BasePriceInfo, List<LineItemDomainSpecific>> neededBasePrices)  throws InvalidNumberOfBasePricesException {
        final List<BasePriceForLineItems> result = new ArrayList<>(neededBasePrices.size());
        for (final Map.Entry<BasePriceInfo, List<LineItemDomainSpecific>> neededBasePrice : neededBasePrices.entrySet()) {
            final BasePriceInfo bpInfo = neededBasePrice.getKey();
            // The price type code does not narrow the service query; getBasePrice only puts it
            // into the key template handed to the plugin.
            BasePrice bp = getBasePrice(bpInfo.getProductId(), bpInfo.getBusinessUnitId(), bpInfo.getBusinessUnitType(), bpInfo.isNetPrice(), bpInfo.getPriceTypeCode(), bpInfo.getUomCode(),
                            bpInfo.getTimeStamp());
            result.add(new BasePriceForLineItems(neededBasePrice.getValue(), bp.getPriceAmt(), bp.getCondSprUnit(), bp.getCurrencyCode(), bp.getCurrencyScale()));

        }
        return result;
    }

    /**
     * @throws InvalidNumberOfBasePricesException
     */
    protected BasePrice getBasePrice(String itemId, String businessUnitId, String businessUnitType, boolean isNetPrice, String priceTypeCode, String uom, Timestamp timestamp)
                    throws InvalidNumberOfBasePricesException {
        // The query uses product, business unit, business unit type, net flag, unit and timestamp,
        // but not the price type code.
        List<BasePrice> bps = getBasePriceService().getBasePriceForProduct(itemId, businessUnitId, businessUnitType, isNetPrice, uom, timestamp);
        // Zero rows and several rows both go to the plugin; only exactly one row is returned
        // directly.
        if (bps.size() != 1) {
            // The final flag is true on this single-access path, while the bulk path passes false.
            BasePriceKeyTemplate basePriceToBeDetermined = new BasePriceKeyTemplateImpl(itemId, businessUnitId, businessUnitType, isNetPrice, priceTypeCode, uom, timestamp, true); 
            // With the default strategy "SAP00" handled by NonUniqueBasePriceHandlingDefaultImpl,
            // this branch ends in InvalidNumberOfBasePricesException instead of a price.
            return getPluginAccess().callWithFilterChecked(NonUniqueBasePriceHandling.class, strategyForOverlappingPrices, handling ->
                                            handling.handleDeterminationBasePrice(bps, getContext(), basePriceToBeDetermined));
        } else {
            return bps.get(0);
        }
    }

    /**
     * The query covers the cross product of all product ids and all units. For example, keys
     * (A,PC) and (B,KG) also fetch rows for (A,KG) and (B,PC), and those rows are never looked up.
     */
    protected Collection<BasePriceForLineItems> readBasePricesViaBulkAccess(final Map<BasePriceInfo, List<LineItemDomainSpecific>> neededBasePrices)  throws InvalidNumberOfBasePricesException  {
        // business unit, net flag and time stamp are taken from the first entry
        boolean first = true;
        // Stays EMPTY only when the map is empty; the service is then called with empty id and
        // unit sets.
        BasePriceInfo commonBPInfo = BasePriceInfo.EMPTY;
        // Sets remove duplicate ids and units, so keys that differ only in other fields add
        // nothing to the query.
        final Set<String> itemIds = new HashSet<>(neededBasePrices.size());
        final Set<String> uoms = new HashSet<>();
        for (final Map.Entry<BasePriceInfo, List<LineItemDomainSpecific>> neededBasePrice : neededBasePrices.entrySet()) {
            if (first) {
                first = false;
                commonBPInfo = neededBasePrice.getKey();
            }
            itemIds.add(neededBasePrice.getKey().getProductId());
            uoms.add(neededBasePrice.getKey().getUomCode());
        }
        final List<BasePrice> basePricesForProducts = getBasePriceService().getBasePricesForProducts(itemIds, commonBPInfo.getBusinessUnitId(), commonBPInfo.getBusinessUnitType(),
                        commonBPInfo.isNetPrice(), uoms, commonBPInfo.getTimeStamp());
        return mapBasePricesToLineItems(neededBasePrices, basePricesForProducts);
    }

    /**
     * First indexes every returned row by (item id, unit), then resolves each needed key against
     * that index.
     */
    private List<BasePriceForLineItems> mapBasePricesToLineItems(final Map<BasePriceInfo, List<LineItemDomainSpecific>> neededBasePrices,
                    final List<BasePrice> basePricesForProducts) throws InvalidNumberOfBasePricesException{
        final Map<Pair<String, String>, List<BasePrice>> basePricesPerProdUom = new HashMap<>();
        for (final BasePrice price : basePricesForProducts) {
            // Pair compares and hashes by both values, so rows with equal item id and unit share
            // one bucket.
            Pair<String, String> key = Pair.of(price.getItemID(), price.getUnitOfMeasureCode());
            List<BasePrice> nonUniqueBasePrices = basePricesPerProdUom.get(key);
            if (nonUniqueBasePrices != null) {
                nonUniqueBasePrices.add(price);
            } else {
                final List<BasePrice> prices = new ArrayList<>(1);
                prices.add(price);
                basePricesPerProdUom.put(key, prices);
            }
        }
        final List<BasePriceForLineItems> result = new ArrayList<>(neededBasePrices.size());
        for (final Map.Entry<BasePriceInfo, List<LineItemDomainSpecific>> neededBasePrice : neededBasePrices.entrySet()) {
            final BasePriceInfo bPInfo = neededBasePrice.getKey();
            // Yields null when the bulk query returned no row for this product and unit.
            final List<BasePrice> foundPrices = basePricesPerProdUom.get(Pair.of(bPInfo.getProductId(), bPInfo.getUomCode()));
            BasePrice foundPrice = null;
            // A missing bucket and a bucket with two or more rows are both resolved by the plugin;
            // a null list is passed to it unchanged.
            if (foundPrices == null || foundPrices.size() != 1) {
            	// Unlike the single path, the final flag here is false.
            	BasePriceKeyTemplate basePriceToBeDetermined = new BasePriceKeyTemplateImpl(bPInfo.getProductId(), bPInfo.getBusinessUnitId(), bPInfo.getBusinessUnitType(), bPInfo.isNetPrice(), bPInfo.getPriceTypeCode(), bPInfo.getUomCode(), bPInfo.getTimeStamp(), false); 
                foundPrice = getPluginAccess().callWithFilterChecked(NonUniqueBasePriceHandling.class, strategyForOverlappingPrices, handling ->
                                                handling.handleDeterminationBasePrice(foundPrices, getContext(), basePriceToBeDetermined));
            } else {
                foundPrice = foundPrices.get(0);
            }

            // Each map entry contributes exactly one result, carrying its own line items.
            result.add(new BasePriceForLineItems(neededBasePrice.getValue(), foundPrice.getPriceAmt(), foundPrice.getCondSprUnit(), foundPrice.getCurrencyCode(), foundPrice.getCurrencyScale()));
        }
        return result;
    }

    public int getBulkAccessItemThreshold() {
        return bulkAccessItemThreshold;
    }

    /**
     * Negative values are silently ignored and the previous threshold stays. A value of 0 sends
     * every call to bulk access.
     */
    public void setBulkAccessItemThreshold(int value) {
        if (value >= 0) {
            bulkAccessItemThreshold = value;
        }
    }

    public BasePriceService getBasePriceService() {
        return basePriceService;
    }

    public void setBasePriceService(BasePriceService basePriceService) {
        this.basePriceService = basePriceService;
    }

    public PluginAccess getPluginAccess() {
        return pluginAccess;
    }

    public void setPluginAccess(PluginAccess pluginAccess) {
        this.pluginAccess = pluginAccess;
    }

    public String getStrategyForOverlappingPrices() {
        return strategyForOverlappingPrices;
    }

    public void setStrategyForOverlappingPrices(String strategyForOverlappingPrices) {
        this.strategyForOverlappingPrices = strategyForOverlappingPrices;
    }

    /**
     * Called only inside the plugin lambdas, so contextProvider is needed only when a key does not
     * yield exactly one price.
     */
    protected  Context getContext() {
        return contextProvider.getContext();
    }

    public ContextProvider getContextProvider() {
        return contextProvider;
    }

    @Required
    public void setContextProvider(ContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }
}
