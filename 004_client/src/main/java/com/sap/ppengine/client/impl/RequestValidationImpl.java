/*
 * Validates a PriceCalculate request before pricing by running a fixed sequence of checks, first
 * on the ARTS header and then on the single price-calculate body. A failing check writes an error
 * ID and message into the request's header and throws RequestValidationException. That first
 * failure ends validation, so later checks do not run. The order matters, because earlier checks
 * make sure the header, versions, business unit list, body list and shopping basket exist before
 * later checks read them. The merchandise hierarchy check runs only when the FeatureCheck plugin
 * reports merchandise sets enabled for the context held by the injected ContextProvider.
 */
package com.sap.ppengine.client.impl;

import com.sap.ppengine.api.PluginAccess;
import com.sap.ppengine.api.PluginAccessImpl;
import com.sap.ppengine.api.plugin.FeatureCheck;
import com.sap.ppengine.api.plugin.RequestValidation;
import com.sap.ppengine.client.dto.ARTSCommonHeaderType;
import com.sap.ppengine.client.dto.ActionCommonDataTypeCodesEnumeration;
import com.sap.ppengine.client.dto.BusinessUnitCommonData;
import com.sap.ppengine.client.dto.ItemDomainSpecific;
import com.sap.ppengine.client.dto.LineItemDomainSpecific;
import com.sap.ppengine.client.dto.MerchandiseHierarchyCommonData;
import com.sap.ppengine.client.dto.MessageTypeCodeEnumeration;
import com.sap.ppengine.client.dto.PriceCalculate;
import com.sap.ppengine.client.dto.PriceCalculateBase;
import com.sap.ppengine.client.util.RequestHelper;
import com.sap.ppengine.core.ContextProvider;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Required;

/**
 * <p>
 * Request validation implementation.
 * </p>
 * <p>
 * If one of the checks fails, the ARTSCommonHeaderType of the request is filled with the ID of the
 * failed check and a detailed description, and a {@link RequestValidationException} is thrown.
 * </p>
 */
public class RequestValidationImpl extends AbstractRequestProcessorImpl implements RequestValidation {

    /**
     * Serves both as an accepted major version and as the threshold in the master data source
     * system ID check.
     */
    private static final BigInteger TWO = new BigInteger("2");

    private static final Logger LOG = LoggerFactory.getLogger(RequestValidationImpl.class);

    // constraints about requests
    private int maxNumberOfLineItems;

    private RequestHelper requestHelper;

    private ContextProvider contextProvider;

    private PluginAccess pluginAccess = new PluginAccessImpl();

    /**
     * A request version is valid only if its exact (major, minor) pair is in this set; the set is
     * protected and mutable, so subclasses can add pairs.
     */
    protected final Set<Pair<BigInteger, BigInteger>> validMajorMinorVersions = new HashSet<>();

    /**
     * Seeds 1.0, 2.0 and the current internal version; if the internal constants equal one of the
     * first two, the set simply holds one pair fewer.
     */
    public RequestValidationImpl() {
        // version 1.0 & 2.0
        validMajorMinorVersions.add(Pair.of(BigInteger.ONE, BigInteger.ZERO));
        validMajorMinorVersions.add(Pair.of(TWO, BigInteger.ZERO));
        // current internal version
        validMajorMinorVersions.add(Pair.of(PriceCalculateConstants.INTERNAL_MAJOR_VERSION, PriceCalculateConstants.INTERNAL_MINOR_VERSION));
    }

    public int getMaxNumberOfLineItems() {
        return maxNumberOfLineItems;
    }

    /**
     * Zero or below, which includes the int default when never set, disables the upper limit in
     * checkNoLineItemsOrTooMany.
     */
    public void setMaxNumberOfLineItems(int maxNumberOfLineItems) {
        this.maxNumberOfLineItems = maxNumberOfLineItems;
    }

    public RequestHelper getRequestHelper() {
        return requestHelper;
    }

