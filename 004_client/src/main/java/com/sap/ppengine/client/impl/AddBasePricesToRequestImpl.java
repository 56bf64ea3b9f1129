/*
 * Fills in regular sales unit prices for the line items of a price calculation request, as a
 * request adjustment ordered at 0. It walks the shopping basket of the first request body and
 * validates each item's ID, quantity and unit of measure. Items with the fixed price flag set are
 * skipped, and the rest are grouped by a BasePriceInfo key built from item, business unit, net
 * flag, price type, unit of measure and a coarsened timestamp. All groups are read in one
 * BasePriceReader call, and the prices are written back divided by COND_SPR_UNIT together with a
 * default rounding rule. Any validation or reading failure is recorded as a business error on the
 * request's ARTS header through the RequestValidator.
 */
package com.sap.ppengine.client.impl;

import com.sap.ppengine.api.plugin.RequestAdjustment;
import com.sap.ppengine.client.BasePriceReader;
import com.sap.ppengine.client.PPSRuntimeException;
import com.sap.ppengine.client.RequestValidator;
import com.sap.ppengine.client.dto.ARTSCommonHeaderType;
import com.sap.ppengine.client.dto.BusinessUnitCommonData;
import com.sap.ppengine.client.dto.ItemBase;
import com.sap.ppengine.client.dto.ItemDomainSpecific;
import com.sap.ppengine.client.dto.LineItemDomainSpecific;
import com.sap.ppengine.client.dto.ObjectFactory;
import com.sap.ppengine.client.dto.PriceCalculate;
import com.sap.ppengine.client.dto.PriceCalculateBase;
import com.sap.ppengine.client.dto.QuantityCommonData;
import com.sap.ppengine.client.dto.RoundingMethodEnumeration;
import com.sap.ppengine.client.dto.RoundingRuleType;
import com.sap.ppengine.client.dto.UnitPriceCommonData;
import com.sap.ppengine.client.util.RequestHelper;
import com.sap.ppengine.client.util.impl.Constants;
import com.sap.ppengine.core.Context;
import com.sap.ppengine.core.util.TimeResolutionReducer;
import com.sap.ppengine.core.util.impl.XMLGregorianCalenderTimestampConverter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.annotation.Order;

@Order(0)
public class AddBasePricesToRequestImpl implements RequestAdjustment
{
    /**
     * Turns the first base price's scale into a rounding multiple, e.g. scale 1 becomes 0.01 and
     * scale 5 becomes 0.05.
     */
    private static final BigDecimal HUNDRED = BigDecimal.valueOf(100);

    private static final Logger LOG = LoggerFactory.getLogger(AddBasePricesToRequestImpl.class);

    private RequestHelper requestHelper;

    private RequestValidator requestValidator;

    private ObjectFactory objectFactory;

    private BasePriceReader basePriceReader;

    private DatatypeFactory datatypeFactory;

    private TimeResolutionReducer timeResolutionReducer;

    public RequestValidator getRequestValidator()
    {
        return requestValidator;
    }

    public void setRequestValidator(RequestValidator requestValidator)
    {
        this.requestValidator = requestValidator;
    }

    @Override
    public void adjust(PriceCalculate request, Context context)
    {
        enrichRequestWithBasePrices(request);
    }

