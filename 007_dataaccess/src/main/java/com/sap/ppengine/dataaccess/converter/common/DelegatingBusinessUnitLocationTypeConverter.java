/*
 * JPA String-to-String converter that passes the name sapBusinessUnitLocationTypeConverter to
 * AbstractDelegatingConverter and supplies its own logger. The conversion itself is inherited from
 * that superclass.
 */
package com.sap.ppengine.dataaccess.converter.common;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Thanks to using an abstract superclass, also supports different converters for different entities/tables.
 */
@Converter
public class DelegatingBusinessUnitLocationTypeConverter extends AbstractDelegatingConverter<String, String>
		implements AttributeConverter<String, String> {
	
	private static final Logger LOG = LoggerFactory.getLogger(DelegatingBusinessUnitLocationTypeConverter.class);
	
	/**
	 * JPA creates converters through a public no-argument constructor, so the string handed to the
	 * superclass is fixed here rather than injected.
	 */
	public DelegatingBusinessUnitLocationTypeConverter(){
		super("sapBusinessUnitLocationTypeConverter");
	}

	@Override
	protected Logger getLogger() {
		return LOG;
	}

}
