/*
 * Converts CurrencyWithScale attributes to and from strings through the inherited lookup maps, so
 * the whole object, including its scale, is the key when writing.
 */
package com.sap.ppengine.dataaccess.converter.common;

import com.sap.ppengine.dataaccess.promotion.common.entities.CurrencyWithScale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CurrencyWithScaleConverter extends MapBasedConverter<CurrencyWithScale, String> {

	private static final Logger LOG = LoggerFactory.getLogger(CurrencyWithScaleConverter.class);

	@Override
	protected Logger getLogger() {
		return LOG;
	}
	
	/**
	 * A null attribute, or one without a code, writes null without consulting the map or logging
	 * an error.
	 */
	@Override
	public String convertToDatabaseColumn(CurrencyWithScale attribute) {
		// If there is no currency code, the scale is also ignored.
		return attribute != null && attribute.getCurrencyCode() != null? super.convertToDatabaseColumn(attribute): null;
	}

}
