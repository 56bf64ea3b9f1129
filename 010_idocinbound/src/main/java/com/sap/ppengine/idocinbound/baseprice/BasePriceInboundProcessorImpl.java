package com.sap.ppengine.idocinbound.baseprice;

import com.sap.ppengine.api.plugin.IdocInboundProcessing;
import com.sap.ppengine.dataaccess.baseprice.common.entities.BasePriceImpl;
import com.sap.ppengine.dataaccess.baseprice.common.entities.BasePriceKeyImpl;
import com.sap.ppengine.dataaccess.baseprice.common.service.BasePriceServiceInternal;
import com.sap.ppengine.dataaccess.baseprice.entities.BasePrice;
import com.sap.ppengine.idocinbound.common.IdocConstants;
import com.sap.ppengine.idocinbound.common.IdocInboundCommonImpl;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.messaging.Message;
import org.springframework.messaging.support.GenericMessage;
import org.springframework.transaction.annotation.Transactional;

/**
 * Inbound processor for base-price IDocs. It maps each top-level segment to price rows and reads
 * the stored rows those new rows may replace. It then hands old and new rows to the delegate,
 * whose overwriteOldPrices inserts, updates, skips or deletes them in one transaction.
 */
public class BasePriceInboundProcessorImpl extends IdocInboundCommonImpl implements BasePriceInboundProcessor {

    private BasePriceMapper           basePriceMapper;
    private BasePriceServiceInternal  basePriceService;
    private BasePriceInboundProcessor delegate;

    private static final Logger LOG = LoggerFactory.getLogger(BasePriceInboundProcessorImpl.class);

    @Override
    public String process(GenericMessage<Object> message) {
        // Timer and context are set up per message and reset in finally, so a failed message
        // leaves no state behind for the next one.
        try {
            timer.init();
            timer.measure(BasePriceConstants.BEGIN_BASE_PRICE_INBOUND);
            getContextProvider().init();

            @SuppressWarnings("unchecked")
            Message<Map<String, Object>> castMessage = (Message)message;
            Map<String, Object> payload = castMessage.getPayload();
            Map<String, Object> idoc = typeHelper.getMap(payload, IdocConstants.IDOC);
            Map<String, Object> edidc40 = typeHelper.getMap(idoc, IdocConstants.EDI_DC40);
            String iDocType = typeHelper.getString(edidc40, IdocConstants.IDOCTYP);
            // Plugins are filtered by IDoc type. The "before" hook sees only the raw message; the
            // "after" hook also gets the mapped rows and runs only if the write did not throw.
            getPluginAccess().callWithFilter(IdocInboundProcessing.class,
                    iDocType, p -> p.beforeIDocProcessing(getContext(), castMessage));

            List<List<BasePriceImpl>> pricesPerSegments = mapToBasePricesPerSegment(message);
            // write prices to database
            overwritePrices(pricesPerSegments);

            getPluginAccess().callWithFilter(IdocInboundProcessing.class,
                    iDocType, p -> p.afterIDocProcessing(getContext(), castMessage, pricesPerSegments, List.class));

            LOG.info("Processing finished");
            timer.measure(BasePriceConstants.END_BASE_PRICE_INBOUND);
            timer.elapsedTime(BasePriceConstants.BEGIN_BASE_PRICE_INBOUND, BasePriceConstants.END_BASE_PRICE_INBOUND);
            return "IDoc processed successfully";
        } finally {
            getTimer().reset();
            getContextProvider().cleanUp();
        }

    }

    /**
     * Extracts from the IDoc a list of price rows for every top-level segment
     */
    protected List<List<BasePriceImpl>> mapToBasePricesPerSegment(GenericMessage<Object> message) {
        int numberOfPrices = 0;

        timer.measure(BasePriceConstants.BEGIN_BASE_PRICE_MAPPING);
        // @formatter:off
        Map<String, Object> payload             = (Map<String, Object>)message.getPayload();
        Map<String, Object> idoc                = typeHelper.getMap(payload, IdocConstants.IDOC);
        Map<String, Object> edidc40             = typeHelper.getMap(idoc, IdocConstants.EDI_DC40);
        String   idocNumber                     = deleteLeadingZeros(typeHelper.getString(edidc40, IdocConstants.DOCNUM));
        LOG.info("IDoc {} received", idocNumber);
        List<Map<String, Object>> idocPricePackages = typeHelper.getList(idoc, BasePriceConstants.ROP_E1_BASE_PRICE);
        List<List<BasePriceImpl>> allBasePrices        = new ArrayList<>();

        for (Map<String, Object> idocPricePackage : idocPricePackages) {
            List<BasePriceImpl> basePrices = basePriceMapper.mapBasePriceToEntity(idocPricePackage);
            allBasePrices.add(basePrices);
            numberOfPrices += basePrices.size();
            LOG.debug("{} prices of IDoc {} successfully mapped", basePrices.size(), idocNumber);
        }
        // @formatter:on
        timer.measure(BasePriceConstants.END_BASE_PRICE_MAPPING);
        timer.elapsedTime(BasePriceConstants.BEGIN_BASE_PRICE_MAPPING, BasePriceConstants.END_BASE_PRICE_MAPPING);
        LOG.info("All {} base prices mapped", numberOfPrices);

        return allBasePrices;
    }

