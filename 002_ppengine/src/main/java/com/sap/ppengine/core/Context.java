/*
 * Mutable settings holder pairing a name-keyed parameter map with request options: requested
 * languages, calculation mode, read-only and enforce-result flags, and a set of Long ids.
 */
package com.sap.ppengine.core;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Supplies additional, external parameters to the engine.
 */
public interface Context {

    void setParameter(String name, Object obj);
    
    Object getParameter(String name);

    Map<String, Object> getParameters();

    void setParameters(Map<String, Object> parameters);

    List<String> getRequestedLanguages();

    void setRequestedLanguages(List<String> requestedLanguages);

    void setCalculationMode(String calculationMode);

    String getCalculationMode();

    boolean isReadOnlyTx();

    void setReadOnlyTx(boolean readOnlyTx);
    
    /**
     * Unlike every other property here this has no setter, so the interface offers no way to
     * replace the set.
     */
    Set<Long> getConsistentPromoRules();
     
    boolean isEnforceResult();

    void setEnforceResult(boolean enforceResult);

}