    /**
     * Only the first business unit and the first body are used. A validation failure on any item
     * returns at once, before anything is read, so no item in the request gets a base price.
     * Exceptions from reading or from converting prices become business errors SAP_0006, SAP_0023
     * or SAP_9999. Items priced before such an exception keep their new price.
     */
    protected void enrichRequestWithBasePrices(PriceCalculate priceCalculate)
    {
        BusinessUnitCommonData businessUnit = priceCalculate.getARTSHeader().getBusinessUnit().get(0);
        String businessUnitId = businessUnit.getValue();
        String businessUnitType = businessUnit.getTypeCode();
        PriceCalculateBase pcb = priceCalculate.getPriceCalculateBody().get(0);
        // The request's date time is coarsened by the TimeResolutionReducer before it becomes part
        // of every lookup key. A failure here throws PPSRuntimeException outside the try block
        // below.
        Timestamp timestamp = createSelectionTimeStamp(pcb.getDateTime().getValue());

        Map<BasePriceInfo, List<LineItemDomainSpecific>> neededBasePrices = new HashMap<BasePriceInfo, List<LineItemDomainSpecific>>();

        for (int i = 0; i < pcb.getShoppingBasket().getLineItem().size(); i++)
        {
            LineItemDomainSpecific lineItem = pcb.getShoppingBasket().getLineItem().get(i);
            ItemDomainSpecific lineItemContent = getRequestHelper().getLineItemContent(lineItem);
            // Items for which the helper yields no content are skipped without any validation.
            if (lineItemContent == null)
            {
                LOG.debug("lineItemContent at index {} does not require a base price determination "
                    + "-> nothing to do -> continue", i);
                continue;
            }

            if (!isItemIdInLineItemContentValid(lineItemContent, i, priceCalculate))
            {
                return;
            }

            // This runs before the fixed price check, so the default price type code is written
            // into the request even for items that are not looked up.
            String priceTypeCode = fillPriceTypeCode(lineItemContent);

            // Negative means a business error was already recorded and the whole request is
            // abandoned. Zero means the item keeps its own price, and positive means the price is
            // read.
            int outcome = isBasePriceNeeded(lineItemContent, i, priceCalculate.getARTSHeader());
            if (outcome < 0)
            {
                return;
            }
            else if (outcome == 0)
            {
                continue;
            }

            String itemId = lineItemContent.getItemID().get(0).getValue();
            String uom = lineItemContent.getQuantity().get(0).getUnitOfMeasureCode();
            BasePriceInfo bpInfo = new BasePriceInfo(itemId, businessUnitId, businessUnitType,
                pcb.isNetPriceFlag(), priceTypeCode, uom, timestamp);

            // Items whose keys are equal under BasePriceInfo's equals/hashCode share one list, so
            // a single looked-up price serves all of them.
            updateNeededBasePrices(neededBasePrices, lineItem, bpInfo);
        }
        try
        {
            // The reader is called even when no item needed a price; an empty result then leaves
            // the rounding rule and the items untouched.
            Collection<BasePriceForLineItems> basePricesForLineItems = getBasePriceReader().readBasePricesForLineItems(
                neededBasePrices);
            // Only the scale of the first base price is used to determine the rounding rule
            if (!basePricesForLineItems.isEmpty())
            {
                determineRoundingRuleType(priceCalculate.getPriceCalculateBody().get(0),
                    basePricesForLineItems.iterator().next().getScale());
                setBasePricesForLineItems(basePricesForLineItems);
            }
        }
        catch (InvalidNumberOfBasePricesException inobpe)
        {
            LOG.error("Invalid number of base prices read for " + neededBasePrices, inobpe);
            getRequestValidator().updateARTSHeaderWithBusinessError(priceCalculate.getARTSHeader(), PriceCalculateConstants.ERROR_ID_SAP_0006,
                inobpe.getMessage());
        }
        catch (InvalidCondSprUnitException icspue)
        {
            LOG.error("Invalid COND_SPR_UNIT for " + neededBasePrices, icspue);
            getRequestValidator().updateARTSHeaderWithBusinessError(priceCalculate.getARTSHeader(), PriceCalculateConstants.ERROR_ID_SAP_0023,
                icspue.getMessage());
        }
        catch (Exception e)
        {
            LOG.error("Unexpected exception occured for " + neededBasePrices, e);
            getRequestValidator().updateARTSHeaderWithBusinessError(priceCalculate.getARTSHeader(), PriceCalculateConstants.ERROR_ID_SAP_9999,
                e.getMessage());
        }
    }

    /**
     * Converts the XML calendar to a GregorianCalendar, reduces its resolution, converts it back
     * to an XML calendar and then into a java.sql.Timestamp for the lookup key.
     */
    protected Timestamp createSelectionTimeStamp(XMLGregorianCalendar requestXmlCal)
    {
        GregorianCalendar coarseCal = getTimeResolutionReducer().reduceResolution(requestXmlCal.toGregorianCalendar());
        XMLGregorianCalendar coarseXmlCal = getDataTypeFactory().newXMLGregorianCalendar(coarseCal);
        return XMLGregorianCalenderTimestampConverter.createTimestampFromXMLGregorianCalendar(coarseXmlCal);
    }

