/*
 * Turns one base-price segment of a parsed IDoc into flat price rows. For each item subsegment, a
 * template is filled with the segment-level key fields, the item ID and the segment and item
 * extensions. multiplyBusAndPrices then crosses every business unit subsegment with every item
 * price of that item, so rows come out ordered by item, then item price, then business unit. An
 * empty business unit, item or item price list, a missing price amount or an empty key field
 * raises IllegalIdocContentException, and the whole segment then yields no rows.
 */
package com.sap.ppengine.idocinbound.baseprice;

import com.sap.ppengine.dataaccess.baseprice.common.entities.BasePriceImpl;
import com.sap.ppengine.idocinbound.common.IdocConstants;
import com.sap.ppengine.idocinbound.common.IdocInboundCommonImpl;
import com.sap.ppengine.idocinbound.exceptions.IllegalIdocContentException;
import com.sap.ppengine.idocinbound.helper.ExtensionMapper;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BasePriceMapperImpl extends IdocInboundCommonImpl implements BasePriceMapper {

    private static final Logger LOG = LoggerFactory.getLogger(BasePriceMapperImpl.class);

    @Override
    public List<BasePriceImpl> mapBasePriceToEntity(Map<String, Object> basePriceSegment) {
        // The template is reused for every item. Its scalar fields are copied into each new row
        // and its extension map is copied too, so changing the template for the next item does not
        // alter rows already built.
        BasePriceImpl templatePrice = new BasePriceImpl();
        ExtensionMapper extMapper = getExtensionMapper();
        templatePrice.setMandt(getClient());

        // @formatter:off
        // primary key fields
        templatePrice.setLogSys                      (typeHelper.getString   (basePriceSegment, BasePriceConstants.LOGSYS));
        templatePrice.setPriceClassification         (typeHelper.getString   (basePriceSegment, BasePriceConstants.PRICE_CLASSIFIC));
        templatePrice.setBusinessUnitType            (typeHelper.getBusinessUnitTypeCode(basePriceSegment, BasePriceConstants.BU_TYPE));

        // Business units and items are read once per segment and are shared by all items. Either
        // list being empty aborts the mapping before any row is built.
        List<Map<String, Object>> businessUnitSegments = getMandatorySubsegments(basePriceSegment, BasePriceConstants.ROP_E1_BUSINESS_UNIT);
        List<Map<String, Object>> itemSegments         = getMandatorySubsegments(basePriceSegment, BasePriceConstants.ROP_E1_ITEM);
        // The size is only an initial capacity. The real count is business units times the sum of
        // item prices over all items: with 2 units and 3 items of 2 prices each, the capacity is 6
        // but the list ends with 12 rows.
        List<BasePriceImpl> basePrices                 = new ArrayList<>(businessUnitSegments.size() * itemSegments.size());

        for (Map<String, Object> itemSegment: itemSegments) {
            List<Map<String, Object>> itemPriceSegments       = getMandatorySubsegments(itemSegment, BasePriceConstants.ROP_E1_ITEM_PRICE);

            templatePrice.setItemID                             (typeHelper.getProductId (itemSegment, BasePriceConstants.ITEM_ID));
            // A new map per item drops the extension entries of the previous item. That is why the
            // segment-level enhancement is mapped again on every pass, before the item
            // enhancement.
            templatePrice.setExtensions                         (new HashMap<>());
            extMapper.mapExtension                              (BasePriceConstants.ROP_E1_BASE_PRICE_ENH,  basePriceSegment, templatePrice);
            extMapper.mapExtension                              (BasePriceConstants.ROP_E1_ITEM_ENH,        itemSegment,      templatePrice);
            basePrices.addAll(multiplyBusAndPrices                                                                          (templatePrice, businessUnitSegments, itemPriceSegments));
        }
        // @formatter:on

        return basePrices;
    }

    /*********************************************************************/
    /*                      Helper methods                               */
    /*********************************************************************/

    private List<Map<String, Object>> getMandatorySubsegments(Map<String, Object> segment, String subsegName) {
        // Subsegments that must be present are fetched here. An empty list is reported under the
        // subsegment's name rather than silently producing zero rows.
        List<Map<String, Object>> subsegs = typeHelper.getList(segment, subsegName);
        if (subsegs.isEmpty()) {
            throw new IllegalIdocContentException(subsegName, IdocConstants.IS_EMPTY);
        }

        return subsegs;
    }

    /**
     * Based on business unit and price information from IDoc segments forms new
     * price rows. One price row is created for each unique combination of business
     * units and prices.
     */
    protected List<BasePriceImpl> multiplyBusAndPrices(BasePriceImpl templatePrice,
            List<Map<String, Object>> businessUnitSegments, List<Map<String, Object>> itemPriceSegments) {
        ExtensionMapper extMapper = getExtensionMapper();

        // The capacity here is exact: one row per item price and business unit pair.
        List<BasePriceImpl> basePrices = new ArrayList<>(businessUnitSegments.size() * itemPriceSegments.size());

        for (Map<String, Object> itemPriceSegment : itemPriceSegments) {
            // The amount is validated before it is read, so a price row without an amount fails
            // with a content error naming the field.
            checkNonKeyFields(itemPriceSegment);
            BigDecimal priceAmount = typeHelper.getBigDecimal(itemPriceSegment, BasePriceConstants.PRICE_AMT);
            // The value fields are read once per item price and shared by all business unit rows
            // built from that price.
            int condSprUnit = typeHelper.getInteger(itemPriceSegment, BasePriceConstants.COND_SPR_UNIT);
            Timestamp effectiveDate = typeHelper.getTimestamp(itemPriceSegment, BasePriceConstants.EFFECTIVE_DATE);
            Timestamp expiryDate = typeHelper.getTimestamp(itemPriceSegment, BasePriceConstants.EXPIRY_DATE);
            String unitCode = typeHelper.getUnitCode(itemPriceSegment, BasePriceConstants.UOM_ISO_CODE);
            String currencyCode = typeHelper.getCurrencyCode(itemPriceSegment, BasePriceConstants.CURRENCY_ISO_CODE);

            // The inner loop keeps the rows of one item price adjacent. For prices P1 and P2 and
            // units B1 and B2, the order is P1B1, P1B2, P2B1, P2B2.
            for (Map<String, Object> businessUnitSegment : businessUnitSegments) {
                BasePriceImpl basePrice = new BasePriceImpl();
                // @formatter:off
                // price key fields
                basePrice.setMandt                      (templatePrice.getMandt());
                basePrice.setLogSys                     (templatePrice.getLogSys());
                basePrice.setBusinessUnitType           (templatePrice.getBusinessUnitType());
                basePrice.setPriceClassification        (templatePrice.getPriceClassification());
                basePrice.setItemID                     (templatePrice.getItemID());
                // The business unit ID is the only key field taken per row. All others come from
                // the template or the item price.
                basePrice.setBusinessUnitID             (typeHelper.getString   (businessUnitSegment,       BasePriceConstants.BU_ID));

                // price value fields
                basePrice.setPriceAmt                   (priceAmount);
                basePrice.setCondSprUnit                (condSprUnit);
                basePrice.setEffectiveDate              (effectiveDate);
                basePrice.setExpiryDate                 (expiryDate);
                basePrice.setUnitOfMeasureCode          (unitCode);
                basePrice.setCurrencyCode               (currencyCode);

                // extension fields
                basePrice.setExtensions                 (new HashMap<>(templatePrice.getExtensions()));
                extMapper.mapExtension                  (BasePriceConstants.ROP_E1_BUSINESS_UNIT_ENH,       businessUnitSegment, basePrice);
                extMapper.mapExtension                  (BasePriceConstants.ROP_E1_ITEM_PRICE_ENH,          itemPriceSegment, basePrice);

                // @formatter:on
                checkKeyFields(basePrice);
                basePrices.add(basePrice);

                // The guard avoids stringifying every row when trace logging is off.
                if (LOG.isTraceEnabled()) {
                    LOG.trace("Base Price = {}", getStringifier().asString(basePrice));
                }
            }
        }

        return basePrices;
    }

    /**
     * Only the price amount is required among the value fields. The currency, dates and pricing
     * unit are not checked here.
     */
    protected void checkNonKeyFields(Map<String, Object> itemPriceSegment) {
        if (itemPriceSegment.get(BasePriceConstants.PRICE_AMT) == null) {
            throw new IllegalIdocContentException(BasePriceConstants.PRICE_AMT, IdocConstants.IS_EMPTY);
        }
    }

    /**
     * The checks run in a fixed order, so when several key fields are empty, the business unit ID
     * is reported first and the unit of measure last.
     */
    protected void checkKeyFields(BasePriceImpl basePrice) {
        checkKeyFieldBusinessUnitID(basePrice);
        checkKeyFieldBusinessUnitType(basePrice);
        checkKeyFieldItemID(basePrice);
        checkKeyFieldLogSys(basePrice);
        checkKeyFieldPriceClassification(basePrice);
        checkKeyFieldUnitOfMeasureCode(basePrice);
    }

    private void checkKeyFieldBusinessUnitID(BasePriceImpl basePrice) {
        if (basePrice.getBusinessUnitID().isEmpty()) {
            throw new IllegalIdocContentException(BasePriceConstants.BU_ID, IdocConstants.IS_EMPTY);
        }
    }

    private void checkKeyFieldBusinessUnitType(BasePriceImpl basePrice) {
        if (basePrice.getBusinessUnitType().isEmpty()) {
            throw new IllegalIdocContentException(BasePriceConstants.BU_TYPE, IdocConstants.IS_EMPTY);
        }
    }

    private void checkKeyFieldItemID(BasePriceImpl basePrice) {
        if (basePrice.getItemID().isEmpty()) {
            throw new IllegalIdocContentException(BasePriceConstants.ITEM_ID, IdocConstants.IS_EMPTY);
        }
    }

    private void checkKeyFieldLogSys(BasePriceImpl basePrice) {
        if (basePrice.getLogSys().isEmpty()) {
            throw new IllegalIdocContentException(BasePriceConstants.LOGSYS, IdocConstants.IS_EMPTY);
        }
    }

    private void checkKeyFieldPriceClassification(BasePriceImpl basePrice) {
        if (basePrice.getPriceClassification().isEmpty()) {
            throw new IllegalIdocContentException(BasePriceConstants.PRICE_CLASSIFIC, IdocConstants.IS_EMPTY);
        }
    }

    private void checkKeyFieldUnitOfMeasureCode(BasePriceImpl basePrice) {
        if (basePrice.getUnitOfMeasureCode().isEmpty()) {
            throw new IllegalIdocContentException(BasePriceConstants.UOM_ISO_CODE, IdocConstants.IS_EMPTY);
        }
    }
}