    /**
     * Writes to the database a list of lists of prices. It redirects the actual
     * writing to the {@linkplain BasePriceInboundProcessor#overwriteOldPrices(List, List)}
     * method, so that it is done into one DB transaction.
     * 
     * @param basePricesPerTopSegments the new prices
     */

    protected void overwritePrices(List<List<BasePriceImpl>> basePricesPerTopSegments) {
        timer.measure(BasePriceConstants.BEGIN_BASE_PRICE_OVERWRITE);
        int records = 0;

        // Old rows of all segments go into one list. asMap later keys them, so a row read for two
        // segments collapses to one entry.
        List<List<BasePriceImpl>> allOldPricesPerIdoc = new ArrayList<>();
        for (List<BasePriceImpl> basePricesPerTopSegment : basePricesPerTopSegments) {
            // get all prices that might become obsolete and read them from DB
            allOldPricesPerIdoc.addAll(readObsoleteBasePrices(basePricesPerTopSegment));
            records += basePricesPerTopSegment.size();
        }
        LOG.info("Writing {} prices to DB....", records);
        // The write goes through the delegate and not through this.overwriteOldPrices. A self-call
        // would not pass the Spring proxy, so the @Transactional on that method would not apply.
        // The delegate must therefore be set before the first message.
        getDelegate().overwriteOldPrices(allOldPricesPerIdoc, basePricesPerTopSegments);
    }

    @Transactional
    /**
     * Stores new prices in the database given also a list of old prices.
     */
    @Override
    public void overwriteOldPrices(List<List<BasePriceImpl>> oldPriceLists, List<List<BasePriceImpl>> newPrices) {
        // converts the list of lists of old prices to a map
        Map<BasePriceKeyImpl, BasePriceImpl> oldPriceMap = asMap(oldPriceLists);

        // deletes and updates are delayed; for updates the old rows are passed
        // along with the new ones.
        List<Pair<BasePriceImpl, BasePriceImpl>> updateWorklist = new ArrayList<>();

        int inserts = 0;
        int skipsIdenticals = 0;

        // The service is prepared before the first persist, remove or merge of this call.
        basePriceService.initializeWrite();

        for (List<BasePriceImpl> newPricesPerSeg : newPrices) {
            for (BasePriceImpl newPrice : newPricesPerSeg) {
                // The entry is removed, not just read. Whatever is left in the map after both
                // loops has no new counterpart and is deleted below.
                BasePriceImpl oldPrice = oldPriceMap.remove(newPrice.getKey());
                if (oldPrice == null) {
                    // no old price => plain insert
                    basePriceService.persistBasePrice(newPrice);
                    inserts++;
                } else if (equalAttributes(oldPrice, newPrice)) {
                    // old price has the same attributes => skip
                    skipsIdenticals++;
                } else {
                    // old price and new one have different attributes => update
                    updateWorklist.add(Pair.of(oldPrice, newPrice));
                }
            }
        }

        // At this point the map size is the number of rows about to be deleted.
        LOG.debug("Number of prices for update={}, insert={}, no action={}, delete={}", updateWorklist.size(), inserts,
                skipsIdenticals, oldPriceMap.size());
        deleteOldPrices(oldPriceMap);
        // Only the new row of each pair is passed on; it carries the same key as the old row it
        // replaces.
        basePriceService.mergeBasePrices(updateWorklist.stream().map(Pair::getRight).collect(Collectors.toList()));
    }

    protected void deleteOldPrices(Map<BasePriceKeyImpl, BasePriceImpl> oldPriceMap) {
        basePriceService.removeBasePrices(new ArrayList<BasePrice>(oldPriceMap.values()));
    }

    /**
     * Converts a list of lists to a map keyed by {@linkplain BasePriceKeyImpl}.
     * 
     * @param oldPriceLists the original prices
     * @return the map
     */
    private Map<BasePriceKeyImpl, BasePriceImpl> asMap(List<List<BasePriceImpl>> oldPriceLists) {
        Map<BasePriceKeyImpl, BasePriceImpl> oldPriceMap = new HashMap<>();
        for (List<BasePriceImpl> oldPriceList : oldPriceLists) {
            for (BasePriceImpl price : oldPriceList) {
                // For a repeated key the later row wins.
                oldPriceMap.put(price.getKey(), price);
            }
        }

        return oldPriceMap;
    }

    /**
     * The rows are already matched by key, so only the value fields are compared here.
     * BigDecimal.equals counts scale, so an old amount of 1.0 against a new 1.00 is not equal and
     * triggers an update.
     */
    protected boolean equalAttributes(BasePriceImpl oldPrice, BasePriceImpl newPrice) {
        // @formatter:off
        return oldPrice.getExpiryDate()        .equals(newPrice.getExpiryDate())
            && oldPrice.getPriceAmt()          .equals(newPrice.getPriceAmt())
            && oldPrice.getCurrencyCode()      .equals(newPrice.getCurrencyCode())
            && oldPrice.getCondSprUnit()       ==      newPrice.getCondSprUnit()
            && oldPrice.getExtensions().equals(newPrice.getExtensions());
        // @formatter:on
    }

