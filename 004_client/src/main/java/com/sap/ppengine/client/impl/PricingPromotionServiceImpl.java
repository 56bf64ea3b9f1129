/*
 * Prices one PriceCalculate request inside a read-only transaction. calculate calls
 * tryCalculation, which repeats calculateInternal each time it throws RetryException. Each attempt
 * re-initialises the shared context through the ContextProvider. For a valid request it runs
 * context-enrichment and request-adjustment plugins, then either mirrors a rejected request back
 * or passes it to the delegate service. Response-adjustment plugins then process the result, and
 * timer checkpoints along the way yield the elapsed times. The timer is reset and the context
 * cleaned up in a finally block, whether the call returns or throws.
 */
package com.sap.ppengine.client.impl;

import com.sap.ppengine.api.PluginAccess;
import com.sap.ppengine.api.PluginAccessImpl;
import com.sap.ppengine.api.plugin.ContextEnrichment;
import com.sap.ppengine.api.plugin.RequestAdjustment;
import com.sap.ppengine.api.plugin.ResponseAdjustment;
import com.sap.ppengine.client.PPSRuntimeException;
import com.sap.ppengine.client.RequestValidator;
import com.sap.ppengine.client.dto.ARTSCommonHeaderType;
import com.sap.ppengine.client.dto.ObjectFactory;
import com.sap.ppengine.client.dto.PriceCalculate;
import com.sap.ppengine.client.dto.PriceCalculateResponse;
import com.sap.ppengine.client.dto.ResponseTypeCodeEnumeration;
import com.sap.ppengine.client.service.PromotionPricingService;
import com.sap.ppengine.core.Context;
import com.sap.ppengine.core.ContextParameters;
import com.sap.ppengine.core.ContextProvider;
import com.sap.ppengine.core.RetryException;
import com.sap.ppengine.core.util.Stringifier;
import com.sap.ppengine.core.util.Timer;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public class PricingPromotionServiceImpl implements PromotionPricingServiceInternal {

    private static final String AFTER_CALCULATE_ALL_IN_ALL = "After Calculate AllInAll";
    private static final String BEGIN_CALCULATE = "Begin Calculate";
    private static final String AFTER_CALCULATE_BASE_PRICE = "After Calculate BasePrice";

    private static final Logger LOG = LoggerFactory.getLogger(PricingPromotionServiceImpl.class);

    private PromotionPricingService delegate;

    private ObjectFactory objectFactory;

    private Timer timer;

    private RequestValidator requestValidator;

    private ContextProvider contextProvider;

    /**
     * Retries after the first attempt; with the default of 10, tryCalculation makes up to 11
     * attempts, and the last one runs with enforceResult set.
     */
    private int maxCalculationRetries = 10;

    private Stringifier stringifier;

    /**
     * Defaults to a PluginAccessImpl so plugin calls work without injection; the setter can
     * replace it.
     */
    private PluginAccess pluginAccess = new PluginAccessImpl();

    /**
     * REQUIRED joins a transaction already open on the caller's side or starts a new one, marked
     * read-only.
     */
    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED)
    public PriceCalculateResponse calculate(PriceCalculate priceCalculate, Map<String, String> configParams) {
        try {
            // The timer is initialised per call and the begin checkpoint is taken before any
            // attempt, so the base-price checkpoint in calculateInternal is measured from here.
            timer.init();
            timer.measure(BEGIN_CALCULATE);

            PriceCalculateResponse response = tryCalculation(priceCalculate, configParams);

            // Null means every attempt ended in RetryException; it is turned into a runtime
            // exception so callers never receive a null response.
            if (response == null) {
                throw new PPSRuntimeException("Could not perform price calculation - too many inconsistencies found");
            }

            // Runs once, after retries are over, so the plugins see the final attempt's response
            // together with that attempt's context.
            adjustResponse(response);

            if (timer.isActive()) {
                timer.measure(AFTER_CALCULATE_ALL_IN_ALL);
                // The first span covers context setup, validation and request plugins; the second
                // covers the delegate call plus response plugins; the third is the total.
                timer.elapsedTime(BEGIN_CALCULATE, AFTER_CALCULATE_BASE_PRICE);
                timer.elapsedTime(AFTER_CALCULATE_BASE_PRICE, AFTER_CALCULATE_ALL_IN_ALL);
                timer.elapsedTime(BEGIN_CALCULATE, AFTER_CALCULATE_ALL_IN_ALL);
                timer.printMeasurements();
            }

            return response;
        } finally {
            // Also runs when an exception escapes, so the timer and context are cleared before the
            // next call.
            timer.reset();
            getContextProvider().cleanUp();
        }
    }

    private void adjustResponse(PriceCalculateResponse response) {
        getPluginAccess().callAll(ResponseAdjustment.class, responseAdjustment -> responseAdjustment.adjust(response, getContext()));
    }

    protected PriceCalculateResponse tryCalculation(PriceCalculate priceCalculate, Map<String, String> configParams) {
        int retryCount = 0;
        // With maxCalculationRetries 2, the loop tries at retryCount 0, 1 and 2, three attempts in
        // total; only a RetryException advances the counter, and any other exception propagates to
        // calculate.
        while (retryCount <= getMaxCalculationRetries()) {
            try {
                if (retryCount == getMaxCalculationRetries()) {
                    // The flag lands on the context left by the previous attempt;
                    // calculateInternal reads it there and copies it into the fresh context, so
                    // the final attempt runs with enforceResult true.
                    getContext().setEnforceResult(true);
                }
                return calculateInternal(priceCalculate, configParams);

            } catch (RetryException e) {
                LOG.debug("Caught RetryException", e);
                LOG.warn("Retrying price calculation, attempt number {}", retryCount);
                retryCount++;
            }
        }

        // Reached only after every attempt has thrown RetryException; the request is logged in
        // stringified form before null is returned.
        LOG.error("Error during price calculation with request: {}", stringifier.asString(priceCalculate));
        return null;
    }

    protected PriceCalculateResponse calculateInternal(PriceCalculate priceCalculate, Map<String, String> configParams) {
        // The old context must be read before init() replaces it, or the enforceResult flag set by
        // tryCalculation would be lost.
        Context oldContext = getContext();
        boolean isEnforceResult = oldContext != null && oldContext.isEnforceResult();

        getContextProvider().init();

        Context newContext = getContext();
        newContext.setEnforceResult(isEnforceResult);

        // Plugins run only for valid requests; an invalid one goes on unchanged to the rejection
        // check below.
        if (getRequestValidator().isPriceCalculateRequestValid(priceCalculate)) {
            getPluginAccess().callAll(ContextEnrichment.class, enrichment -> enrichment.enrichContext(newContext, priceCalculate));
            getPluginAccess().callAll(RequestAdjustment.class, adjustment -> adjustment.adjust(priceCalculate, newContext));
        }

        timer.measure(AFTER_CALCULATE_BASE_PRICE);

        // An explicit config map wins; when it is null, the engine config is read from the context
        // after the plugins have run.
        Map<String, String> theParams = configParams != null ? configParams
            : (Map<String, String>) newContext.getParameter(ContextParameters.SAP_CALCENGINE_CONFIG);

        boolean rejected = isRequestRejected(priceCalculate.getARTSHeader());
        // A rejected header skips the delegate entirely, and the request itself is mirrored back
        // as the response.
        return rejected ? createPriceCalculateResponse(priceCalculate) : getDelegate().calculate(priceCalculate, theParams);
    }

    public PromotionPricingService getDelegate() {
        return delegate;
    }

    @Required
    public void setDelegate(PromotionPricingService delegate) {
        this.delegate = delegate;
    }


    @Override
    public boolean isRequestRejected(ARTSCommonHeaderType artsHeader) {
        // A header without a Response part counts as not rejected; the code comparison ignores
        // case, so "rejected" matches too.
        ARTSCommonHeaderType.Response response = artsHeader.getResponse();
        if (response == null) {
            return false;
        }
        return response.getResponseCode().equalsIgnoreCase(ResponseTypeCodeEnumeration.REJECTED.value());
    }


    /**
     * The header and body objects are shared with the request, not copied, so error details
     * written into the request header reach the caller.
     */
    protected PriceCalculateResponse createPriceCalculateResponse(PriceCalculate priceCalculate) {
        PriceCalculateResponse priceCalculateResponse = getObjectFactory().createPriceCalculateResponse();
        priceCalculateResponse.setInternalMinorVersion(priceCalculate.getInternalMinorVersion());
        priceCalculateResponse.setInternalMajorVersion(priceCalculate.getInternalMajorVersion());
        priceCalculateResponse.setARTSHeader(priceCalculate.getARTSHeader());
        for (int i = 0; i < priceCalculate.getPriceCalculateBody().size(); i++) {
            priceCalculateResponse.getPriceCalculateBody().add(priceCalculate.getPriceCalculateBody().get(i));
        }
        return priceCalculateResponse;
    }


    public Timer getTimer() {
        return timer;
    }

    public void setTimer(Timer timer) {
        this.timer = timer;
    }


    public RequestValidator getRequestValidator() {
        return requestValidator;
    }

    public void setRequestValidator(RequestValidator requestValidator) {
        this.requestValidator = requestValidator;
    }

    public ContextProvider getContextProvider() {
        return contextProvider;
    }

    @Required
    public void setContextProvider(ContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    protected Context getContext() {
        // Asks the provider on every call, so after init() it returns the new context rather than
        // an earlier one.
        return getContextProvider().getContext();
    }

    public int getMaxCalculationRetries() {
        return maxCalculationRetries;
    }

    public void setMaxCalculationRetries(int maxCalculationRetries) {
        this.maxCalculationRetries = maxCalculationRetries;
    }

    public Stringifier getStringifier() {
        return stringifier;
    }

    public void setStringifier(Stringifier stringifier) {
        this.stringifier = stringifier;
    }

    public ObjectFactory getObjectFactory() {
        return objectFactory;
    }

    public void setObjectFactory(ObjectFactory objectFactory) {
        this.objectFactory = objectFactory;
    }

    public PluginAccess getPluginAccess() {
        return pluginAccess;
    }

    public void setPluginAccess(PluginAccess pluginAccess) {
        this.pluginAccess = pluginAccess;
    }

}
