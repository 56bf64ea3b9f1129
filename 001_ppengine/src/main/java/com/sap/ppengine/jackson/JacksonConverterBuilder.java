/*
 * Provides shared Jackson ObjectMapper configuration steps for subclasses that build HTTP
 * converters. Each protected method changes one setting on the mapper it is given and logs the
 * change at debug level. The class keeps no state, so the caller owns the mapper and decides the
 * order in which the steps run.
 */
package com.sap.ppengine.jackson;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JacksonConverterBuilder
{
    private static final Logger LOG = LoggerFactory.getLogger(JacksonConverterBuilder.class);

    /**
     * Has no zone designator, so the mapper's time zone decides the wall-clock time that is
     * written.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS";

    protected void writeDateAsString(final ObjectMapper objectMapper)
    {
        objectMapper.configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false);
        LOG.debug("Timestamps are serialized now as string and not as numbers in ms");
    }

    protected void ignoreEmptyAndNullFields(final ObjectMapper objectMapper)
    {

        // NON_EMPTY drops empty strings, collections, maps and arrays as well as nulls.
        objectMapper.setSerializationInclusion(JsonInclude.Include.NON_EMPTY);
        LOG.debug("Empty and NULL fields not considered during serialization");
    }

    protected void disablePrettyPrinter(final ObjectMapper objectMapper)
    {
        objectMapper.configure(SerializationFeature.INDENT_OUTPUT, false);
        LOG.debug("Pretty printing disabled");
    }

    protected void setServerTimeZone(final ObjectMapper objectMapper)
    {
        final TimeZone tz = TimeZone.getDefault();
        objectMapper.setTimeZone(tz);
        LOG.debug("Set Jackson server TimeZone to {} ", tz);
    }
}
