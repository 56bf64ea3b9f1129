/**
 * Binds every JAXB class in this package to one XML namespace and qualifies local element names
 * with it.
 */
@XmlSchema(namespace = "http://www.sap.com/ppengine/core/module", elementFormDefault = XmlNsForm.QUALIFIED)
package com.sap.ppengine.core.module;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