    /*********************************************************************/
    /*                     reading of obsolete prices                    */
    /*********************************************************************/

    /**
     * Returns a set of lists of {@linkplain BasePrice} base prices from the DB,
     * that correspond to the price keys of the prices that are to be stored to DB
     * for the given top level segment.
     * 
     * @param basePrices the new prices of one top-level segment, must not be empty
     * @return the prices found on the DB, one list per item and UoM
     */
    protected List<List<BasePriceImpl>> readObsoleteBasePrices(List<BasePriceImpl> basePrices) {
        /**
         * We read from the DB the prices that must be deleted. The deletion criteria
         * are:
         * same business units
         * same items
         * same UoMs
         * 
         *  NOT ALSO SAME currency,unit factor
         */

        Set<String> bUnits = new HashSet<String>();

        // to obtain the earliest price to be overridden: <item, UoM> -> effective date
        Map<BasePriceReducedKey, Timestamp> basePriceMap = new HashMap<>();

        // template price used as read criteria
        BasePriceImpl toBeDeletedPrice = new BasePriceImpl();

        // key fields common to the top-level segment
        BasePriceKeyImpl priceKey = new BasePriceKeyImpl();

        List<List<BasePriceImpl>> allPrices = new ArrayList<>();
        int priceCount = 0;
        // define the top-level segment fields
        BasePrice commonInfo = basePrices.get(0);
        // Business unit and effective date in the template key are not the read criteria. The
        // collected business units and the earliest date are passed to the read as separate
        // arguments.
        priceKey.setBusinessUnitID("");
        priceKey.setEffectiveDate(new Timestamp(0L));
        priceKey.setMandt(commonInfo.getMandt());
        priceKey.setPriceClassification(commonInfo.getPriceClassification());
        priceKey.setLogSys(commonInfo.getLogSys());
        priceKey.setBusinessUnitType(commonInfo.getBusinessUnitType());

        for (BasePrice basePrice : basePrices) {
            // reduced key: only item and UoM
            BasePriceReducedKey basePriceKey = new BasePriceReducedKey();

            // collect the business unit id
            bUnits.add(basePrice.getBusinessUnitID());

            basePriceKey.setItem(basePrice.getItemID());
            basePriceKey.setUom(basePrice.getUnitOfMeasureCode());

            // keep the earliest effective date per item and UoM
            Timestamp earliestPriceStart = basePriceMap.get(basePriceKey);
            // Only the smallest effective date per item and UoM is kept. For rows starting at t1
            // and t2 with t1 < t2, t1 is used, so one read covers every new row of that pair.
            if (earliestPriceStart == null) {
                basePriceMap.put(basePriceKey, basePrice.getEffectiveDate());
            } else if (basePrice.getEffectiveDate().before(earliestPriceStart)) {
                basePriceMap.put(basePriceKey, basePrice.getEffectiveDate());
            }

        }

        // set the key fields common to the top-level segment
        toBeDeletedPrice.setKey(priceKey);

        // read the DB prices for each item and UoM, the collected business units and the earliest effective date
        for (Map.Entry<BasePriceReducedKey, Timestamp> entry : basePriceMap.entrySet()) {
            BasePriceReducedKey key = entry.getKey();

            // The same template object is reused, so item and UoM are overwritten on each pass.
            toBeDeletedPrice.setItemID(key.getItem());
            toBeDeletedPrice.setUnitOfMeasureCode(key.getUom());

            @SuppressWarnings("unchecked")
            List<BasePriceImpl> pricesForStores = (List<BasePriceImpl>) (List<?>) basePriceService.readBasePricesForStores(entry.getValue(), bUnits, toBeDeletedPrice);
            // Empty results are left out, so every inner list holds at least one row.
            if (!pricesForStores.isEmpty()) {
                allPrices.add(pricesForStores);
                priceCount += pricesForStores.size();
            }
        }

        LOG.debug("Found {} prices on DB for top level segment", priceCount);

        return allPrices;
    }

    /*********************************************************************/
    /*                          getters & setters                        */
    /*********************************************************************/

    public BasePriceMapper getBasePriceMapper() {
        return this.basePriceMapper;
    }

    @Required
    public void setBasePriceMapper(BasePriceMapper basePriceMapper) {
        this.basePriceMapper = basePriceMapper;
    }

    public BasePriceServiceInternal getBasePriceService() {
        return this.basePriceService;
    }

    @Required
    public void setBasePriceService(BasePriceServiceInternal basePriceService) {
        this.basePriceService = basePriceService;
    }

    public BasePriceInboundProcessor getDelegate() {
        return this.delegate;
    }

    public void setDelegate(BasePriceInboundProcessor delegate) {
        this.delegate = delegate;
    }
}
