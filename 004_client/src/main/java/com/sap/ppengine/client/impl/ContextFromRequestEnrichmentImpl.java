/*
 * Copies values from a PriceCalculate request into the pricing Context: business unit type,
 * requested languages, calculation mode and logical system, and then marks the transaction
 * read-only. Only the first business unit and the first body are read. Header and body fields that
 * are null leave their Context values untouched. The language list depends on the request's
 * internal major version.
 */
package com.sap.ppengine.client.impl;

import com.sap.ppengine.api.plugin.ContextEnrichment;
import com.sap.ppengine.client.dto.ARTSCommonHeaderType;
import com.sap.ppengine.client.dto.PriceCalculate;
import com.sap.ppengine.core.Context;
import com.sap.ppengine.core.ContextParameters;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.annotation.Order;

@Order(0)
public class ContextFromRequestEnrichmentImpl implements ContextEnrichment {
    
	private static final  Logger LOG = LoggerFactory.getLogger(ContextFromRequestEnrichmentImpl.class);


    @Override
    public void enrichContext(Context context, PriceCalculate request) {
        enrich(context, request);
    }

    /**
     * Each setter reads its own fields, so their order does not matter. The read-only flag is set
     * on every call, whatever the request contains.
     */
    protected void enrich(Context context, PriceCalculate priceCalculate) {
        setBusinessUnitType(context, priceCalculate);
        setRequestedLanguages(context, priceCalculate);
        setCalculationMode(context, priceCalculate);
        setLogicalSystem(context, priceCalculate);
        context.setReadOnlyTx(true);
    }

    protected void setLogicalSystem(Context context, PriceCalculate priceCalculate) {
        final String masterDataSourceSystemId = priceCalculate.getARTSHeader().getMasterDataSourceSystemID();
        if (masterDataSourceSystemId != null) {
            // intern() stores the canonical String instance for the identifier rather than the
            // request's own copy.
            context.setParameter(ContextParameters.SAP_LOGSYS, masterDataSourceSystemId.intern());
        }
    }

    protected void setBusinessUnitType(Context context, PriceCalculate priceCalculate) {
        // Only the first business unit is read; an empty business unit list makes get(0) throw.
        final String buType = priceCalculate.getARTSHeader().getBusinessUnit().get(0).getTypeCode();
        if (buType != null) {
            context.setParameter(ContextParameters.SAP_BUTYPE, buType.intern());
        }
    }

    protected void setCalculationMode(Context context, PriceCalculate priceCalculate) {
        // Only the first body's mode is used, even when the request has several bodies.
        final String calculationMode = priceCalculate.getPriceCalculateBody().get(0).getCalculationMode();
        if (calculationMode != null) {
            context.setCalculationMode(calculationMode);
        }
    }

    protected void setRequestedLanguages(Context context, PriceCalculate priceCalculate) {
        ARTSCommonHeaderType artsHeader = priceCalculate.getARTSHeader();
        List<String> requestedLanguages = Collections.emptyList();
        BigInteger internalMajorVersion = priceCalculate.getInternalMajorVersion();
        // Only a major version equal to 1 uses the single 1.0 field; 2 and any other value use the
        // 2.0 rules.
        if (internalMajorVersion.compareTo(BigInteger.ONE)==0) {
            requestedLanguages = requestedLanguage10(artsHeader);
        } else {
            requestedLanguages = requestedLanguages20(artsHeader);
        }
        context.setRequestedLanguages(requestedLanguages);
    }

    protected List<String> requestedLanguages20(ARTSCommonHeaderType artsHeader) {
        final List<String> requestedLanguages = new ArrayList<>(1);
        final List<String> requestedLanguagesAllValues = artsHeader.getRequestedMultiLanguage();
        for (String currentLanguage : requestedLanguagesAllValues) {
            // Skips null and blank entries and exact duplicates, and keeps the first-seen order.
            // For example, ["de", " ", "de", "en"] gives ["de", "en"]. Entries are added
            // untrimmed.
            if (currentLanguage != null && !currentLanguage.trim().isEmpty() && !requestedLanguages.contains(currentLanguage)) {
                requestedLanguages.add(currentLanguage);
            }
        }
        // The deprecated single field is consulted only when the multi-language list is itself
        // empty. A list like [" "] gives an empty result with no fallback.
        if (requestedLanguagesAllValues.isEmpty()) {
            final String requestedLanguage = artsHeader.getRequestedLanguage();
            if (requestedLanguage != null && !requestedLanguage.trim().isEmpty()) {
                requestedLanguages.add(requestedLanguage);
                LOG.warn("Field RequestedLanguage used although deprecated with version 2.0");
            }
        }
        return requestedLanguages;
    }

    /**
     * Returns either an empty list or a list with one entry, depending on whether the single field
     * is blank.
     */
    protected List<String> requestedLanguage10(ARTSCommonHeaderType artsHeader) {
        final List<String> requestedLanguages = new ArrayList<>(1);
        final String requestedLanguage = artsHeader.getRequestedLanguage();
        if (requestedLanguage != null && !requestedLanguage.trim().isEmpty()) {
            requestedLanguages.add(requestedLanguage);
        }
        return requestedLanguages;
    }

}
