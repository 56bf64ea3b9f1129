/*
 * JPA converter that stores a Boolean as the flag "X" for true and an empty string for false or
 * null, and reads "X", a single space, null or empty back.
 */
package com.sap.ppengine.dataaccess.converter.common;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

import org.apache.commons.lang3.StringUtils;

@Converter
public class AbapBooleanConverter implements AttributeConverter<Boolean, String> {

	public String convertToDatabaseColumn(Boolean attribute) {
		if (attribute != null && attribute.booleanValue()) {
			return "X";
		} else {
			return "";
		}
	}

	public Boolean convertToEntityAttribute(String dbData) {
		// accept blank or null
		if ("X".equals(dbData)) {
			return Boolean.TRUE;
		} else if (" ".equals(dbData) || StringUtils.isEmpty(dbData)) {
			return Boolean.FALSE;
		} else {
			// Any other column value, such as "Y" or a lowercase "x", fails the load instead of
			// defaulting to false.
			throw new IllegalArgumentException("Illegal value " + dbData + " for boolean type");
		}
	}

}
