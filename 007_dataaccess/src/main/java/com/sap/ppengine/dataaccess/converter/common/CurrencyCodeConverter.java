/*
 * Maps currency codes in both directions through the map inherited from MapBasedConverter, logging
 * under its own logger.
 */
package com.sap.ppengine.dataaccess.converter.common;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CurrencyCodeConverter extends MapBasedConverter<String, String> {

	private static final Logger LOG = LoggerFactory.getLogger(CurrencyCodeConverter.class);

	@Override
	protected Logger getLogger() {
		return LOG;
	}

}
