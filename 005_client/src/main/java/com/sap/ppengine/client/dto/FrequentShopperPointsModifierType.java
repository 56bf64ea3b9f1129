package com.sap.ppengine.client.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FrequentShopperPointsModifierType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FrequentShopperPointsModifierType", namespace = "http://www.sap.com/IXRetail/namespace/")
public class FrequentShopperPointsModifierType {


}
