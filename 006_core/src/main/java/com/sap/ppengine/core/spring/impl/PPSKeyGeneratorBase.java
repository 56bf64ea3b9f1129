/*
 * Gives subclasses that build keys from method calls the current context from an injected
 * ContextProvider, the logical system parameter read from that context, and a key name for a
 * method.
 */
package com.sap.ppengine.core.spring.impl;

import com.sap.ppengine.core.Context;
import com.sap.ppengine.core.ContextParameters;
import com.sap.ppengine.core.ContextProvider;

import java.lang.reflect.Method;

public class PPSKeyGeneratorBase {
    
    
    /**
     * Must be set through setContextProvider before getContext or getLogSys runs, or getContext
     * dereferences null.
     */
    private ContextProvider contextProvider;
    
    public void setContextProvider(ContextProvider cp) {
        this.contextProvider = cp;
    }

    protected Context getContext() {
        return this.contextProvider.getContext();
    }
    
    
    protected String getLogSys() {
        // The value is cast to String, so a value of another type under SAP_LOGSYS throws
        // ClassCastException.
        return (String)getContext().getParameter(ContextParameters.SAP_LOGSYS);
        
    }
    
    // evict methods use the same key name as their find counterparts
    protected String keyMethodName(Method method) {
        String name = method.getName();
        
        // String.replace swaps every occurrence, so evictProduct becomes findProduct; other names
        // pass through unchanged.
        if (name.startsWith("evict")) {
            name = name.replace("evict", "find");
        }
        
        return name;
    }

}
