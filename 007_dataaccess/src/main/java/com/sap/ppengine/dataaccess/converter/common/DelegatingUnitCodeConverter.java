package com.sap.ppengine.dataaccess.converter.common;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Thanks to using an abstract superclass, also supports different converters for different entities/tables.
 */
@Converter
public class DelegatingUnitCodeConverter extends AbstractDelegatingConverter<String, String>
		implements AttributeConverter<String, String> {
	
	private static final Logger LOG = LoggerFactory.getLogger(DelegatingUnitCodeConverter.class);
	
	public DelegatingUnitCodeConverter(){
		super("sapUnitCodeConverter");
	}

	@Override
	protected Logger getLogger() {
		return LOG;
	}

}