    /**
     * Created on first use and cached; a configuration failure is rethrown unchecked as
     * PPSRuntimeException.
     */
    private DatatypeFactory getDataTypeFactory()
    {
        if (datatypeFactory == null)
        {
            try
            {
                datatypeFactory = DatatypeFactory.newInstance();
            }
            catch (DatatypeConfigurationException e)
            {
                throw new PPSRuntimeException("Could not reduce resolution of pricing date", e);
            }
        }
        return datatypeFactory;
    }

    /**
     * Scales a price given per COND_SPR_UNIT units down to one unit, e.g. 250 with unit 100 gives
     * 2.5, rounded half up to Constants.NR_OF_DECIMALS places. Zero or negative units are rejected
     * before dividing, which also rules out division by zero.
     */
    protected BigDecimal convertToCondSprUnit1(BigDecimal price, int condSprUnit)
    {
        if (condSprUnit <= 0)
        {
            throw new InvalidCondSprUnitException("Invalid value for COND_SPR_UNIT: " + condSprUnit
                + " (only values >= 1 allowed)");
        }
        return price.divide(BigDecimal.valueOf(condSprUnit), Constants.NR_OF_DECIMALS, RoundingMode.HALF_UP);
    }

    /**
     * Each line item gets its own new UnitPriceCommonData, so items sharing a base price do not
     * share a price object. The debug log prints the price as read, before conversion.
     */
    protected void setBasePricesForLineItems(Collection<BasePriceForLineItems> basePricesForLineItems)
    {
        for (BasePriceForLineItems basePrice : basePricesForLineItems)
        {
            for (LineItemDomainSpecific lineItem : basePrice.getItems())
            {
                BigDecimal newPrice = convertToCondSprUnit1(basePrice.getPrice(), basePrice.getCondSprUnit());

                setRegularSalesUnitPrice(newPrice, basePrice.getCurrency(),
                    getRequestHelper().getLineItemContent(lineItem));

                LOG.debug("Set <RegularSalesUnitPrice> for lineItemContent at index {} to {} with currency {}",
                    new Object[]{
                        lineItem.getSequenceNumber(), basePrice.getPrice(), basePrice.getCurrency()
                    });
            }
        }
    }

    /**
     * Groups line items by lookup key, creating the list the first time a key is seen.
     */
    protected void updateNeededBasePrices(Map<BasePriceInfo, List<LineItemDomainSpecific>> neededBasePrices,
        LineItemDomainSpecific lineItem, BasePriceInfo bpInfo)
    {
        List<LineItemDomainSpecific> lineItems = neededBasePrices.get(bpInfo);
        if (lineItems == null)
        {
            lineItems = new ArrayList<LineItemDomainSpecific>();
            neededBasePrices.put(bpInfo, lineItems);
        }
        lineItems.add(lineItem);
    }

    /**
     * A rounding rule supplied in the request is kept unchanged. Otherwise a commercial rule is
     * stored on the body with multiple scale/100, which is always an exact division. The caller
     * does not use the return value.
     */
    protected RoundingRuleType determineRoundingRuleType(PriceCalculateBase priceCalculateBase, BigDecimal scale)
    {
        RoundingRuleType providedRoundingRuleType = priceCalculateBase.getRegularSalesUnitPriceRoundingRule();
        RoundingRuleType roundingRuleType;

        if (providedRoundingRuleType == null)
        {
            roundingRuleType = new RoundingRuleType();
            roundingRuleType.setRoundingMethod(RoundingMethodEnumeration.COMMERCIAL.value());
            roundingRuleType.setMultiple(scale.divide(HUNDRED));
            priceCalculateBase.setRegularSalesUnitPriceRoundingRule(roundingRuleType);
        }
        else
        {
            roundingRuleType = providedRoundingRuleType;
        }
        return roundingRuleType;
    }

