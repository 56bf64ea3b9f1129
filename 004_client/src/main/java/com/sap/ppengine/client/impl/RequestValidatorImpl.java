/*
 * Decides whether a PriceCalculate request is valid by passing it to the loaded RequestValidation
 * plugins through a PluginAccess. A RequestValidationException from that call counts as rejection.
 * The PluginAccess starts as a PluginAccessImpl and can be replaced through the setter.
 */
package com.sap.ppengine.client.impl;

import com.sap.ppengine.api.PluginAccess;
import com.sap.ppengine.api.PluginAccessImpl;
import com.sap.ppengine.api.plugin.RequestValidation;
import com.sap.ppengine.client.RequestValidator;
import com.sap.ppengine.client.dto.ARTSCommonHeaderType;
import com.sap.ppengine.client.dto.PriceCalculate;

import org.springframework.core.annotation.Order;

/**
 * <code>RequestValidatorImpl</code> executes loaded plugins of the
 * <code>RequestValidation</code> interface to validate requests.
 * <p/>
 * This class can be extended.
 */
@Order(0)
public class RequestValidatorImpl extends AbstractRequestProcessorImpl implements RequestValidator {


    private PluginAccess pluginAccess = new PluginAccessImpl();

    @Override
    public boolean isPriceCalculateRequestValid(PriceCalculate priceCalculate) {
        try {

            // The plugin access is read through the getter, so a subclass that overrides
            // getPluginAccess changes which plugins run. Exceptions other than
            // RequestValidationException are not caught and reach the caller.
            getPluginAccess().callAllChecked(RequestValidation.class, rv -> rv.validate(priceCalculate));

        } catch (RequestValidationException e) {
            return false;
        }
        // Reached only when the plugin call finishes without throwing.
        return true;
    }

    @Override
    public void updateARTSHeaderWithBusinessError(ARTSCommonHeaderType artsHeader, String errorID, String errorDescription) {
        super.updateARTSHeaderWithBusinessError(artsHeader, errorID, errorDescription);
    }

    public PluginAccess getPluginAccess() {
        return pluginAccess;
    }

    public void setPluginAccess(PluginAccess pluginAccess) {
        this.pluginAccess = pluginAccess;
    }
}
