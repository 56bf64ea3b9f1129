package com.sap.ppengine.calcengine_gk;

import com.sap.ppengine.client.dto.ItemDomainSpecific;
import com.sap.ppengine.client.dto.LineItemDomainSpecific;
import com.sap.ppengine.client.dto.ObjectFactory;
import com.sap.ppengine.client.dto.PriceCalculate;
import com.sap.ppengine.client.dto.PriceCalculateBase;
import com.sap.ppengine.client.dto.PriceCalculateResponse;
import com.sap.ppengine.client.dto.PriceDerivationRuleBase;
import com.sap.ppengine.client.dto.RetailPriceModifierBase;
import com.sap.ppengine.client.dto.RetailPriceModifierDomainSpecific;
import com.sap.ppengine.client.service.PromotionPricingService;
import com.sap.ppengine.client.util.RequestHelper;
import com.sap.ppengine.dataaccess.promotion.PromotionService;
import com.sap.ppengine.dataaccess.promotion.entities.ItemPriceDerivationRuleEligibility;
import com.sap.ppengine.dataaccess.promotion.entities.PromotionPriceDerivationRule;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN for the calculation engine (GK's engine of the calcengine_gk part), which is not part of this code base.
 * It evaluates no price derivation rules and computes no discounts. It lets the program's own code run: it
 * initializes the {@link PromotionService} for the request, finds the item eligibilities of each line item for the
 * request's business unit and date, and answers with the request's header and bodies (base prices already set by
 * the program) where each line item carries one retail price modifier per promotion found for it, naming the
 * promotion and its price derivation rule.
 */
public class CalculationEngineStandIn implements PromotionPricingService {

	private static final String STATUS_ACTIVE = "AC";

	private PromotionService promotionService;

	private RequestHelper requestHelper;

	private ObjectFactory objectFactory;

	@Override
	public PriceCalculateResponse calculate(final PriceCalculate request, final Map<String, String> configParams) {
		promotionService.initialize(request);
		final String businessUnitId = request.getARTSHeader().getBusinessUnit().get(0).getValue();
		final Map<LineItemDomainSpecific, List<RetailPriceModifierDomainSpecific>> modifiers = new LinkedHashMap<>();
		for (final PriceCalculateBase body : request.getPriceCalculateBody()) {
			final Timestamp validFor = new Timestamp(body.getDateTime().getValue().toGregorianCalendar().getTimeInMillis());
			for (final LineItemDomainSpecific lineItem : body.getShoppingBasket().getLineItem()) {
				final ItemDomainSpecific item = requestHelper.getLineItemContent(lineItem);
				if (item != null) {
					modifiers.put(lineItem, promotionsOf(item, businessUnitId, validFor));
				}
			}
		}
		// added when all lines are done, so that a retry of the calculation adds nothing twice
		modifiers.forEach((lineItem, found) -> lineItem.getRetailPriceModifier().addAll(found));

		final PriceCalculateResponse response = objectFactory.createPriceCalculateResponse();
		response.setInternalMajorVersion(request.getInternalMajorVersion());
		response.setInternalMinorVersion(request.getInternalMinorVersion());
		response.setARTSHeader(request.getARTSHeader());
		response.getPriceCalculateBody().addAll(request.getPriceCalculateBody());
		return response;
	}

	private List<RetailPriceModifierDomainSpecific> promotionsOf(final ItemDomainSpecific item, final String businessUnitId,
			final Timestamp validFor) {
		final List<RetailPriceModifierDomainSpecific> result = new ArrayList<>();
		final List<ItemPriceDerivationRuleEligibility> eligibilities = promotionService.findItemEligibilities(
				item.getItemID().get(0).getValue(), businessUnitId, item.getQuantity().get(0).getUnitOfMeasureCode(), validFor,
				STATUS_ACTIVE);
		for (final ItemPriceDerivationRuleEligibility eligibility : eligibilities) {
			final PromotionPriceDerivationRule rule = promotionService
					.getPromotionPriceDerivationRule(eligibility.getPromotionPriceDerivationRuleID());
			final RetailPriceModifierDomainSpecific modifier = objectFactory.createRetailPriceModifierDomainSpecific();
			final RetailPriceModifierBase.PromotionID promotionId = objectFactory.createRetailPriceModifierBasePromotionID();
			promotionId.setValue(String.valueOf(rule.getPromotionID()));
			modifier.setPromotionID(promotionId);
			final PriceDerivationRuleBase priceDerivationRule = objectFactory.createPriceDerivationRuleBase();
			priceDerivationRule.setPriceDerivationRuleID(String.valueOf(rule.getPromotionPriceDerivationRuleID()));
			modifier.getPriceDerivationRule().add(priceDerivationRule);
			result.add(modifier);
		}
		return result;
	}

	public void setPromotionService(final PromotionService promotionService) {
		this.promotionService = promotionService;
	}

	public void setRequestHelper(final RequestHelper requestHelper) {
		this.requestHelper = requestHelper;
	}

	public void setObjectFactory(final ObjectFactory objectFactory) {
		this.objectFactory = objectFactory;
	}
}