    /**
     * @return Returned value indicates if a base price is needed for the specified lineItemContent: <0 ->
     *         validation error, cancel everything; ==0 base price already existing -> nothing to do; >0 -> need to fetch
     *         base price
     */
    protected int isBasePriceNeeded(ItemDomainSpecific lineItemContent, int i,
        ARTSCommonHeaderType artsHeader)
    {
        // The helper checks record their business error and throw BasePriceNeededException(-1),
        // which is turned into the return code here. The quantity count is checked first, so the
        // unit of measure check can safely read quantity 0.
        try
        {
            isBasePriceNeededWrongNumberOfQuantityElements(lineItemContent, i, artsHeader);
            isBasePriceNeededEmtpyOrNullUnitOfMeasure(lineItemContent, i, artsHeader);
            // A null flag counts as false, so such items get their price read.
            if (Boolean.TRUE.equals(lineItemContent.isFixedPriceFlag()))
            {
                // A fixed-price item must already carry a non-negative price with a currency,
                // because nothing will be read for it.
                isBasePriceNeeded_SalesUnitPriceMissingOrCurrencyMissing(lineItemContent, i, artsHeader);
                LOG.debug("FixedPriceFlag=true, lineItemContent at index {} -> no need to read base price -> continue",
                    i);
                return 0; // nothing to do
            }
            else
            {
                LOG.debug("FixedPriceFlag=false (or null), lineItemContent at index {} -> reading base price", i);
                return 1;
            }
        }
        catch (BasePriceNeededException e)
        {
            return e.getErrorCode();
        }
    }

    protected void isBasePriceNeededWrongNumberOfQuantityElements(ItemDomainSpecific lineItemContent, int i,
        ARTSCommonHeaderType artsHeader)
        throws BasePriceNeededException
    {
        // Both zero and several quantity elements are rejected, because the lookup key uses a
        // single unit of measure.
        if (lineItemContent.getQuantity().size() != 1)
        {
            getRequestValidator()
                .updateARTSHeaderWithBusinessError(
                    artsHeader,
                    PriceCalculateConstants.ERROR_ID_SAP_0003,
                    "Wrong number of quantity elements (only one supported but was "
                        + lineItemContent.getQuantity().size() + ") " + "found at index: " + i);
            throw new BasePriceNeededException(-1);
        }
    }

    protected void isBasePriceNeededEmtpyOrNullUnitOfMeasure(ItemDomainSpecific lineItemContent, int i,
        ARTSCommonHeaderType artsHeader)
        throws BasePriceNeededException
    {
        // Null and empty codes are rejected, but a code made only of spaces passes.
        String uom = lineItemContent.getQuantity().get(0).getUnitOfMeasureCode();
        if (StringUtils.isEmpty(uom))
        {
            getRequestValidator().updateARTSHeaderWithBusinessError(artsHeader,
                PriceCalculateConstants.ERROR_ID_SAP_0004,
                "Empty or null unit of measure code found at index: " + i);
            throw new BasePriceNeededException(-1);
        }
    }

    protected String fillPriceTypeCode(ItemDomainSpecific lineItemContent)
    {
        // A missing or empty code is replaced by "00" and written back into the line item, so
        // later steps see the default too.
        String priceTypeCode = lineItemContent.getPriceTypeCode();
        if (StringUtils.isEmpty(priceTypeCode))
        {
            priceTypeCode = "00";
            lineItemContent.setPriceTypeCode(priceTypeCode);
        }
        return priceTypeCode;
    }

    protected void isBasePriceNeeded_SalesUnitPriceMissingOrCurrencyMissing(ItemDomainSpecific lineItemContent, int i,
        ARTSCommonHeaderType artsHeader)
        throws BasePriceNeededException
    {
        // A price of zero counts as existing; a negative or null value is treated as missing.
        if (!isBasePriceAlreadyExisting(lineItemContent))
        {
            getRequestValidator()
                .updateARTSHeaderWithBusinessError(
                    artsHeader,
                    PriceCalculateConstants.ERROR_ID_SAP_0005,
                    "FixedPriceFlag = true but RegularSalesUnitPrice is missing at index: " + i);
            throw new BasePriceNeededException(-1);
        }
        UnitPriceCommonData regularSalesUnitPrice = lineItemContent.getRegularSalesUnitPrice();
        if (!isCurrencyExisting(regularSalesUnitPrice))
        {
            getRequestValidator().updateARTSHeaderWithBusinessError(
                artsHeader,
                PriceCalculateConstants.ERROR_ID_SAP_0018,
                "RegularSalesUnitPrice provided but corresponding currency is missing at index: " + i);
            throw new BasePriceNeededException(-1);
        }
    }

