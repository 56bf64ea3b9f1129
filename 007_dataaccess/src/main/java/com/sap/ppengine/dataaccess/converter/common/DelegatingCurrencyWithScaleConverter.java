package com.sap.ppengine.dataaccess.converter.common;

import com.sap.ppengine.dataaccess.promotion.common.entities.CurrencyWithScale;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Thanks to using an abstract superclass, also supports different converters for different entities/tables.
 */
@Converter
public class DelegatingCurrencyWithScaleConverter extends AbstractDelegatingConverter<CurrencyWithScale, String> 
		implements AttributeConverter<CurrencyWithScale, String> {
	
	private static final Logger LOG = LoggerFactory.getLogger(DelegatingCurrencyWithScaleConverter.class);
	
	public DelegatingCurrencyWithScaleConverter(){
		super("sapCurrencyWithScaleConverter");
	}
	
	@Override
	public CurrencyWithScale convertToEntityAttribute(String dbData) {
		CurrencyWithScale result = super.convertToEntityAttribute(dbData);
		// Return null object instance instead of 'null'.
		return result == null? CurrencyWithScale.EMPTY: result;
	}

	@Override
	protected Logger getLogger() {
		return LOG;
	}

}
