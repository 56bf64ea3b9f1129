/*
 * Renders objects as multi-line reflective text using RecursiveMultiLineToStringStyle and returns
 * "<null>" for null input. The variant with excluded names hands them to the style for nested
 * objects and to the top-level builder for the outer object.
 */
package com.sap.ppengine.core.util.impl;

import com.sap.ppengine.core.util.Stringifier;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

public class DefaultStringifier implements Stringifier {

	protected static final String NULL = "<null>";
	
	@Override
	public String asString(Object toBeStringified) {
		// The third argument makes the reflection builder include transient fields as well.
		return toBeStringified == null ? NULL :
		
			ReflectionToStringBuilder.toString(toBeStringified,
				new RecursiveMultiLineToStringStyle(), true);
	}
	
	@Override
	public String asString(Object toBeStringified, String... excludedFieldNames) {
		
		if (toBeStringified == null) {
			return NULL;
		}
		
		RecursiveMultiLineToStringStyle ts = new RecursiveMultiLineToStringStyle();
		ts.setExcludedFieldNames(excludedFieldNames);

		ReflectionToStringBuilder tb = new ReflectionToStringBuilder(toBeStringified, ts);
					
		// The style's exclusions only reach nested builders, so the outer object's fields must be
		// excluded on this builder too.
		tb.setExcludeFieldNames(excludedFieldNames);			
		
		return tb.toString();
	}
	

}