    /**
     * Requires exactly one item ID that is non-null, not blank and at most MAX_ITEM_ID_LENGTH
     * characters. These are reported as SAP_0001, SAP_0002 and SAP_0021, and the first failing
     * check ends the validation.
     */
    protected boolean isItemIdInLineItemContentValid(ItemDomainSpecific lineItemContent, int index,
        PriceCalculate priceCalculate)
    {
        List<ItemBase.ItemID> itemIDs = lineItemContent.getItemID();
        if (itemIDs.size() != 1)
        {
            String errorText = new StringBuilder()
                .append("Invalid number of item IDs found in line item content (expected 1 but was ")
                .append(itemIDs.size()).append(")").append(" at index: ").append(index).toString();
            getRequestValidator().updateARTSHeaderWithBusinessError(priceCalculate.getARTSHeader(), PriceCalculateConstants.ERROR_ID_SAP_0001,
                errorText);
            LOG.error(errorText);
            return false;
        }
        ItemBase.ItemID itemID = itemIDs.get(0);
        if (itemID == null || StringUtils.isBlank(itemID.getValue()))
        {
            String errorText = "Invalid item ID found in line item content (null or blank) at index: " + index;
            getRequestValidator().updateARTSHeaderWithBusinessError(priceCalculate.getARTSHeader(), PriceCalculateConstants.ERROR_ID_SAP_0002,
                errorText);
            LOG.error(errorText);
            return false;
        }
        if (itemID.getValue().length() > PriceCalculateConstants.MAX_ITEM_ID_LENGTH)
        {
            String errorText = new StringBuilder().append("Item ID found in line item content too long (")
                .append(itemID.getValue().length()).append("/max=").append(PriceCalculateConstants.MAX_ITEM_ID_LENGTH).append(") at index: ").append(index)
                .toString();
            getRequestValidator().updateARTSHeaderWithBusinessError(priceCalculate.getARTSHeader(), PriceCalculateConstants.ERROR_ID_SAP_0021,
                errorText);
            LOG.error(errorText);
            return false;
        }
        return true;
    }

    /**
     * Replaces any regular sales unit price already on the item with a new object built by the
     * ObjectFactory.
     */
    protected void setRegularSalesUnitPrice(BigDecimal price, String currency, ItemDomainSpecific lineItemContent)
    {
        UnitPriceCommonData priceData = getObjectFactory().createUnitPriceCommonData();
        priceData.setValue(price);
        priceData.setCurrency(currency);
        lineItemContent.setRegularSalesUnitPrice(priceData);
    }

    protected boolean isBasePriceAlreadyExisting(ItemDomainSpecific lineItemContent)
    {
        UnitPriceCommonData price = lineItemContent.getRegularSalesUnitPrice();
        return price != null && ((price.getValue() != null)) && price.getValue().compareTo(BigDecimal.ZERO) >= 0;
    }

    protected boolean isCurrencyExisting(UnitPriceCommonData regularSalesUnitPrice)
    {
        // Whitespace-only currency counts as missing. The argument must not be null, which the
        // caller ensures by checking the price's existence first.
        return regularSalesUnitPrice.getCurrency() != null && !regularSalesUnitPrice.getCurrency().trim().isEmpty();
    }

    public RequestHelper getRequestHelper()
    {
        return requestHelper;
    }

    public void setRequestHelper(RequestHelper requestHelper)
    {
        this.requestHelper = requestHelper;
    }

    public ObjectFactory getObjectFactory()
    {
        return objectFactory;
    }

    public void setObjectFactory(ObjectFactory objectFactory)
    {
        this.objectFactory = objectFactory;
    }


    public BasePriceReader getBasePriceReader()
    {
        return basePriceReader;
    }

    public void setBasePriceReader(BasePriceReader basePriceReader)
    {
        this.basePriceReader = basePriceReader;
    }

    public TimeResolutionReducer getTimeResolutionReducer()
    {
        return timeResolutionReducer;
    }

    public void setTimeResolutionReducer(TimeResolutionReducer resolutionReducer)
    {
        timeResolutionReducer = resolutionReducer;
    }

}
