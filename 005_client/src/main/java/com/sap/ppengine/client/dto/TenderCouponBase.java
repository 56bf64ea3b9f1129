package com.sap.ppengine.client.dto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TenderCouponBase complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * &lt;complexType name="TenderCouponBase">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Quantity" type="{http://www.sap.com/IXRetail/namespace/}QuantityCommonData" minOccurs="0"/>
 *         &lt;element name="PrimaryLabel" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="RewardValue" type="{http://www.w3.org/2001/XMLSchema}decimal" minOccurs="0"/>
 *         &lt;any processContents='lax' namespace='##other' maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="AppliedQuantity" type="{http://www.w3.org/2001/XMLSchema}decimal" minOccurs="0"/>
 *         &lt;element name="RewardType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TenderCouponBase", namespace = "http://www.sap.com/IXRetail/namespace/", propOrder = {
    "quantity",
    "primaryLabel",
    "rewardValue",
    "any",
    "appliedQuantity",
    "rewardType"
})
public class TenderCouponBase {

  @XmlElement(name = "Quantity", namespace = "http://www.sap.com/IXRetail/namespace/")
  protected QuantityCommonData quantity;
  @XmlElement(name = "PrimaryLabel", namespace = "http://www.sap.com/IXRetail/namespace/")
  protected String primaryLabel;
  @XmlElement(name = "RewardValue", namespace = "http://www.sap.com/IXRetail/namespace/")
  protected BigDecimal rewardValue;
  @XmlAnyElement(lax = true)
  protected List<Object> any;
  @XmlElement(name = "AppliedQuantity", namespace = "http://www.sap.com/IXRetail/namespace/")
  protected BigDecimal appliedQuantity;
  @XmlElement(name = "RewardType", namespace = "http://www.sap.com/IXRetail/namespace/")
  protected String rewardType;

  /**
   * Gets the value of the quantity property.
   * 
   * @return
   *     possible object is
   *     {@link QuantityCommonData }
   *     
   */
  public QuantityCommonData getQuantity() {
    return quantity;
  }

  /**
   * Sets the value of the quantity property.
   * 
   * @param value
   *     allowed object is
   *     {@link QuantityCommonData }
   *     
   */
  public void setQuantity(QuantityCommonData value) {
    this.quantity = value;
  }

  /**
   * Gets the value of the primaryLabel property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getPrimaryLabel() {
    return primaryLabel;
  }

  /**
   * Sets the value of the primaryLabel property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setPrimaryLabel(String value) {
    this.primaryLabel = value;
  }

  /**
   * Gets the value of the rewardValue property.
   * 
   * @return
   *     possible object is
   *     {@link BigDecimal }
   *     
   */
  public BigDecimal getRewardValue() {
    return rewardValue;
  }

  /**
   * Sets the value of the rewardValue property.
   * 
   * @param value
   *     allowed object is
   *     {@link BigDecimal }
   *     
   */
  public void setRewardValue(BigDecimal value) {
    this.rewardValue = value;
  }

  /**
   * Gets the value of the any property.
   * 
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the any property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getAny().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link Object }
   * {@link Element }
   * 
   * 
   */
  public List<Object> getAny() {
    if (any == null) {
      any = new ArrayList<Object>();
    }
    return this.any;
  }

  /**
   * Gets the value of the appliedQuantity property.
   * 
   * @return
   *     possible object is
   *     {@link BigDecimal }
   *     
   */
  public BigDecimal getAppliedQuantity() {
    return appliedQuantity;
  }

  /**
   * Sets the value of the appliedQuantity property.
   * 
   * @param value
   *     allowed object is
   *     {@link BigDecimal }
   *     
   */
  public void setAppliedQuantity(BigDecimal value) {
    this.appliedQuantity = value;
  }

  /**
   * Gets the value of the rewardType property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getRewardType() {
    return rewardType;
  }

  /**
   * Sets the value of the rewardType property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setRewardType(String value) {
    this.rewardType = value;
  }

}
