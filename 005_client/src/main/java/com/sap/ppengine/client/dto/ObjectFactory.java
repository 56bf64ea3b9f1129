package com.sap.ppengine.client.dto;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java element interface in the com.sap.ppengine.client.dto package.
 * <p>An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups.  Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _ARTSCommonHeader_QNAME = new QName("http://www.sap.com/IXRetail/namespace/", "ARTSCommonHeader");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.sap.ppengine.client.dto
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link RetailPriceModifierBase }
     * 
     */
    public RetailPriceModifierBase createRetailPriceModifierBase() {
        return new RetailPriceModifierBase();
    }

    /**
     * Create an instance of {@link LoyaltyRewardBase }
     * 
     */
    public LoyaltyRewardBase createLoyaltyRewardBase() {
        return new LoyaltyRewardBase();
    }

    /**
     * Create an instance of {@link ItemBase }
     * 
     */
    public ItemBase createItemBase() {
        return new ItemBase();
    }

    /**
     * Create an instance of {@link ResponseCommonData }
     * 
     */
    public ResponseCommonData createResponseCommonData() {
        return new ResponseCommonData();
    }

    /**
     * Create an instance of {@link ARTSCommonHeaderType }
     * 
     */
    public ARTSCommonHeaderType createARTSCommonHeaderType() {
        return new ARTSCommonHeaderType();
    }

    /**
     * Create an instance of {@link PriceCalculate }
     * 
     */
    public PriceCalculate createPriceCalculate() {
        return new PriceCalculate();
    }

    /**
     * Create an instance of {@link PriceCalculateBase }
     * 
     */
    public PriceCalculateBase createPriceCalculateBase() {
        return new PriceCalculateBase();
    }

    /**
     * Create an instance of {@link PriceCalculateResponse }
     * 
     */
    public PriceCalculateResponse createPriceCalculateResponse() {
        return new PriceCalculateResponse();
    }

    /**
     * Create an instance of {@link PromotionManualTriggerType }
     * 
     */
    public PromotionManualTriggerType createPromotionManualTriggerType() {
        return new PromotionManualTriggerType();
    }

    /**
     * Create an instance of {@link PromotionExternalTriggerType }
     * 
     */
    public PromotionExternalTriggerType createPromotionExternalTriggerType() {
        return new PromotionExternalTriggerType();
    }

    /**
     * Create an instance of {@link FrequentShopperPointsModifierType }
     * 
     */
    public FrequentShopperPointsModifierType createFrequentShopperPointsModifierType() {
        return new FrequentShopperPointsModifierType();
    }

    /**
     * Create an instance of {@link PromotionPriceDerivationRuleReferenceType }
     * 
     */
    public PromotionPriceDerivationRuleReferenceType createPromotionPriceDerivationRuleReferenceType() {
        return new PromotionPriceDerivationRuleReferenceType();
    }

    /**
     * Create an instance of {@link RoundingRuleType }
     * 
     */
    public RoundingRuleType createRoundingRuleType() {
        return new RoundingRuleType();
    }

    /**
     * Create an instance of {@link ExternalActionTextType }
     * 
     */
    public ExternalActionTextType createExternalActionTextType() {
        return new ExternalActionTextType();
    }

    /**
     * Create an instance of {@link ExternalActionParameterType }
     * 
     */
    public ExternalActionParameterType createExternalActionParameterType() {
        return new ExternalActionParameterType();
    }

    /**
     * Create an instance of {@link ExternalActionType }
     * 
     */
    public ExternalActionType createExternalActionType() {
        return new ExternalActionType();
    }

    /**
     * Create an instance of {@link ItemIDCommonData }
     * 
     */
    public ItemIDCommonData createItemIDCommonData() {
        return new ItemIDCommonData();
    }

    /**
     * Create an instance of {@link BusinessUnitCommonData }
     * 
     */
    public BusinessUnitCommonData createBusinessUnitCommonData() {
        return new BusinessUnitCommonData();
    }

    /**
     * Create an instance of {@link DateTimeCommonData }
     * 
     */
    public DateTimeCommonData createDateTimeCommonData() {
        return new DateTimeCommonData();
    }

    /**
     * Create an instance of {@link RequestIDCommonData }
     * 
     */
    public RequestIDCommonData createRequestIDCommonData() {
        return new RequestIDCommonData();
    }

    /**
     * Create an instance of {@link DescriptionCommonData }
     * 
     */
    public DescriptionCommonData createDescriptionCommonData() {
        return new DescriptionCommonData();
    }

    /**
     * Create an instance of {@link BusinessErrorCommonData }
     * 
     */
    public BusinessErrorCommonData createBusinessErrorCommonData() {
        return new BusinessErrorCommonData();
    }

    /**
     * Create an instance of {@link WorkstationIDCommonData }
     * 
     */
    public WorkstationIDCommonData createWorkstationIDCommonData() {
        return new WorkstationIDCommonData();
    }

    /**
     * Create an instance of {@link IDCommonData }
     * 
     */
    public IDCommonData createIDCommonData() {
        return new IDCommonData();
    }

    /**
     * Create an instance of {@link AmountCommonData }
     * 
     */
    public AmountCommonData createAmountCommonData() {
        return new AmountCommonData();
    }

    /**
     * Create an instance of {@link MonetaryAmountCommonData }
     * 
     */
    public MonetaryAmountCommonData createMonetaryAmountCommonData() {
        return new MonetaryAmountCommonData();
    }

    /**
     * Create an instance of {@link MerchandiseHierarchyCommonData }
     * 
     */
    public MerchandiseHierarchyCommonData createMerchandiseHierarchyCommonData() {
        return new MerchandiseHierarchyCommonData();
    }

    /**
     * Create an instance of {@link PointsCommonData }
     * 
     */
    public PointsCommonData createPointsCommonData() {
        return new PointsCommonData();
    }

    /**
     * Create an instance of {@link UnitPriceCommonData }
     * 
     */
    public UnitPriceCommonData createUnitPriceCommonData() {
        return new UnitPriceCommonData();
    }

    /**
     * Create an instance of {@link QuantityCommonData }
     * 
     */
    public QuantityCommonData createQuantityCommonData() {
        return new QuantityCommonData();
    }

    /**
     * Create an instance of {@link LoyaltyAccountCommonData }
     * 
     */
    public LoyaltyAccountCommonData createLoyaltyAccountCommonData() {
        return new LoyaltyAccountCommonData();
    }

    /**
     * Create an instance of {@link LoyaltyAccountType }
     * 
     */
    public LoyaltyAccountType createLoyaltyAccountType() {
        return new LoyaltyAccountType();
    }

    /**
     * Create an instance of {@link LoyaltyProgramIDType }
     * 
     */
    public LoyaltyProgramIDType createLoyaltyProgramIDType() {
        return new LoyaltyProgramIDType();
    }

    /**
     * Create an instance of {@link RoundingCommonData }
     * 
     */
    public RoundingCommonData createRoundingCommonData() {
        return new RoundingCommonData();
    }

    /**
     * Create an instance of {@link SaleBase }
     * 
     */
    public SaleBase createSaleBase() {
        return new SaleBase();
    }

    /**
     * Create an instance of {@link ReturnBase }
     * 
     */
    public ReturnBase createReturnBase() {
        return new ReturnBase();
    }

    /**
     * Create an instance of {@link CustomerOrderForDeliveryBase }
     * 
     */
    public CustomerOrderForDeliveryBase createCustomerOrderForDeliveryBase() {
        return new CustomerOrderForDeliveryBase();
    }

    /**
     * Create an instance of {@link CustomerOrderForPickupBase }
     * 
     */
    public CustomerOrderForPickupBase createCustomerOrderForPickupBase() {
        return new CustomerOrderForPickupBase();
    }

    /**
     * Create an instance of {@link ReturnForDeliveryBase }
     * 
     */
    public ReturnForDeliveryBase createReturnForDeliveryBase() {
        return new ReturnForDeliveryBase();
    }

    /**
     * Create an instance of {@link ReturnForPickupBase }
     * 
     */
    public ReturnForPickupBase createReturnForPickupBase() {
        return new ReturnForPickupBase();
    }

    /**
     * Create an instance of {@link SaleForDeliveryBase }
     * 
     */
    public SaleForDeliveryBase createSaleForDeliveryBase() {
        return new SaleForDeliveryBase();
    }

    /**
     * Create an instance of {@link SaleForPickupBase }
     * 
     */
    public SaleForPickupBase createSaleForPickupBase() {
        return new SaleForPickupBase();
    }

    /**
     * Create an instance of {@link PriceDerivationRuleBase }
     * 
     */
    public PriceDerivationRuleBase createPriceDerivationRuleBase() {
        return new PriceDerivationRuleBase();
    }

    /**
     * Create an instance of {@link PriceDerivationRuleEligibility }
     * 
     */
    public PriceDerivationRuleEligibility createPriceDerivationRuleEligibility() {
        return new PriceDerivationRuleEligibility();
    }

    /**
     * Create an instance of {@link RetailPriceModifierDomainSpecific }
     * 
     */
    public RetailPriceModifierDomainSpecific createRetailPriceModifierDomainSpecific() {
        return new RetailPriceModifierDomainSpecific();
    }

    /**
     * Create an instance of {@link ExtendedAmountType }
     * 
     */
    public ExtendedAmountType createExtendedAmountType() {
        return new ExtendedAmountType();
    }

    /**
     * Create an instance of {@link ItemDomainSpecific }
     * 
     */
    public ItemDomainSpecific createItemDomainSpecific() {
        return new ItemDomainSpecific();
    }

    /**
     * Create an instance of {@link TenderCouponBase }
     * 
     */
    public TenderCouponBase createTenderCouponBase() {
        return new TenderCouponBase();
    }

    /**
     * Create an instance of {@link LineItemChoiceBase }
     * 
     */
    public LineItemChoiceBase createLineItemChoiceBase() {
        return new LineItemChoiceBase();
    }

    /**
     * Create an instance of {@link DiscountBase }
     * 
     */
    public DiscountBase createDiscountBase() {
        return new DiscountBase();
    }

    /**
     * Create an instance of {@link LineItemChoiceDomainSpecific }
     * 
     */
    public LineItemChoiceDomainSpecific createLineItemChoiceDomainSpecific() {
        return new LineItemChoiceDomainSpecific();
    }

    /**
     * Create an instance of {@link LineItemBase }
     * 
     */
    public LineItemBase createLineItemBase() {
        return new LineItemBase();
    }

    /**
     * Create an instance of {@link LineItemDomainSpecific }
     * 
     */
    public LineItemDomainSpecific createLineItemDomainSpecific() {
        return new LineItemDomainSpecific();
    }

    /**
     * Create an instance of {@link ShoppingBasketBase }
     * 
     */
    public ShoppingBasketBase createShoppingBasketBase() {
        return new ShoppingBasketBase();
    }

    /**
     * Create an instance of {@link RetailPriceModifierBase.Amount }
     * 
     */
    public RetailPriceModifierBase.Amount createRetailPriceModifierBaseAmount() {
        return new RetailPriceModifierBase.Amount();
    }

    /**
     * Create an instance of {@link RetailPriceModifierBase.Percent }
     * 
     */
    public RetailPriceModifierBase.Percent createRetailPriceModifierBasePercent() {
        return new RetailPriceModifierBase.Percent();
    }

    /**
     * Create an instance of {@link RetailPriceModifierBase.PreviousPrice }
     * 
     */
    public RetailPriceModifierBase.PreviousPrice createRetailPriceModifierBasePreviousPrice() {
        return new RetailPriceModifierBase.PreviousPrice();
    }

    /**
     * Create an instance of {@link RetailPriceModifierBase.NewPrice }
     * 
     */
    public RetailPriceModifierBase.NewPrice createRetailPriceModifierBaseNewPrice() {
        return new RetailPriceModifierBase.NewPrice();
    }

    /**
     * Create an instance of {@link RetailPriceModifierBase.PromotionID }
     * 
     */
    public RetailPriceModifierBase.PromotionID createRetailPriceModifierBasePromotionID() {
        return new RetailPriceModifierBase.PromotionID();
    }

    /**
     * Create an instance of {@link LoyaltyRewardBase.PointsAwarded }
     * 
     */
    public LoyaltyRewardBase.PointsAwarded createLoyaltyRewardBasePointsAwarded() {
        return new LoyaltyRewardBase.PointsAwarded();
    }

    /**
     * Create an instance of {@link ItemBase.ItemID }
     * 
     */
    public ItemBase.ItemID createItemBaseItemID() {
        return new ItemBase.ItemID();
    }

    /**
     * Create an instance of {@link ItemBase.ItemLink }
     * 
     */
    public ItemBase.ItemLink createItemBaseItemLink() {
        return new ItemBase.ItemLink();
    }

    /**
     * Create an instance of {@link ResponseCommonData.BusinessError }
     * 
     */
    public ResponseCommonData.BusinessError createResponseCommonDataBusinessError() {
        return new ResponseCommonData.BusinessError();
    }

    /**
     * Create an instance of {@link ARTSCommonHeaderType.MessageID }
     * 
     */
    public ARTSCommonHeaderType.MessageID createARTSCommonHeaderTypeMessageID() {
        return new ARTSCommonHeaderType.MessageID();
    }

    /**
     * Create an instance of {@link ARTSCommonHeaderType.DateTime }
     * 
     */
    public ARTSCommonHeaderType.DateTime createARTSCommonHeaderTypeDateTime() {
        return new ARTSCommonHeaderType.DateTime();
    }

    /**
     * Create an instance of {@link ARTSCommonHeaderType.Response }
     * 
     */
    public ARTSCommonHeaderType.Response createARTSCommonHeaderTypeResponse() {
        return new ARTSCommonHeaderType.Response();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ARTSCommonHeaderType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.sap.com/IXRetail/namespace/", name = "ARTSCommonHeader")
    public JAXBElement<ARTSCommonHeaderType> createARTSCommonHeader(ARTSCommonHeaderType value) {
        return new JAXBElement<ARTSCommonHeaderType>(_ARTSCommonHeader_QNAME, ARTSCommonHeaderType.class, null, value);
    }

}
