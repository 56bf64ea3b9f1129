/*
 * Gives the ReturnBase XML type in the IXRetail namespace a class that declares no fields and
 * reuses everything it inherits.
 */
package com.sap.ppengine.client.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReturnBase", namespace = "http://www.sap.com/IXRetail/namespace/")
public class ReturnBase
    extends ItemDomainSpecific
{


}
