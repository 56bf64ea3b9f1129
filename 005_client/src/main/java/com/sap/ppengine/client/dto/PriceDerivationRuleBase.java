package com.sap.ppengine.client.dto;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for PriceDerivationRuleBase complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PriceDerivationRuleBase", namespace = "http://www.sap.com/IXRetail/namespace/", propOrder = {
    "priceDerivationRuleID",
    "eligibility",
    "any",
    "promotionDescription",
    "promotionDescriptionMultiLanguage",
    "promotionPriceDerivationRuleSequence",
    "promotionPriceDerivationRuleResolution",
    "promotionPriceDerivationRuleTypeCode",
    "transactionControlBreakCode",
    "priceDerivationRuleDescription",
    "promotionOriginatorTypeCode",
    "triggerQuantity",
    "discountMethodCode",
    "frequentShopperPointsFlag",
    "customerGroupLoyaltyPointsDefaultQuantity",
    "prohibitPrintFlag",
    "tenderTypeCode",
    "pointsConversionAmount",
    "noEffectOnSubsequentPriceDerivationRulesFlag",
    "prohibitTransactionRelatedPriceDerivationRulesFlag",
    "exclusiveFlag",
    "concurrenceControlVector",
    "appliedCount",
    "receiptLine",
    "receiptLineMultiLanguage",
    "externalPromotionID",
    "externalPriceDerivationRuleID",
    "couponPrintoutID",
    "couponPrintoutRule",
    "couponPrintoutText",
    "printoutValidityPeriod",
    "giftCertificateExpirationDate",
    "externalAction",
    "operatorDisplayText",
    "customerDisplayText",
    "promotionType",
    "calculationBaseSequence"
})
public class PriceDerivationRuleBase {

