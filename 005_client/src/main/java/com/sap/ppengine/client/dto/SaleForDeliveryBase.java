package com.sap.ppengine.client.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SaleForDeliveryBase complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * &lt;complexType name="SaleForDeliveryBase">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.sap.com/IXRetail/namespace/}ItemDomainSpecific">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SaleForDeliveryBase", namespace = "http://www.sap.com/IXRetail/namespace/")
public class SaleForDeliveryBase
  extends ItemDomainSpecific
{


}
