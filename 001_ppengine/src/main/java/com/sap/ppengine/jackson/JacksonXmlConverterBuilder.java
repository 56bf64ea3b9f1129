/*
 * Builds a Spring HTTP message converter that reads and writes XML through a Jackson XmlMapper.
 * Date format and indentation go on the Spring builder before the mapper exists. The mapper is
 * then built with JAXB annotation support, and the inherited settings and a custom untyped-object
 * deserializer are applied to it before the converter wraps it.
 */
package com.sap.ppengine.jackson;

import com.fasterxml.jackson.core.Version;
import com.fasterxml.jackson.databind.AnnotationIntrospector;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;
import com.fasterxml.jackson.dataformat.xml.jaxb.XmlJaxbAnnotationIntrospector;

import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.xml.stream.XMLInputFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.json.Jackson2ObjectMapperBuilder;
import org.springframework.http.converter.xml.MappingJackson2XmlHttpMessageConverter;

public class JacksonXmlConverterBuilder extends JacksonConverterBuilder {
	private static final Logger LOG = LoggerFactory.getLogger(JacksonXmlConverterBuilder.class);

    public HttpMessageConverter<Object> build() {
    	LOG.debug("Starting Jackson XML parser configuration...");

        final Jackson2ObjectMapperBuilder builder = new Jackson2ObjectMapperBuilder();

        adjustXmlDateFormat(builder);

        final AnnotationIntrospector introspector = new XmlJaxbAnnotationIntrospector(TypeFactory.defaultInstance());
        // Passing true makes the builder produce an XmlMapper; build() is generic, so the
        // assignment to XmlMapper holds only because of this flag.
        final XmlMapper objectMapper = builder.createXmlMapper(true)
                .annotationIntrospector(introspector)
                .build();
        LOG.debug("JAXB annotations now supported");

        // report whether the XML input factory processes DTDs
        final Object supportDTD = objectMapper.getFactory().getXMLInputFactory().getProperty(XMLInputFactory.SUPPORT_DTD);
        LOG.debug("DTD support enabled: {} ", supportDTD);


        // These steps act on the already built mapper, unlike the builder settings above, which
        // had to be in place before build().
        writeDateAsString(objectMapper);
        disablePrettyPrinter(objectMapper);
        ignoreEmptyAndNullFields(objectMapper);
        setServerTimeZone(objectMapper);
        supportEmbeddedListsForXml(objectMapper);

        LOG.debug("Finished Jackson XML parser configuration!");

        return new MappingJackson2XmlHttpMessageConverter(objectMapper);
	}

    protected void adjustXmlDateFormat(final Jackson2ObjectMapperBuilder builder) {
        // The SimpleDateFormat uses the JVM default locale, so any locale-dependent text in the
        // pattern depends on where the server runs.
        builder.indentOutput(true).dateFormat(new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()));
        LOG.debug("XML date format set to {}", DATE_FORMAT);
    }

    protected void supportEmbeddedListsForXml(final ObjectMapper objectMapper)
    {
        // Bound to Object.class, this deserializer handles only values whose declared target type
        // is Object, such as untyped maps, leaving typed properties to the normal deserializers.
        final SimpleModule module = new SimpleModule("PPSModule", new Version(1, 0, 0, null, null, null))
                .addDeserializer(Object.class, new UnwrappedListSupportingUntypedObjectDeserializer());
        objectMapper.registerModule(module);
        LOG.debug("Embedded lists now supported for XML");
    }
}
