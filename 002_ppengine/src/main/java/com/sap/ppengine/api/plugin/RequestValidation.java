package com.sap.ppengine.api.plugin;

import com.sap.ppengine.api.NonFilterPlugin;
import com.sap.ppengine.client.dto.PriceCalculate;
import com.sap.ppengine.client.impl.RequestValidationException;

/**
 * Plugin interface that can be used to implement custom validations for the given idoc based on the business
 * needs. The validation should throw a validation exception if the provided input is not as expected.
 *
 */
public interface RequestValidation extends NonFilterPlugin {

	/** Validate the structure of the provided idoc message and throws an exception if required based on the custom
	 * validation logic.
	 *
	 * @param input - idoc message to validate based on the request
	 * @throws RequestValidationException - if the validation is failing
	 */
	void validate(PriceCalculate input) throws RequestValidationException;
}
