/*
 * Empty JAXB base type for the LineItemChoiceBase schema type; it maps no elements or attributes
 * of its own.
 */
package com.sap.ppengine.client.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LineItemChoiceBase complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LineItemChoiceBase", namespace = "http://www.sap.com/IXRetail/namespace/")
@XmlSeeAlso({
    // Any JAXB context built from this base also knows this subclass.
    LineItemChoiceDomainSpecific.class
})
public class LineItemChoiceBase {


}
