/*
 * Builds a Spring HTTP message converter around a new ObjectMapper that reads JAXB annotations and
 * writes dates as strings in DATE_FORMAT. build() configures the mapper with its own date-format
 * step and the inherited steps, then wraps it in the converter. Each call returns a converter with
 * its own new mapper.
 */
package com.sap.ppengine.jackson;

import com.fasterxml.jackson.databind.AnnotationIntrospector;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.fasterxml.jackson.module.jaxb.JaxbAnnotationIntrospector;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;

public class JacksonJsonConverterBuilder extends JacksonConverterBuilder {
	private static final Logger LOG = LoggerFactory.getLogger(JacksonJsonConverterBuilder.class);

    public HttpMessageConverter<Object> build() {
    	LOG.debug("Starting Jackson JSON parser configuration...");

		// Replaces the default introspector instead of pairing with it, so the mapper reads JAXB
		// annotations and not Jackson's own.
		final AnnotationIntrospector annotationIntrospector = new JaxbAnnotationIntrospector(
				TypeFactory.defaultInstance());
		final ObjectMapper objectMapper = new ObjectMapper();
    	objectMapper.setAnnotationIntrospector(annotationIntrospector);
        LOG.debug("JAXB annotations now supported");

        adjustJsonDateFormat(objectMapper);
        writeDateAsString(objectMapper);
        disablePrettyPrinter(objectMapper);
        ignoreEmptyAndNullFields(objectMapper);
        // Running this after adjustJsonDateFormat lets Jackson apply the server zone to that
        // SimpleDateFormat as well.
        setServerTimeZone(objectMapper);

        LOG.debug("Finished Jackson JSON parser configuration!");

        return new MappingJackson2HttpMessageConverter(objectMapper);
	}

    protected void adjustJsonDateFormat(final ObjectMapper objectMapper) {
        objectMapper.setDateFormat(new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()));
        LOG.debug("JSON date format set to {}", DATE_FORMAT);
    }
}