    @XmlElement(name = "PriceDerivationRuleID", namespace = "http://www.sap.com/IXRetail/namespace/", required = true)
    protected String priceDerivationRuleID;
    @XmlElement(name = "Eligibility", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected List<PriceDerivationRuleEligibility> eligibility;
    @XmlAnyElement(lax = true)
    protected List<Object> any;
    @XmlElement(name = "PromotionDescription", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected String promotionDescription;
    @XmlElement(name = "PromotionDescriptionMultiLanguage", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected List<DescriptionCommonData> promotionDescriptionMultiLanguage;
    @XmlElement(name = "PromotionPriceDerivationRuleSequence", namespace = "http://www.sap.com/IXRetail/namespace/")
    @XmlSchemaType(name = "unsignedLong")
    protected BigInteger promotionPriceDerivationRuleSequence;
    @XmlElement(name = "PromotionPriceDerivationRuleResolution", namespace = "http://www.sap.com/IXRetail/namespace/")
    @XmlSchemaType(name = "unsignedLong")
    protected BigInteger promotionPriceDerivationRuleResolution;
    @XmlElement(name = "PromotionPriceDerivationRuleTypeCode", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected String promotionPriceDerivationRuleTypeCode;
    @XmlElement(name = "TransactionControlBreakCode", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected String transactionControlBreakCode;
    @XmlElement(name = "PriceDerivationRuleDescription", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected String priceDerivationRuleDescription;
    @XmlElement(name = "PromotionOriginatorTypeCode", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected String promotionOriginatorTypeCode;
    @XmlElement(name = "TriggerQuantity", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected BigDecimal triggerQuantity;
    @XmlElement(name = "DiscountMethodCode", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected String discountMethodCode;
    @XmlElement(name = "FrequentShopperPointsFlag", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected Boolean frequentShopperPointsFlag;
    @XmlElement(name = "CustomerGroupLoyaltyPointsDefaultQuantity", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected BigDecimal customerGroupLoyaltyPointsDefaultQuantity;
    @XmlElement(name = "ProhibitPrintFlag", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected Boolean prohibitPrintFlag;
    @XmlElement(name = "TenderTypeCode", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected String tenderTypeCode;
    @XmlElement(name = "PointsConversionAmount", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected AmountCommonData pointsConversionAmount;
    @XmlElement(name = "NoEffectOnSubsequentPriceDerivationRulesFlag", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected Boolean noEffectOnSubsequentPriceDerivationRulesFlag;
    @XmlElement(name = "ProhibitTransactionRelatedPriceDerivationRulesFlag", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected Boolean prohibitTransactionRelatedPriceDerivationRulesFlag;
    @XmlElement(name = "ExclusiveFlag", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected Boolean exclusiveFlag;
    @XmlElement(name = "ConcurrenceControlVector", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected String concurrenceControlVector;
    @XmlElement(name = "AppliedCount", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected BigDecimal appliedCount;
    @XmlElement(name = "ReceiptLine", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected String receiptLine;
    @XmlElement(name = "ReceiptLineMultiLanguage", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected List<DescriptionCommonData> receiptLineMultiLanguage;
    @XmlElement(name = "ExternalPromotionID", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected String externalPromotionID;
    @XmlElement(name = "ExternalPriceDerivationRuleID", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected String externalPriceDerivationRuleID;
    @XmlElement(name = "CouponPrintoutID", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected String couponPrintoutID;
    @XmlElement(name = "CouponPrintoutRule", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected String couponPrintoutRule;
    @XmlElement(name = "CouponPrintoutText", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected String couponPrintoutText;
    @XmlElement(name = "PrintoutValidityPeriod", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected BigInteger printoutValidityPeriod;
    @XmlElement(name = "GiftCertificateExpirationDate", namespace = "http://www.sap.com/IXRetail/namespace/")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar giftCertificateExpirationDate;
    @XmlElement(name = "ExternalAction", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected ExternalActionType externalAction;
    @XmlElement(name = "OperatorDisplayText", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected List<DescriptionCommonData> operatorDisplayText;
    @XmlElement(name = "CustomerDisplayText", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected List<DescriptionCommonData> customerDisplayText;
    @XmlElement(name = "PromotionType", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected String promotionType;
    @XmlElement(name = "CalculationBaseSequence", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected String calculationBaseSequence;
    @XmlAttribute(name = "ApplicationType")
    protected String applicationType;

    /**
     * Gets the value of the priceDerivationRuleID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPriceDerivationRuleID() {
        return priceDerivationRuleID;
    }

    /**
     * Sets the value of the priceDerivationRuleID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPriceDerivationRuleID(String value) {
        this.priceDerivationRuleID = value;
    }

    /**
     * Gets the value of the eligibility property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the eligibility property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEligibility().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PriceDerivationRuleEligibility }
     * 
     * 
     */
    public List<PriceDerivationRuleEligibility> getEligibility() {
        if (eligibility == null) {
            eligibility = new ArrayList<PriceDerivationRuleEligibility>();
        }
        return this.eligibility;
    }

    /**
     * Gets the value of the any property.
     * 
     * <p>This accessor method returns a reference to the live list,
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
     * Gets the value of the promotionDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPromotionDescription() {
        return promotionDescription;
    }

    /**
     * Sets the value of the promotionDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPromotionDescription(String value) {
        this.promotionDescription = value;
    }

    /**
     * Gets the value of the promotionDescriptionMultiLanguage property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the promotionDescriptionMultiLanguage property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPromotionDescriptionMultiLanguage().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DescriptionCommonData }
     * 
     * 
     */
    public List<DescriptionCommonData> getPromotionDescriptionMultiLanguage() {
        if (promotionDescriptionMultiLanguage == null) {
            promotionDescriptionMultiLanguage = new ArrayList<DescriptionCommonData>();
        }
        return this.promotionDescriptionMultiLanguage;
    }

    /**
     * Gets the value of the promotionPriceDerivationRuleSequence property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getPromotionPriceDerivationRuleSequence() {
        return promotionPriceDerivationRuleSequence;
    }

    /**
     * Sets the value of the promotionPriceDerivationRuleSequence property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setPromotionPriceDerivationRuleSequence(BigInteger value) {
        this.promotionPriceDerivationRuleSequence = value;
    }

    /**
     * Gets the value of the promotionPriceDerivationRuleResolution property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getPromotionPriceDerivationRuleResolution() {
        return promotionPriceDerivationRuleResolution;
    }

    /**
     * Sets the value of the promotionPriceDerivationRuleResolution property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setPromotionPriceDerivationRuleResolution(BigInteger value) {
        this.promotionPriceDerivationRuleResolution = value;
    }

    /**
     * Gets the value of the promotionPriceDerivationRuleTypeCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPromotionPriceDerivationRuleTypeCode() {
        return promotionPriceDerivationRuleTypeCode;
    }

    /**
     * Sets the value of the promotionPriceDerivationRuleTypeCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPromotionPriceDerivationRuleTypeCode(String value) {
        this.promotionPriceDerivationRuleTypeCode = value;
    }

    /**
     * Gets the value of the transactionControlBreakCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTransactionControlBreakCode() {
        return transactionControlBreakCode;
    }

    /**
     * Sets the value of the transactionControlBreakCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTransactionControlBreakCode(String value) {
        this.transactionControlBreakCode = value;
    }

    /**
     * Gets the value of the priceDerivationRuleDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPriceDerivationRuleDescription() {
        return priceDerivationRuleDescription;
    }

    /**
     * Sets the value of the priceDerivationRuleDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPriceDerivationRuleDescription(String value) {
        this.priceDerivationRuleDescription = value;
    }

    /**
     * Gets the value of the promotionOriginatorTypeCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPromotionOriginatorTypeCode() {
        return promotionOriginatorTypeCode;
    }

    /**
     * Sets the value of the promotionOriginatorTypeCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPromotionOriginatorTypeCode(String value) {
        this.promotionOriginatorTypeCode = value;
    }

    /**
     * Gets the value of the triggerQuantity property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getTriggerQuantity() {
        return triggerQuantity;
    }

    /**
     * Sets the value of the triggerQuantity property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setTriggerQuantity(BigDecimal value) {
        this.triggerQuantity = value;
    }

    /**
     * Gets the value of the discountMethodCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDiscountMethodCode() {
        return discountMethodCode;
    }

    /**
     * Sets the value of the discountMethodCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDiscountMethodCode(String value) {
        this.discountMethodCode = value;
    }

    /**
     * Gets the value of the frequentShopperPointsFlag property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isFrequentShopperPointsFlag() {
        return frequentShopperPointsFlag;
    }

    /**
     * Sets the value of the frequentShopperPointsFlag property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setFrequentShopperPointsFlag(Boolean value) {
        this.frequentShopperPointsFlag = value;
    }

    /**
     * Gets the value of the customerGroupLoyaltyPointsDefaultQuantity property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getCustomerGroupLoyaltyPointsDefaultQuantity() {
        return customerGroupLoyaltyPointsDefaultQuantity;
    }

    /**
     * Sets the value of the customerGroupLoyaltyPointsDefaultQuantity property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setCustomerGroupLoyaltyPointsDefaultQuantity(BigDecimal value) {
        this.customerGroupLoyaltyPointsDefaultQuantity = value;
    }

    /**
     * Gets the value of the prohibitPrintFlag property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isProhibitPrintFlag() {
        return prohibitPrintFlag;
    }

    /**
     * Sets the value of the prohibitPrintFlag property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setProhibitPrintFlag(Boolean value) {
        this.prohibitPrintFlag = value;
    }

    /**
     * Gets the value of the tenderTypeCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTenderTypeCode() {
        return tenderTypeCode;
    }

    /**
     * Sets the value of the tenderTypeCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTenderTypeCode(String value) {
        this.tenderTypeCode = value;
    }

    /**
     * Gets the value of the pointsConversionAmount property.
     * 
     * @return
     *     possible object is
     *     {@link AmountCommonData }
     *     
     */
    public AmountCommonData getPointsConversionAmount() {
        return pointsConversionAmount;
    }

    /**
     * Sets the value of the pointsConversionAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link AmountCommonData }
     *     
     */
    public void setPointsConversionAmount(AmountCommonData value) {
        this.pointsConversionAmount = value;
    }

    /**
     * Gets the value of the noEffectOnSubsequentPriceDerivationRulesFlag property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isNoEffectOnSubsequentPriceDerivationRulesFlag() {
        return noEffectOnSubsequentPriceDerivationRulesFlag;
    }

    /**
     * Sets the value of the noEffectOnSubsequentPriceDerivationRulesFlag property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setNoEffectOnSubsequentPriceDerivationRulesFlag(Boolean value) {
        this.noEffectOnSubsequentPriceDerivationRulesFlag = value;
    }

    /**
     * Gets the value of the prohibitTransactionRelatedPriceDerivationRulesFlag property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isProhibitTransactionRelatedPriceDerivationRulesFlag() {
        return prohibitTransactionRelatedPriceDerivationRulesFlag;
    }

    /**
     * Sets the value of the prohibitTransactionRelatedPriceDerivationRulesFlag property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setProhibitTransactionRelatedPriceDerivationRulesFlag(Boolean value) {
        this.prohibitTransactionRelatedPriceDerivationRulesFlag = value;
    }

    /**
     * Gets the value of the exclusiveFlag property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isExclusiveFlag() {
        return exclusiveFlag;
    }

    /**
     * Sets the value of the exclusiveFlag property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setExclusiveFlag(Boolean value) {
        this.exclusiveFlag = value;
    }

    /**
     * Gets the value of the concurrenceControlVector property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getConcurrenceControlVector() {
        return concurrenceControlVector;
    }

    /**
     * Sets the value of the concurrenceControlVector property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setConcurrenceControlVector(String value) {
        this.concurrenceControlVector = value;
    }

    /**
     * Gets the value of the appliedCount property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getAppliedCount() {
        return appliedCount;
    }

    /**
     * Sets the value of the appliedCount property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setAppliedCount(BigDecimal value) {
        this.appliedCount = value;
    }

    /**
     * Gets the value of the receiptLine property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReceiptLine() {
        return receiptLine;
    }

    /**
     * Sets the value of the receiptLine property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReceiptLine(String value) {
        this.receiptLine = value;
    }

    /**
     * Gets the value of the receiptLineMultiLanguage property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the receiptLineMultiLanguage property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getReceiptLineMultiLanguage().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DescriptionCommonData }
     * 
     * 
     */
    public List<DescriptionCommonData> getReceiptLineMultiLanguage() {
        if (receiptLineMultiLanguage == null) {
            receiptLineMultiLanguage = new ArrayList<DescriptionCommonData>();
        }
        return this.receiptLineMultiLanguage;
    }

    /**
     * Gets the value of the externalPromotionID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExternalPromotionID() {
        return externalPromotionID;
    }

    /**
     * Sets the value of the externalPromotionID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExternalPromotionID(String value) {
        this.externalPromotionID = value;
    }

    /**
     * Gets the value of the externalPriceDerivationRuleID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExternalPriceDerivationRuleID() {
        return externalPriceDerivationRuleID;
    }

    /**
     * Sets the value of the externalPriceDerivationRuleID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExternalPriceDerivationRuleID(String value) {
        this.externalPriceDerivationRuleID = value;
    }

    /**
     * Gets the value of the couponPrintoutID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCouponPrintoutID() {
        return couponPrintoutID;
    }

    /**
     * Sets the value of the couponPrintoutID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCouponPrintoutID(String value) {
        this.couponPrintoutID = value;
    }

    /**
     * Gets the value of the couponPrintoutRule property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCouponPrintoutRule() {
        return couponPrintoutRule;
    }

    /**
     * Sets the value of the couponPrintoutRule property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCouponPrintoutRule(String value) {
        this.couponPrintoutRule = value;
    }

    /**
     * Gets the value of the couponPrintoutText property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCouponPrintoutText() {
        return couponPrintoutText;
    }

    /**
     * Sets the value of the couponPrintoutText property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCouponPrintoutText(String value) {
        this.couponPrintoutText = value;
    }

    /**
     * Gets the value of the printoutValidityPeriod property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getPrintoutValidityPeriod() {
        return printoutValidityPeriod;
    }

    /**
     * Sets the value of the printoutValidityPeriod property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setPrintoutValidityPeriod(BigInteger value) {
        this.printoutValidityPeriod = value;
    }

    /**
     * Gets the value of the giftCertificateExpirationDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getGiftCertificateExpirationDate() {
        return giftCertificateExpirationDate;
    }

    /**
     * Sets the value of the giftCertificateExpirationDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setGiftCertificateExpirationDate(XMLGregorianCalendar value) {
        this.giftCertificateExpirationDate = value;
    }

    /**
     * Gets the value of the externalAction property.
     * 
     * @return
     *     possible object is
     *     {@link ExternalActionType }
     *     
     */
    public ExternalActionType getExternalAction() {
        return externalAction;
    }

    /**
     * Sets the value of the externalAction property.
     * 
     * @param value
     *     allowed object is
     *     {@link ExternalActionType }
     *     
     */
    public void setExternalAction(ExternalActionType value) {
        this.externalAction = value;
    }

    /**
     * Gets the value of the operatorDisplayText property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the operatorDisplayText property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getOperatorDisplayText().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DescriptionCommonData }
     * 
     * 
     */
    public List<DescriptionCommonData> getOperatorDisplayText() {
        if (operatorDisplayText == null) {
            operatorDisplayText = new ArrayList<DescriptionCommonData>();
        }
        return this.operatorDisplayText;
    }

    /**
     * Gets the value of the customerDisplayText property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the customerDisplayText property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCustomerDisplayText().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DescriptionCommonData }
     * 
     * 
     */
    public List<DescriptionCommonData> getCustomerDisplayText() {
        if (customerDisplayText == null) {
            customerDisplayText = new ArrayList<DescriptionCommonData>();
        }
        return this.customerDisplayText;
    }

    /**
     * Gets the value of the promotionType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPromotionType() {
        return promotionType;
    }

    /**
     * Sets the value of the promotionType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPromotionType(String value) {
        this.promotionType = value;
    }

    /**
     * Gets the value of the calculationBaseSequence property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCalculationBaseSequence() {
        return calculationBaseSequence;
    }

    /**
     * Sets the value of the calculationBaseSequence property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCalculationBaseSequence(String value) {
        this.calculationBaseSequence = value;
    }

    /**
     * Gets the value of the applicationType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getApplicationType() {
        return applicationType;
    }

    /**
     * Sets the value of the applicationType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setApplicationType(String value) {
        this.applicationType = value;
    }

}
