/*
 * Shared base for IDoc inbound processing classes: it holds the injected collaborators (timer,
 * type conversion helper, context provider, stringifier, extension mapper and plugin access) and
 * gives subclasses two helpers, one reading the client from the current context and one stripping
 * leading zeros from a value. Every collaborator except plugin access is set through a @Required
 * setter and has to be supplied before the helpers or getters are used. Plugin access starts with
 * a default implementation that its setter may replace.
 */
package com.sap.ppengine.idocinbound.common;

import com.sap.ppengine.api.PluginAccess;
import com.sap.ppengine.api.PluginAccessImpl;
import com.sap.ppengine.core.Context;
import com.sap.ppengine.core.ContextParameters;
import com.sap.ppengine.core.ContextProvider;
import com.sap.ppengine.core.util.Stringifier;
import com.sap.ppengine.core.util.Timer;
import com.sap.ppengine.idocinbound.helper.EntityTypeConversionHelper;
import com.sap.ppengine.idocinbound.helper.ExtensionMapper;

import org.springframework.beans.factory.annotation.Required;

public class IdocInboundCommonImpl implements IdocInboundCommon {

    protected Timer timer;

    protected EntityTypeConversionHelper typeHelper;

    protected ContextProvider contextProvider;

    protected Stringifier stringifier;

    protected ExtensionMapper extensionMapper;

	protected PluginAccess pluginAccess = new PluginAccessImpl();

    public Timer getTimer() {
        return timer;
    }

    @Required
    public void setTimer(Timer timer) {
        this.timer = timer;
    }

    public EntityTypeConversionHelper getTypeHelper() {
        return typeHelper;
    }

    @Required
    public void setTypeHelper(EntityTypeConversionHelper typeHelper) {
        this.typeHelper = typeHelper;
    }

    /**
     * Asks the provider on every call instead of caching the context in this class.
     */
    protected Context getContext() {
        return contextProvider.getContext();
    }

    public ContextProvider getContextProvider() {
        return contextProvider;
    }

    @Required
    public void setContextProvider(ContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public Stringifier getStringifier() {
        return stringifier;
    }

    @Required
    public void setStringifier(Stringifier stringifier) {
        this.stringifier = stringifier;
    }

    public ExtensionMapper getExtensionMapper() {
        return extensionMapper;
    }

    @Required
    public void setExtensionMapper(ExtensionMapper extensionMapper) {
        this.extensionMapper = extensionMapper;
    }

    protected String getClient() {
        return getContext().getParameter(ContextParameters.SAP_CLIENT).toString();
    }

    protected String deleteLeadingZeros(String value) {
        // The default start is the last character, so an all-zero value such as "000" keeps one
        // "0", and an empty value gives start 0 and an empty result. Example: for "000120" the
        // loop finds '1' at index 3 and the method returns "120".
        int start = Math.max(value.length() - 1, 0);
        StringBuilder strBld = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            if (value.charAt(i) != '0') {
                start = i;
                break;
            }
        }
        strBld.append(value, start, value.length());
        return strBld.toString();
    }

	public PluginAccess getPluginAccess() {
		return pluginAccess;
	}

	public void setPluginAccess(PluginAccess pluginAccess) {
		this.pluginAccess = pluginAccess;
	}


}