    public void setRequestHelper(RequestHelper requestHelper) {
        this.requestHelper = requestHelper;
    }

    public ContextProvider getContextProvider() {
        return contextProvider;
    }

    @Required
    public void setContextProvider(ContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public PluginAccess getPluginAccess() {
        return pluginAccess;
    }

    public void setPluginAccess(PluginAccess pluginAccess) {
        this.pluginAccess = pluginAccess;
    }

    @Override
    public void validate(PriceCalculate request) throws RequestValidationException {
        ARTSCommonHeaderType artsHeader = request.getARTSHeader();
        // Header checks come first, so body errors are reported only for a request whose header
        // passed.
        checkArtsHeader(request, artsHeader);
        checkPriceCalculateBody(request, artsHeader);
    }


    protected void checkArtsHeader(PriceCalculate priceCalculate, ARTSCommonHeaderType artsHeader) throws RequestValidationException {

        // Must run first: it is the only check that copes with a null header, and every later
        // check dereferences it.
        checkArtsHeaderExists(priceCalculate, artsHeader);

        // Gives a missing major version its own error ID; otherwise the version lookup would still
        // fail, but with the generic unsupported-version error.
        checkAttributeInternalMajorVersionMissing(priceCalculate, artsHeader);

        checkUnsupportedVersion(priceCalculate, artsHeader);

        checkUnsupportedActionCode(artsHeader);

        checkUnsupportedMessageType(artsHeader);

        checkRequestedLanguageFields(artsHeader);

        // Must precede checkBusinessUnit, which reads element 0 without checking the list size.
        checkWrongNumberOfNoBusinessUnit(artsHeader);

        checkBusinessUnit(artsHeader);

        // Runs last among the header checks, so only versions already accepted by
        // checkUnsupportedVersion reach it.
        checkMasterDataSourceSystemId(priceCalculate, artsHeader);
    }

    protected void checkMasterDataSourceSystemId(PriceCalculate priceCalculate, ARTSCommonHeaderType artsHeader) throws RequestValidationException {
        if (artsHeader.getMasterDataSourceSystemID() != null) {
            BigInteger majorVersion = priceCalculate.getInternalMajorVersion();
            BigInteger minorVersion = priceCalculate.getInternalMinorVersion();

            // specifying masterDataSourceSystemID is not supported in internal version <= 2.0
            if (majorVersion.compareTo(TWO) < 0 || majorVersion.compareTo(TWO) == 0 && minorVersion.compareTo(BigInteger.ONE) < 0) {
                updateARTSHeaderWithBusinessError(artsHeader, PriceCalculateConstants.ERROR_ID_SAP_0025,
                    "Specifying master data source system ID not supported for used interface version "
                        + majorVersion + " / " + minorVersion);
                throw new RequestValidationException();
            }
        }
    }


    protected void checkArtsHeaderExists(PriceCalculate priceCalculate, ARTSCommonHeaderType artsHeader) throws RequestValidationException {
        // ARTSHeader required
        if (artsHeader == null) {
            // A new header is created and attached to the request so that the error has a place to
            // be recorded and the caller finds it on the request.
            ARTSCommonHeaderType artsHeaderNew = getObjectFactory().createARTSCommonHeaderType();
            priceCalculate.setARTSHeader(artsHeaderNew);
            updateARTSHeaderWithBusinessError(artsHeaderNew, PriceCalculateConstants.ERROR_ID_SAP_0007, "No ARTSHeader in PriceCalculate request");
            throw new RequestValidationException();
        }
    }


    protected void checkAttributeInternalMajorVersionMissing(PriceCalculate priceCalculate, ARTSCommonHeaderType artsHeader) throws RequestValidationException {
        if (priceCalculate.getInternalMajorVersion() == null) {
            updateARTSHeaderWithBusinessError(artsHeader, PriceCalculateConstants.ERROR_ID_SAP_0008,
                "Attribute InternalMajorVersion missing in PriceCalculate entity");
            throw new RequestValidationException();
        }
    }


    protected void checkUnsupportedVersion(PriceCalculate priceCalculate, ARTSCommonHeaderType artsHeader) throws RequestValidationException {
        if (!isValidRequestVersion(priceCalculate)) {
            updateARTSHeaderWithBusinessError(artsHeader, PriceCalculateConstants.ERROR_ID_SAP_0009,
                "Unsupported version: Internal Major Version (given: " + priceCalculate.getInternalMajorVersion()
                    + ", supported: " + PriceCalculateConstants.INTERNAL_MAJOR_VERSION
                    + "), Internal Minor Version (given: " + priceCalculate.getInternalMinorVersion() + ", supported: "
                    + PriceCalculateConstants.INTERNAL_MINOR_VERSION + ")");
            throw new RequestValidationException();
        }
    }


    protected void checkUnsupportedActionCode(ARTSCommonHeaderType artsHeader) throws RequestValidationException {
        String actionCode = artsHeader.getActionCode();
        // only one ActionCode supported
        if (!ActionCommonDataTypeCodesEnumeration.CALCULATE.value().equals(actionCode)) {
            updateARTSHeaderWithBusinessError(artsHeader, PriceCalculateConstants.ERROR_ID_SAP_0010,
                "Unsupported actionCode in ARTSHeader, only " + ActionCommonDataTypeCodesEnumeration.CALCULATE.value() + " allowed");
            throw new RequestValidationException();
        }
    }


    protected void checkUnsupportedMessageType(ARTSCommonHeaderType artsHeader) throws RequestValidationException {
        String messageType = artsHeader.getMessageType();
        // only one MessageType supported
        if (!MessageTypeCodeEnumeration.REQUEST.value().equals(messageType)) {
            updateARTSHeaderWithBusinessError(artsHeader, PriceCalculateConstants.ERROR_ID_SAP_0011,
                "Unsupported messageType in ARTSHeader, only " + MessageTypeCodeEnumeration.REQUEST.value() + " allowed");
            throw new RequestValidationException();
        }
    }


    protected void checkRequestedLanguageFields(ARTSCommonHeaderType artsHeader) throws RequestValidationException {
        String requestedLanguage = artsHeader.getRequestedLanguage();
        List<String> requestedLanguages = artsHeader.getRequestedMultiLanguage();
        // only one of the two language elements supported
        if (requestedLanguage != null && !requestedLanguages.isEmpty()) {
            updateARTSHeaderWithBusinessError(artsHeader, PriceCalculateConstants.ERROR_ID_SAP_0020,
                "Unsupported RequestedLanguage information in ARTSHeader, only field RequestedLanguage "
                    + "or RequestedMultiLanguage allowed (not both fields together)");
            throw new RequestValidationException();
        }
    }


    protected void checkWrongNumberOfNoBusinessUnit(ARTSCommonHeaderType artsHeader) throws RequestValidationException {
        // Zero and two business units both fail, and the actual count goes into the message.
        if (artsHeader.getBusinessUnit().size() != 1) {
            updateARTSHeaderWithBusinessError(artsHeader, PriceCalculateConstants.ERROR_ID_SAP_0012,
                "Wrong number of BusinessUnit elements in ARTSHeader (only one supported but was "
                    + artsHeader.getBusinessUnit().size() + ")");
            throw new RequestValidationException();
        }
    }


    protected void checkBusinessUnit(ARTSCommonHeaderType artsHeader) throws RequestValidationException {
        BusinessUnitCommonData businessUnit = artsHeader.getBusinessUnit().get(0);
        // isBlank treats whitespace-only values as empty, so "  " fails with 0017; the length
        // check below counts the raw value, spaces included.
        if (businessUnit == null || StringUtils.isBlank(businessUnit.getValue())) {
            updateARTSHeaderWithBusinessError(artsHeader, PriceCalculateConstants.ERROR_ID_SAP_0017, "Empty or null business unit");
            throw new RequestValidationException();
        }
        else if (businessUnit.getValue().length() > PriceCalculateConstants.MAX_BUSINESS_UNIT_LENGTH) {
            updateARTSHeaderWithBusinessError(artsHeader, PriceCalculateConstants.ERROR_ID_SAP_0022,
                "Business unit too long: " + businessUnit.getValue().length() + "/max=" + PriceCalculateConstants.MAX_BUSINESS_UNIT_LENGTH);
            throw new RequestValidationException();
        }
    }


    protected void checkPriceCalculateBody(PriceCalculate priceCalculate, ARTSCommonHeaderType artsHeader) throws RequestValidationException {
        List<PriceCalculateBase> pcbs = priceCalculate.getPriceCalculateBody();
        checkWrongNumberOfPriceCalculateBodyElements(pcbs, artsHeader);
        // Index 0 exists because the count check above throws unless there is exactly one body.
        PriceCalculateBase pcb = pcbs.get(0);
        // Runs before the line item check, which reads the shopping basket without a null test.
        checkNoDateTimeOrNoShoppingBasket(pcb, artsHeader);
        checkNoLineItemsOrTooMany(pcb, artsHeader);

        // The feature flag is resolved per request by the FeatureCheck plugin, from the context
        // currently held by the ContextProvider.
        boolean merchandiseSetEnabled =
            getPluginAccess().callFunction(FeatureCheck.class, featureCheck -> featureCheck.isMerchandiseSetEnabled(getContextProvider().getContext()));

        if (merchandiseSetEnabled) {
            // Reached only after the basket and line item checks passed, so the basket and its
            // list are present.
            checkWrongNumberOfMerchandiseHierarchyIdQualifiers(priceCalculate.getPriceCalculateBody().get(0).getShoppingBasket().getLineItem(), artsHeader);
        }

    }


    protected void checkWrongNumberOfPriceCalculateBodyElements(List<PriceCalculateBase> pcbs, ARTSCommonHeaderType artsHeader) throws RequestValidationException {
        // exactly one PriceCalculateBody supported
        if (pcbs.size() != 1) {
            updateARTSHeaderWithBusinessError(artsHeader, PriceCalculateConstants.ERROR_ID_SAP_0013,
                "Wrong number of PriceCalculateBody elements in PriceCalculate request (only one supported but was "
                    + pcbs.size() + ")");
            throw new RequestValidationException();
        }
    }


    protected void checkNoDateTimeOrNoShoppingBasket(PriceCalculateBase pcb, ARTSCommonHeaderType artsHeader) throws RequestValidationException {
        // dateTime and shoppingBasket are required
        if (pcb.getDateTime() == null) {
            updateARTSHeaderWithBusinessError(artsHeader, PriceCalculateConstants.ERROR_ID_SAP_0014, "No DateTime in PriceCalculateBody");
            throw new RequestValidationException();
        }
        if (pcb.getShoppingBasket() == null) {
            updateARTSHeaderWithBusinessError(artsHeader, PriceCalculateConstants.ERROR_ID_SAP_0015, "No ShoppingBasket in PriceCalculateBody");
            throw new RequestValidationException();
        }
    }


    protected void checkNoLineItemsOrTooMany(PriceCalculateBase pcb, ARTSCommonHeaderType artsHeader) throws RequestValidationException {
        // needs at least one line item; an upper limit applies only if configured (> 0)
        int lineItemSize = pcb.getShoppingBasket().getLineItem().size();
        // With maxNumberOfLineItems 100, zero items fail with 0016 and 101 fail with 0019; with a
        // limit of 0, any count above zero passes.
        if (lineItemSize < 1) {
            updateARTSHeaderWithBusinessError(artsHeader, PriceCalculateConstants.ERROR_ID_SAP_0016, "No line item(s) in PriceCalculate request");
            throw new RequestValidationException();
        }
        else if (lineItemSize > getMaxNumberOfLineItems() && getMaxNumberOfLineItems() > 0) {
            updateARTSHeaderWithBusinessError(artsHeader, PriceCalculateConstants.ERROR_ID_SAP_0019, "PriceCalculate request contains too many line items");
            throw new RequestValidationException();
        }
    }


    protected boolean isValidRequestVersion(PriceCalculate priceCalculate) {
        BigInteger majorVersion = priceCalculate.getInternalMajorVersion();
        BigInteger minorVersion = priceCalculate.getInternalMinorVersion();

        // Exact pair match: a major version accepted with one minor version is still rejected with
        // any other, so 2.1 fails if only 2.0 is listed.
        if (!validMajorMinorVersions.contains(Pair.of(majorVersion, minorVersion))) {
            LOG.error("Unsupported InternalMinorVersion {} for major version {}", minorVersion, majorVersion);
            return false;
        }
        return true;
    }

    protected void checkWrongNumberOfMerchandiseHierarchyIdQualifiers(List<LineItemDomainSpecific> lineItems, ARTSCommonHeaderType artsHeader)
        throws RequestValidationException {
        // The index is passed down only to name the offending line item in the error message.
        for (int i = 0; i < lineItems.size(); i++) {
            LineItemDomainSpecific lineItem = lineItems.get(i);
            checkWrongNumberOfMerchandiseHierarchyIdQualifiersInLineItem(lineItem, i, artsHeader);
        }
    }

    protected void checkWrongNumberOfMerchandiseHierarchyIdQualifiersInLineItem(LineItemDomainSpecific lineItem, int index, ARTSCommonHeaderType artsHeader)
        throws RequestValidationException {

        ItemDomainSpecific lineItemContent = requestHelper.getLineItemContent(lineItem);
        // Line items without content are skipped entirely, including the hierarchies on the line
        // item itself.
        if (lineItemContent == null) {
            return;
        }

        // first check the line item
        List<MerchandiseHierarchyCommonData> merchandiseHierarchies = lineItem.getMerchandiseHierarchy();
        // One set is shared by both checks, so the second count covers distinct IDs across the
        // line item and its content: IDs A and B on the line item pass with 2, and an extra C on
        // the content then fails with 3.
        Set<String> merchHierIdQualifiers = new HashSet<>();
        int nrOfMerchHiers = getNumberOfMerchandiseHierarchyIdQualifiers(merchandiseHierarchies, merchHierIdQualifiers);
        if (nrOfMerchHiers > 2) {
            updateARTSHeaderWithBusinessError(artsHeader, PriceCalculateConstants.ERROR_ID_SAP_0024,
                "Wrong number of MerchandiseHierarchy ID qualifiers in PriceCalculate request (only 2 supported but was " + nrOfMerchHiers
                    + ") in LineItem at index " + index);
            throw new RequestValidationException();
        }

        // second check the line item content
        merchandiseHierarchies = lineItemContent.getMerchandiseHierarchy();
        nrOfMerchHiers = getNumberOfMerchandiseHierarchyIdQualifiers(merchandiseHierarchies, merchHierIdQualifiers);
        if (nrOfMerchHiers > 2) {
            updateARTSHeaderWithBusinessError(artsHeader, PriceCalculateConstants.ERROR_ID_SAP_0024,
                "Wrong number of MerchandiseHierarchy ID qualifiers in PriceCalculate request (only 2 supported but was " + nrOfMerchHiers
                    + ") in LineItemContent at index " + index);
            throw new RequestValidationException();
        }
    }

    /**
     * Adds this list's IDs into the caller's set and returns the set's total size, not this list's
     * size; duplicates count once, so IDs A, A, B give 2.
     */
    protected int getNumberOfMerchandiseHierarchyIdQualifiers(List<MerchandiseHierarchyCommonData> merchandiseHierarchies, Set<String> merchHierIdQualifiers) {
        for (int i = 0; i < merchandiseHierarchies.size(); i++) {
            merchHierIdQualifiers.add(merchandiseHierarchies.get(i).getID());
        }
        return merchHierIdQualifiers.size();
    }

}
