/*
 * Parses IDoc XML text into untyped Java structures (maps, lists and scalars) with a Jackson
 * XmlMapper. The mapper is built lazily on first use through getObjectMapper. A custom builder
 * creates an XmlMapper on a StAX factory with DTDs and external entities turned off. A module then
 * replaces the deserializer for Object so that unwrapped repeated elements can be read as lists.
 * unmarshal reads the string form of the source with that mapper.
 */
package com.sap.ppengine.idocinbound.helper;

import com.fasterxml.jackson.core.Version;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;
import com.sap.ppengine.jackson.UnwrappedListSupportingUntypedObjectDeserializer;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLResolver;
import javax.xml.transform.Source;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.converter.json.Jackson2ObjectMapperBuilder;
import org.springframework.oxm.Unmarshaller;
import org.springframework.oxm.XmlMappingException;
import org.springframework.xml.transform.StringSource;

/**
 * Unmarshaller for the Idocs<br />
 * Reads the string content of a source as XML document and transforms it to a map
 */
public class XmlToMapUnmarshaller implements Unmarshaller {

    private static final Logger LOG = LoggerFactory.getLogger(XmlToMapUnmarshaller.class);

    private ObjectMapper objectMapper;

    private static class MyJackson2ObjectMapperBuilder extends Jackson2ObjectMapperBuilder {

        @SuppressWarnings("unchecked")
        @Override
        public <T extends ObjectMapper> T build() {
            ObjectMapper mapper = new XmlObjectMapperInitializer().create();
            configure(mapper);
            return (T) mapper;
        }

        private static class XmlObjectMapperInitializer {
            public ObjectMapper create() {
                XMLInputFactory inputFactory = XMLInputFactory.newInstance();
                inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false); // disable DTDs
                inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false); // disable external entities
                inputFactory.setXMLResolver(NO_OP_XML_RESOLVER);
                return new XmlMapper(inputFactory);
            }

            private final static XMLResolver NO_OP_XML_RESOLVER = new XMLResolver() {
                @Override
                public Object resolveEntity(String publicID, String systemID, String base, String ns) {
                    // Any entity reference that still gets resolved yields an empty stream, so no
                    // external content is read.
                    return new ByteArrayInputStream(new byte[0]);
                }
            };
        }
    }

    private void createMapper() {
        Jackson2ObjectMapperBuilder builder = new MyJackson2ObjectMapperBuilder();
        // createXmlMapper(true) marks the builder for XML output; build is the override defined
        // above.
        objectMapper = builder.createXmlMapper(true).build();

        SimpleModule module = new SimpleModule("PPSModule", new Version(1, 0, 0, null, null, null)).addDeserializer(Object.class,
                new UnwrappedListSupportingUntypedObjectDeserializer());
        // objectMapper is already assigned above, so this call returns it instead of re-entering
        // createMapper.
        getObjectMapper().registerModule(module);
    }

    @Override
    public boolean supports(Class<?> clazz) {
        // This is an exact class comparison, so subclasses of StringSource are not supported.
        return clazz == StringSource.class;
    }

    @Override
    public Object unmarshal(Source source) throws IOException, XmlMappingException {
        // source.toString() is used as the XML text; for a StringSource that is its string
        // content.
        Object result = getObjectMapper().readValue(source.toString(), Object.class);
        LOG.trace("Unmarshalled content={}", result);
        return result;
    }

    /**
     * Synchronized so that concurrent first calls build the mapper only once.
     */
    protected synchronized ObjectMapper getObjectMapper() {
        if (objectMapper == null) {
            createMapper();
        }
        return objectMapper;
    }
}
