package com.sap.ppengine.client.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MonetaryAmountCommonData complex type.</p>
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * 
 * <pre>
 * &lt;complexType name="MonetaryAmountCommonData">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.sap.com/IXRetail/namespace/}AmountCommonData">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MonetaryAmountCommonData", namespace = "http://www.sap.com/IXRetail/namespace/")
@XmlSeeAlso({
    UnitPriceCommonData.class
})
public class MonetaryAmountCommonData
    extends AmountCommonData
{


}
