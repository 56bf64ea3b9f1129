/*
 * Converts an inbound promotion IDoc, already parsed into nested maps of segment fields, into a
 * tree of promotion persistence entities. mapPromoToEntity maps the header first, then the
 * promotion's business units, texts, rules and merchandise sets; each rule carries one price rule
 * and a list of eligibilities, picked by type code, and unknown type codes go to plugins. Child
 * entities copy the promotion id, status code and change timestamp from the header that has
 * already been mapped. Each entity gets a key built from the client and its id, and each mapped
 * segment passes its enhancement segment to the extension mapper. Content that breaks a rule
 * raises IllegalIdocContentException.
 */
package com.sap.ppengine.idocinbound.promotion;

import com.sap.ppengine.api.NoUniquePluginImplementationFound;
import com.sap.ppengine.api.plugin.CustomEligibility;
import com.sap.ppengine.api.plugin.CustomPriceRule;
import com.sap.ppengine.api.plugin.FeatureCheck;
import com.sap.ppengine.dataaccess.promotion.common.entities.BusinessUnitAssignmentImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.BusinessUnitAssignmentKeyImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.CombinationPriceDerivationRuleEligibilityImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.CouponPriceDerivationRuleEligibilityImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.CustomerPriceDerivationRuleEligibilityImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.ExternalActionPriceDerivationRuleImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.ExternalActionRuleParameterImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.ExternalActionRuleParameterKeyImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.ExternalActionRuleTextImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.ExternalActionRuleTextKeyImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.ItemPriceDerivationRuleEligibilityImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.ItemPriceDerivationRuleImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.ManualPriceDerivationRuleEligibilityImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.ManualPriceDerivationRuleImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.MerchandiseHierarchyPriceDerivationRuleEligibilityImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.MerchandiseSetImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.MerchandiseSetKeyImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.MerchandiseSetPriceDerivationRuleEligibilityImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.MixAndMatchPriceDerivationItemImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.MixAndMatchPriceDerivationItemKeyImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.MixAndMatchPriceDerivationRuleImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.PriceDerivationRuleEligibilityImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.PriceDerivationRuleEligibilityKeyImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.PriceDerivationRuleImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.PriceDerivationRuleKeyImpl;
import com.sap.ppengine.dataaccess.promotion.entities.PriceDerivationRuleEligibility;
import com.sap.ppengine.dataaccess.promotion.common.entities.PromotionImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.PromotionKeyImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.PromotionPriceDerivationRuleImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.PromotionPriceDerivationRuleKeyImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.PromotionTextImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.PromotionTextKeyImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.PromotionalProductImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.ThresholdPriceDerivationRuleEligibilityImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.TotalPurchaseMarketBasketPriceDerivationRuleEligibilityImpl;
import com.sap.ppengine.idocinbound.common.IdocConstants;
import com.sap.ppengine.idocinbound.common.IdocInboundCommonImpl;
import com.sap.ppengine.idocinbound.exceptions.IllegalIdocContentException;
import com.sap.ppengine.idocinbound.helper.ExtensionMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Each protected method reads one segment map through the inherited typeHelper and returns a new
 * entity, so a subclass can override one level of the tree without changing how the tree is
 * walked.
 */
public class PromoMapperImpl extends IdocInboundCommonImpl implements PromoMapper {
	private static final Logger LOG = LoggerFactory.getLogger(PromoMapperImpl.class);

	/**
	 * Highest minimum release this mapper accepts: checkVersion rejects any promotion whose
	 * MIN_PPS_RELEASE is larger. The field stays 0 until setMinPpsRelease is called, and while it
	 * is 0 any positive MIN_PPS_RELEASE in the IDoc is refused.
	 */
	private int minPpsRelease;

	/**
	 * Field names the stringifier skips when the mapped promotion is written to the debug log. The
	 * array is protected and not final, so a subclass can replace it.
	 */
	protected String[] excludedFieldNames = new String[] { "parentEligibility", "promoRule", "childEligibilities" };

	/**
	 * Rejects a promotion id of 0 before any mapping starts. Any IllegalArgumentException raised
	 * while mapping is logged with the promotion id and rethrown wrapped in
	 * IllegalIdocContentException, so callers handle one exception type for bad content. The full
	 * tree is stringified only when debug logging is on, so it is rendered only when it will be
	 * written.
	 */
	@Override
	public PromotionImpl mapPromoToEntity(Map<String, Object> promoSeg) {
		long promoId = typeHelper.getLong(promoSeg, PromotionIdocConstants.PROMOTION_ID);
		LOG.debug("Start Mapping Promotion Id {}", promoId);
		if (promoId == 0)
			throw new IllegalIdocContentException(PromotionIdocConstants.PROMOTION_ID, IdocConstants.IS_EMPTY);

		try {
			// map to main entity
			PromotionImpl promotion = mapPromotionHeader(promoId, promoSeg);

			// map navigation properties
			promotion.setBusinessUnits(mapPromotionBusinessUnits(promotion, promoSeg));
			promotion.setPromotionTexts(mapPromotionTexts(promotion, promoSeg));
			// Rules are mapped after the header has its status code, because
			// mapCommonPriceRuleFields and mapCommonEligibilityFields copy that status into every
			// price rule and eligibility.
			promotion.setPromotionPriceDerivationRules(mapPromotionRules(promotion, promoSeg));
			// Merchandise sets do not depend on the rules. When the IDoc holds no set segments, an
			// empty list is returned.
			promotion.setMerchandiseSets(mapMerchandiseSets(promotion, promoSeg));

			if (LOG.isDebugEnabled()) {
				LOG.debug("End Mapping Promotion Id {} ", promoId);
				LOG.debug("Result = {}", getStringifier().asString(promotion, excludedFieldNames));
			}

			return promotion;
		} catch (IllegalArgumentException e) {
			LOG.error("iDoc content for promotion id {} is not correct", promoId);
			throw new IllegalIdocContentException(e);
		}
	}

	/**
	 * checkVersion runs first, so an IDoc that needs a newer release fails before any entity is
	 * built. The key holds only the client and the promotion id. MIN_PPS_RELEASE is read again
	 * after the check and stored on the promotion.
	 */
	protected PromotionImpl mapPromotionHeader(long promoId, Map<String, Object> promoSeg) {
		PromotionKeyImpl promoKey = new PromotionKeyImpl();

		checkVersion(promoId, promoSeg);

		promoKey.setPromotionID(promoId);
		promoKey.setMandt(getClient());

		PromotionImpl promotion = new PromotionImpl();
		LOG.debug("Start Mapping Header Key Client {} PromoId {}", promoKey.getMandt(), promoKey.getPromotionID());
		promotion.setKey(promoKey);

		promotion.setEffectiveDate(typeHelper.getTimestamp(promoSeg, PromotionIdocConstants.EFFECTIVE_DATE));
		promotion.setChangedOn(typeHelper.getTimestamp(promoSeg, PromotionIdocConstants.CHANGED_ON));
		promotion.setExpiryDate(typeHelper.getTimestamp(promoSeg, PromotionIdocConstants.EXPIRY_DATE));
		promotion.setExternalPromotionID(typeHelper.getString(promoSeg, PromotionIdocConstants.EXTERN_PROMO_ID));
		promotion.setPromotionType(typeHelper.getString(promoSeg, PromotionIdocConstants.PROMOTION_TYPE));
		promotion.setLogicalSystem(typeHelper.getString(promoSeg, PromotionIdocConstants.LOGSYS));
		// The status has to be set here because the price rule and eligibility mappers later read
		// promo.getStatusCode().
		setCommonStatusCode(promoSeg, promotion);
		promotion.setOrigin(typeHelper.getString(promoSeg, PromotionIdocConstants.ORIGIN));
		int minPPsRel = typeHelper.getInteger(promoSeg, PromotionIdocConstants.MIN_PPS_RELEASE);
		promotion.setMinPPSRelease(minPPsRel);

		// The extension mapper runs after all standard header fields are set, so whatever it
		// writes into the promotion is written last.
		getExtensionMapper().mapExtension(PromotionIdocConstants.ROP_E1_PROMOTION_ENH, promoSeg, promotion);

		LOG.debug("End Mapping Header Key Client {}, Promo Id {} ", promoKey.getMandt(), promoKey.getPromotionID());

		return promotion;
	}

	/**
	 * Compares the segment's MIN_PPS_RELEASE with getMinPpsRelease(), which widens the int field
	 * to long. Example: with 2 configured, a segment value of 3 fails because 3 > 2, and the
	 * exception carries MIN_PPS_RELEASE and "3". Segment values of 2 or lower pass, so an equal
	 * release is accepted.
	 */
	protected void checkVersion(long promoId, Map<String, Object> promoSeg) {
		int minPPsRel = typeHelper.getInteger(promoSeg, PromotionIdocConstants.MIN_PPS_RELEASE);
		if (minPPsRel > this.getMinPpsRelease()) {
			LOG.debug(
					"Mininum PPS release version (MIN_PPS_RELEASE){} exceeds current implementation version {}. Promo Id {}",
					minPPsRel, minPpsRelease, promoId);
			throw new IllegalIdocContentException(PromotionIdocConstants.MIN_PPS_RELEASE, String.valueOf(minPPsRel));
		}

	}

	/**
	 * A deletion overrides the sent status. When CHANGE_INDICATOR equals DELE_INDICATOR, the
	 * status becomes CANCEL_TCD and STATUS_TCD is not read; otherwise STATUS_TCD is copied as
	 * given. equals is called on the helper's result, so the change indicator string must not be
	 * null here.
	 */
	private void setCommonStatusCode(Map<String, Object> promoSeg, PromotionImpl promotion) {
		String changeInd = typeHelper.getString(promoSeg, PromotionIdocConstants.CHANGE_INDICATOR);
		if (changeInd.equals(PromotionIdocConstants.DELE_INDICATOR)) {
			promotion.setStatusCode(PromotionIdocConstants.CANCEL_TCD);

		} else {
			promotion.setStatusCode(typeHelper.getString(promoSeg, PromotionIdocConstants.STATUS_TCD));
		}
	}

	/**
	 * The segment list is iterated directly, and each entry must be a valid business-unit segment.
	 * An empty list gives an empty, modifiable ArrayList.
	 */
	protected List<BusinessUnitAssignmentImpl> mapPromotionBusinessUnits(PromotionImpl promo,
			Map<String, Object> promoSeg) {
		List<Map<String, Object>> buResult = typeHelper.getList(promoSeg, PromotionIdocConstants.ROP_E1_PROMOTION_BU);
		List<BusinessUnitAssignmentImpl> businessUnits = new ArrayList<>(buResult.size());
		LOG.debug("Start Mapping BUs for Promotion {} ", promo);

		for (Map<String, Object> buObject : buResult) {
			businessUnits.add(mapSingleBusinessUnit(promo, buObject));
		}
		LOG.debug("End Mapping BUs");
		return businessUnits;
	}

	/**
	 * The business unit id and its type code must both be non-empty. Together with the client and
	 * the promotion id they form the assignment key, so one unit sent under two type codes becomes
	 * two separate assignments.
	 */
	protected BusinessUnitAssignmentImpl mapSingleBusinessUnit(PromotionImpl promo, Map<String, Object> buSeg) {
		long promoId = promo.getPromotionID();
		String buId = typeHelper.getString(buSeg, PromotionIdocConstants.BU_ID);
		if (buId.isEmpty()) {
			throw new IllegalIdocContentException(PromotionIdocConstants.BU_ID, IdocConstants.IS_EMPTY);
		}

		String buTcd = typeHelper.getBusinessUnitTypeCode(buSeg, PromotionIdocConstants.BU_TYPE);
		if (buTcd.isEmpty()) {
			throw new IllegalIdocContentException(PromotionIdocConstants.BU_TYPE, IdocConstants.IS_EMPTY);
		}

		BusinessUnitAssignmentKeyImpl buKey = new BusinessUnitAssignmentKeyImpl(getClient(), promoId, buId, buTcd);

		BusinessUnitAssignmentImpl bu = new BusinessUnitAssignmentImpl();
		bu.setKey(buKey);

		getExtensionMapper().mapExtension(PromotionIdocConstants.ROP_E1_PROMOTION_BU_ENH, buSeg, bu);

		return bu;
	}

	/**
	 * A null list, an empty list or a null first entry all mean there are no texts. In those cases
	 * the method returns the shared immutable empty list, so callers must not add to the result.
	 */
	protected List<PromotionTextImpl> mapPromotionTexts(PromotionImpl promo, Map<String, Object> promoSeg) {
		List<Map<String, Object>> textSegments = typeHelper.getList(promoSeg, PromotionIdocConstants.ROP_E1_PROMOTION_TEXT);
		// if there is no entry in texts
		if (textSegments == null || textSegments.isEmpty() || textSegments.get(0) == null)
			return Collections.emptyList();

		List<PromotionTextImpl> texts = new ArrayList<>(textSegments.size());
		LOG.debug("Start Mapping Texts for Promotion {} ", promo);
		// Builds one text entity per segment, in order. Languages are not deduplicated, so two
		// segments with the same language produce two entities with equal keys.
		for (Map<String, Object> textSegment : textSegments)

		{
			texts.add(mapSinglePromoText(promo, textSegment));
		}

		LOG.debug("End Mapping Texts");
		return texts;
	}

	/**
	 * The key is made of the client, the promotion id and the ISO language code, and the language
	 * code must be non-empty. The change timestamp comes from the header, not from the text
	 * segment.
	 */
	protected PromotionTextImpl mapSinglePromoText(PromotionImpl promo, Map<String, Object> textSeg) {
		long promoId = promo.getPromotionID();
		String textId = typeHelper.getLanguageCode(textSeg, PromotionIdocConstants.SPRAS_ISO);

		if (textId.isEmpty()) {
			throw new IllegalIdocContentException(PromotionIdocConstants.SPRAS_ISO, IdocConstants.IS_EMPTY);
		}

		PromotionTextKeyImpl textKey = new PromotionTextKeyImpl(getClient(), promoId, textId);

		PromotionTextImpl text = new PromotionTextImpl();

		text.setKey(textKey);
		text.setDescription(typeHelper.getString(textSeg, PromotionIdocConstants.DESCRIPTION));
		text.setOperatorDisplayText(typeHelper.getString(textSeg, PromotionIdocConstants.OPERATOR_DISPLAY_TEXT));
		text.setCustomerDisplayText(typeHelper.getString(textSeg, PromotionIdocConstants.CUSTOMER_DISPLAY_TEXT));
		text.setReceiptText(typeHelper.getString(textSeg, PromotionIdocConstants.RECEIPT_TEXT));
		text.setName(typeHelper.getString(textSeg, PromotionIdocConstants.NAME));
		text.setChangedOn(promo.getChangedOn());

		getExtensionMapper().mapExtension(PromotionIdocConstants.ROP_E1_PROMOTION_TEXT_ENH, textSeg, text);

		return text;
	}

	/**
	 * Uses the same empty-list rules as mapPromotionTexts. The FeatureCheck plugin is asked only
	 * when sets are present. If the feature is disabled, a warning is logged, but the sets are
	 * still mapped and returned.
	 */
	protected List<MerchandiseSetImpl> mapMerchandiseSets(PromotionImpl promo, Map<String, Object> promoSeg) {
		List<Map<String, Object>> merchandiseSetSegments = typeHelper.getList(promoSeg,
				PromotionIdocConstants.ROP_E1_PROMOTION_MSET);
		if (merchandiseSetSegments == null || merchandiseSetSegments.isEmpty()
				|| merchandiseSetSegments.get(0) == null)
			return Collections.emptyList();

		// The plugin is consulted once per promotion, not once per set, and its answer only
		// decides whether to warn.
		Boolean isMerchSetEnabled = getPluginAccess().callFunction(FeatureCheck.class,
				p -> p.isMerchandiseSetEnabled(getContext()));
		if (!isMerchSetEnabled) {
			LOG.warn(
					"Merchandise Sets for Promotion {} mapped but product groups via merchandise sets are not active in calculation engine ",
					promo.getPromotionID());
		}

		List<MerchandiseSetImpl> merchSets = new ArrayList<>(merchandiseSetSegments.size());
		LOG.debug("Start Mapping Merchandise Sets for Promotion {} ", promo.getPromotionID());
		for (Map<String, Object> merchandiseSetSegment : merchandiseSetSegments) {
			merchSets.add(mapSingleMerchandiseSetElement(promo, merchandiseSetSegment));
		}
		LOG.debug("End Mapping Merchandise Sets");
		return merchSets;
	}

	/**
	 * The node id must be positive. A parent or root id equal to the node's own id is stored as
	 * null, which marks the node as its own top. Example: node 5 with parent 5 and root 5 gets
	 * null for both; node 7 with parent 5 and root 5 keeps 5 and 5. The key holds only the client
	 * and the node id; the promotion id is stored as a plain field.
	 */
	protected MerchandiseSetImpl mapSingleMerchandiseSetElement(PromotionImpl promo, Map<String, Object> merchSetSeg) {
		long promoId = promo.getPromotionID();
		long merchandiseSetNodeId = typeHelper.getLong(merchSetSeg, PromotionIdocConstants.MERCH_SET_NODE_ID);
		long rootId = typeHelper.getLong(merchSetSeg, PromotionIdocConstants.ROOT_MERCH_SET_NODE_ID);
		long parentId = typeHelper.getLong(merchSetSeg, PromotionIdocConstants.PARENT_MERCH_SET_NODE_ID);

		if (merchandiseSetNodeId <= 0) {
			throw new IllegalIdocContentException(PromotionIdocConstants.MERCH_SET_NODE_ID, IdocConstants.LESS_EQUAL_ZERO);
		}

		MerchandiseSetKeyImpl merchSetKey = new MerchandiseSetKeyImpl(getClient(), merchandiseSetNodeId);

		MerchandiseSetImpl merchSet = new MerchandiseSetImpl();
		merchSet.setKey(merchSetKey);

		merchSet.setParentMerchSetNodeID(parentId == merchandiseSetNodeId ? null : parentId);
		merchSet.setRootMerchSetNodeID(rootId == merchandiseSetNodeId ? null : rootId);
		merchSet.setPromotionID(promoId);

		merchSet.setItemID(typeHelper.getProductId(merchSetSeg, PromotionIdocConstants.ITEM_ID));

		merchSet.setMerchandiseSetID(typeHelper.getLong(merchSetSeg, PromotionIdocConstants.MERCH_SET_ID));

		merchSet.setMerchandiseHierarchyGroupIDQualifier(
				typeHelper.getString(merchSetSeg, PromotionIdocConstants.HIER_ID_QLF));

		merchSet.setMerchandiseHierarchyGroupID(typeHelper.getString(merchSetSeg, PromotionIdocConstants.NODE_ID));

		merchSet.setCombination(typeHelper.getInteger(merchSetSeg, PromotionIdocConstants.MERCH_SET_COMBINATION));

		merchSet.setTypeCode(typeHelper.getString(merchSetSeg, PromotionIdocConstants.TYPE_CODE));

		merchSet.setOperation(typeHelper.getString(merchSetSeg, PromotionIdocConstants.MERCH_SET_OPERATION));

		getExtensionMapper().mapExtension(PromotionIdocConstants.ROP_E1_PROMOTION_MSET_ENH, merchSetSeg, merchSet);

		return merchSet;
	}

	/**
	 * Uses the same empty-list rules as texts and sets. Each segment becomes one rule, together
	 * with its nested price rule and its eligibilities.
	 */
	protected List<PromotionPriceDerivationRuleImpl> mapPromotionRules(PromotionImpl promo,
			Map<String, Object> promoSeg) {

		List<Map<String, Object>> promoRuleSegments = typeHelper.getList(promoSeg, PromotionIdocConstants.ROP_E1_PROMOTION_RULE);
		if (promoRuleSegments == null || promoRuleSegments.isEmpty() || promoRuleSegments.get(0) == null)
			return Collections.emptyList();

		List<PromotionPriceDerivationRuleImpl> promoRuleList = new ArrayList<>(promoRuleSegments.size());
		LOG.debug("Start Mapping Promo Rules for Promotion {} ", promo);
		for (Map<String, Object> promoRuleSegment : promoRuleSegments) {
			promoRuleList.add(mapSinglePromoRule(promo, promoRuleSegment));
		}

		LOG.debug("End Mapping Promo Rules");
		return promoRuleList;
	}

	/**
	 * A rule id of 0 is rejected. One segment supplies the rule's own fields, the nested price
	 * rule list and the eligibility list. The eligibility mappers read PROMO_RULE_ID from this
	 * same segment to record which rule they belong to. changedOn is copied from the header.
	 */
	protected PromotionPriceDerivationRuleImpl mapSinglePromoRule(PromotionImpl promo,
			Map<String, Object> promoRuleSegment) {
		long promoRuleId = typeHelper.getLong(promoRuleSegment, PromotionIdocConstants.PROMO_RULE_ID);
		long promoId = promo.getPromotionID();
		if (promoRuleId == 0)
			throw new IllegalIdocContentException(PromotionIdocConstants.PROMO_RULE_ID, String.valueOf(promoRuleId));

		PromotionPriceDerivationRuleKeyImpl promoRuleKey = new PromotionPriceDerivationRuleKeyImpl(getClient(),
				promoRuleId);

		PromotionPriceDerivationRuleImpl promoRule = new PromotionPriceDerivationRuleImpl();
		promoRule.setKey(promoRuleKey);
		promoRule.setPromotionID(promoId);
		promoRule.setExclusive(typeHelper.getBoolean(promoRuleSegment, PromotionIdocConstants.EXCLUSIVENESS));
		promoRule.setNotPrinted(typeHelper.getBoolean(promoRuleSegment, PromotionIdocConstants.PROHIBIT_PRINT));
		promoRule.setPriceDerivationRuleEligibilityID(
				typeHelper.getLong(promoRuleSegment, PromotionIdocConstants.ELIGIBILITY_ID));
		promoRule.setResolution(typeHelper.getLong(promoRuleSegment, PromotionIdocConstants.RESOLUTION));
		promoRule.setSequence(typeHelper.getLong(promoRuleSegment, PromotionIdocConstants.SEQUENCE));
		promoRule.setSaleReturnTypeCode(typeHelper.getString(promoRuleSegment, PromotionIdocConstants.SALE_RETURN_TCD));
		promoRule.setTypeCode(typeHelper.getString(promoRuleSegment, PromotionIdocConstants.TYPE_CODE));
		promoRule.setPriceDerivationRuleID(typeHelper.getLong(promoRuleSegment, PromotionIdocConstants.PRICE_RULE_ID));

		// The price rule and the eligibilities are mapped independently of each other, and both
		// read the promotion's status and timestamp.
		promoRule.setPriceRule(mapPriceRule(promo, promoRuleSegment));
		promoRule.setEligibilities(mapEligibilities(promo, promoRuleSegment));

		promoRule.setChangedOn(promo.getChangedOn());
		promoRule.setNotConsideredInLineItemModeFlag(
				typeHelper.getBoolean(promoRuleSegment, PromotionIdocConstants.ONLY_BASKET_MODE));

		getExtensionMapper().mapExtension(PromotionIdocConstants.ROP_E1_PROMOTION_RULE_ENH, promoRuleSegment, promoRule);

		return promoRule;
	}

	/**
	 * Reads only the first ROP_E1_PRICE_RULE entry; any further entries are ignored, and the list
	 * must not be empty. A price rule id of 0 is rejected. The codes RB, MM, EX and MA have their
	 * own mappers here. Any other code goes to the CustomPriceRule plugin registered for that
	 * code. The key is built once and passed to whichever mapper runs.
	 */
	protected PriceDerivationRuleImpl mapPriceRule(PromotionImpl promo, Map<String, Object> promoRuleSeg) {
		List<Map<String, Object>> priceRuleResult = typeHelper.getList(promoRuleSeg, PromotionIdocConstants.ROP_E1_PRICE_RULE);

		long promoId = promo.getPromotionID();
		Map<String, Object> priceRuleSegment = priceRuleResult.get(0);

		long priceRuleId = typeHelper.getLong(priceRuleSegment, PromotionIdocConstants.PRICE_RULE_ID);
		LOG.debug("Start Mapping Price Rule for Promotion Id {}, Price Rule Id {} ", promoId, priceRuleId);
		if (priceRuleId == 0)
			throw new IllegalIdocContentException(PromotionIdocConstants.PROMO_RULE_ID, String.valueOf(priceRuleId));

		PriceDerivationRuleKeyImpl priceRuleKey = new PriceDerivationRuleKeyImpl(getClient(), priceRuleId);

		PriceDerivationRuleImpl result;

		String ruleType = typeHelper.getString(priceRuleSegment, PromotionIdocConstants.TYPE_CODE);
		// String switch matching is exact and case-sensitive, so an empty or differently cased
		// code falls to default, and a plugin must then exist for it.
		switch (ruleType) {
		case "RB":
			LOG.debug("Mapping Price Rule of Type Rebate");
			result = mapRebate(promo, priceRuleSegment, priceRuleKey);
			break;
		case "MM":
			LOG.debug("Mapping Price Rule of Type Mix and Match");
			result = mapMixMatch(promo, priceRuleSegment, priceRuleKey);
			break;
		case "EX":
			LOG.debug("Mapping Price Rule of Type External Action");
			result = mapExtAction(promo, priceRuleSegment, priceRuleKey);
			break;
		case "MA":
			LOG.debug("Mapping Price Rule of Type Manual");
			result = mapManualRule(promo, priceRuleSegment, priceRuleKey);
			break;
		default:
			LOG.debug("Mapping Price Rule of Type {}", ruleType);
			result = mapPriceRuleOther(promo, ruleType, priceRuleSegment, priceRuleKey);
			break;
		}

		LOG.debug("End Mapping Price Rule");
		return result;
	}

	/**
	 * The plugin registered for ruleType builds the entity, and the cast requires it to return a
	 * PriceDerivationRuleImpl. The key and common fields are applied after the plugin returns, so
	 * they replace any values the plugin put in those fields. If no single plugin is registered
	 * for the code, NoUniquePluginImplementationFound is turned into IllegalIdocContentException
	 * naming TYPE_CODE and the code.
	 */
	protected PriceDerivationRuleImpl mapPriceRuleOther(PromotionImpl promo, String ruleType,
			Map<String, Object> priceRuleSegment, PriceDerivationRuleKeyImpl priceRuleKey) {
		try {
			LOG.debug("Start Mapping type {} for Price Rule Id {} ", ruleType, priceRuleKey.getPriceDerivationRuleID());
			PriceDerivationRuleImpl otherPriceRule = getPluginAccess().callFunction(CustomPriceRule.class, ruleType,
					p -> (PriceDerivationRuleImpl) p.mapCustomPriceRule(getContext(), promo, priceRuleSegment));
			otherPriceRule.setKey(priceRuleKey);
			mapCommonPriceRuleFields(promo, priceRuleSegment, otherPriceRule);
			LOG.debug("End Mapping rule type {}", ruleType);
			return otherPriceRule;
		} catch (NoUniquePluginImplementationFound e) {
			throw new IllegalIdocContentException(PromotionIdocConstants.TYPE_CODE, ruleType, e);
		}
	}

	/**
	 * The order of steps matters here. The key and the common fields, which include changedOn, are
	 * set before the parameters and texts, because those child mappers read the rule's key and
	 * changedOn to build their entries.
	 */
	protected ExternalActionPriceDerivationRuleImpl mapExtAction(PromotionImpl promo,
			Map<String, Object> priceRuleSegment, PriceDerivationRuleKeyImpl priceRuleKey) {
		ExternalActionPriceDerivationRuleImpl extAction = new ExternalActionPriceDerivationRuleImpl();
		LOG.debug("Start Mapping External Action for Price Rule Id {} ", priceRuleKey.getPriceDerivationRuleID());
		extAction.setKey(priceRuleKey);

		mapCommonPriceRuleFields(promo, priceRuleSegment, extAction);

		extAction.setExternalActionId(typeHelper.getString(priceRuleSegment, PromotionIdocConstants.EXT_ACTION_ID));

		extAction.setParameters(mapExternalActionParams(extAction, priceRuleSegment));
		extAction.setTexts(mapExternalActionTexts(extAction, priceRuleSegment));
		LOG.debug("End Mapping External Action");
		return extAction;
	}

	/**
	 * Returns null, not an empty list, when the segment has no text entries, so callers must
	 * handle null. Each text key combines the client and price rule id from the rule's key with
	 * the language and text code from the segment; neither of these is checked for emptiness.
	 */
	protected List<ExternalActionRuleTextImpl> mapExternalActionTexts(ExternalActionPriceDerivationRuleImpl extAction,
			Map<String, Object> priceRuleSegment) {
		List<ExternalActionRuleTextImpl> texts = null;
		List<Map<String, Object>> extActionText = typeHelper.getList(priceRuleSegment,
				PromotionIdocConstants.ROP_E1_EX_ACT_TEXT);
		if (extActionText != null && !extActionText.isEmpty()) {

			ExtensionMapper extMapper = getExtensionMapper();
			texts = new ArrayList<>(extActionText.size());
			PriceDerivationRuleKeyImpl key = extAction.getKey();

			for (Map<String, Object> map : extActionText) {
				ExternalActionRuleTextImpl text = new ExternalActionRuleTextImpl();
				ExternalActionRuleTextKeyImpl textKey = new ExternalActionRuleTextKeyImpl(key.getMandt(),
						key.getPriceDerivationRuleID(),
						typeHelper.getString(map, PromotionIdocConstants.SPRAS_ISO),
						typeHelper.getString(map, PromotionIdocConstants.TEXT_CODE));
				text.setKey(textKey);
				text.setChangedOn(extAction.getChangedOn());
				text.setText(typeHelper.getString(map, PromotionIdocConstants.TEXT_VALUE));

				extMapper.mapExtension(PromotionIdocConstants.ROP_E1_EX_ACT_TEXT_ENH, map, text);

				texts.add(text);
			}

		}
		return texts;
	}

	/**
	 * Works like mapExternalActionTexts. It returns null when there are no parameter segments.
	 * Otherwise it builds one parameter per segment, keyed by the rule's client and id plus
	 * PARAM_ID, with changedOn taken from the rule.
	 */
	protected List<ExternalActionRuleParameterImpl> mapExternalActionParams(
			ExternalActionPriceDerivationRuleImpl extAction, Map<String, Object> priceRuleSegment) {
		List<Map<String, Object>> extActionPara = typeHelper.getList(priceRuleSegment,
				PromotionIdocConstants.ROP_E1_EX_ACT_PARM);
		List<ExternalActionRuleParameterImpl> parameters = null;
		if (extActionPara != null && !extActionPara.isEmpty()) {

			PriceDerivationRuleKeyImpl key = extAction.getKey();
			ExtensionMapper extMapper = getExtensionMapper();
			parameters = new ArrayList<>(extActionPara.size());

			for (Map<String, Object> paramSeg : extActionPara) {
				ExternalActionRuleParameterImpl parameter = new ExternalActionRuleParameterImpl();
				ExternalActionRuleParameterKeyImpl paramKey = new ExternalActionRuleParameterKeyImpl(key.getMandt(),
						key.getPriceDerivationRuleID(),
						typeHelper.getString(paramSeg, PromotionIdocConstants.PARAM_ID));

				parameter.setKey(paramKey);
				parameter.setChangedOn(extAction.getChangedOn());
				parameter.setValue(typeHelper.getString(paramSeg, PromotionIdocConstants.PARM_VALUE));

				extMapper.mapExtension(PromotionIdocConstants.ROP_E1_EX_ACT_PARM_ENH, paramSeg, parameter);

				parameters.add(parameter);
			}
		}
		return parameters;
	}

	/**
	 * Sets the fields shared by every price rule type. Each of the five price rule mappers in this
	 * class, including the plugin path, calls this exactly once. Status and changedOn come from
	 * the promotion rather than the segment. This is also where the price rule enhancement segment
	 * is applied, after all common fields are set.
	 */
	protected void mapCommonPriceRuleFields(PromotionImpl promo, Map<String, Object> seg,
			PriceDerivationRuleImpl priceRule) {
		priceRule.setNoPreviousMonetaryDiscountAllowedFlag(
				typeHelper.getBoolean(seg, PromotionIdocConstants.REGULAR_PRC_ONLY));
		priceRule.setCurrencyCode(typeHelper.getCurrencyCode(seg, PromotionIdocConstants.CURRENCY_CODE));
		priceRule.setDecimalPlaces(typeHelper.getByte(seg, PromotionIdocConstants.ROUND_DECIMALS));
		priceRule.setPriceRuleControlCode(typeHelper.getString(seg, PromotionIdocConstants.RULE_CTRL_CODE));
		priceRule.setRewardGrantedAsLoyaltyPoints(typeHelper.getBoolean(seg, PromotionIdocConstants.REWARD_AS_POINTS));
		priceRule.setStatusCode(promo.getStatusCode());
		priceRule.setRoundingMethodCode(typeHelper.getString(seg, PromotionIdocConstants.ROUNDING_METHOD));
		priceRule.setRoundDestinationValue(typeHelper.getInteger(seg, PromotionIdocConstants.ROUND_DESTINATION));
		priceRule.setCouponPrintOutID(typeHelper.getString(seg, PromotionIdocConstants.COUPON_PRINTOUT_ID));
		priceRule.setCalculationBase(typeHelper.getString(seg, PromotionIdocConstants.CALCULATION_BASE));
		priceRule.setCalculationBaseSequence(typeHelper.getLong(seg, PromotionIdocConstants.CALC_BASE_SEQUENCE));
		priceRule.setNoEffectOnSubsequentRules(typeHelper.getBoolean(seg, PromotionIdocConstants.NO_EFFECT_SUBSEQ_RULES));
		priceRule.setConsiderPreviousPriceRules(
				typeHelper.getBoolean(seg, PromotionIdocConstants.CONSIDER_PREVIOUS_RULES));
		priceRule.setDiscountMethodCode(typeHelper.getString(seg, PromotionIdocConstants.DISC_METHOD_TCD));

		priceRule.setChooseItemMethodCode(typeHelper.getString(seg, PromotionIdocConstants.ITEM_METHOD));
		priceRule.setCouponPrintoutRule(typeHelper.getString(seg, PromotionIdocConstants.COUPON_PRINTOUT_RULE));
		priceRule.setCouponValidityInDays(typeHelper.getInteger(seg, PromotionIdocConstants.COUPON_VALIDITY));
		priceRule.setChangedOn(promo.getChangedOn());
		priceRule.setTypeCode(typeHelper.getString(seg, PromotionIdocConstants.TYPE_CODE));

		getExtensionMapper().mapExtension(PromotionIdocConstants.ROP_E1_PRICE_RULE_ENH, seg, priceRule);
	}

	/**
	 * The common fields are mapped before the items, because each item copies
	 * rule.getCurrencyWithScale(); the key is set afterwards. TYPE_CODE is written twice, once in
	 * the common fields and again here, both times from the same segment value. Without item
	 * segments, the item list is never set.
	 */
	protected MixAndMatchPriceDerivationRuleImpl mapMixMatch(PromotionImpl promo, Map<String, Object> priceRuleSeg,
			PriceDerivationRuleKeyImpl priceRuleKey) {

		LOG.debug("Start Mapping Mix Match Rule");

		MixAndMatchPriceDerivationRuleImpl mixMatch = new MixAndMatchPriceDerivationRuleImpl();
		mapCommonPriceRuleFields(promo, priceRuleSeg, mixMatch);
		mixMatch.setCombinationCode(typeHelper.getString(priceRuleSeg, PromotionIdocConstants.COMBINATION_CODE));
		mixMatch.setNewSetPriceAmount(typeHelper.getBigDecimal(priceRuleSeg, PromotionIdocConstants.NEW_SET_PRCE_AMT));
		mixMatch.setKey(priceRuleKey);
		mixMatch.setTypeCode(typeHelper.getString(priceRuleSeg, PromotionIdocConstants.TYPE_CODE));
		mixMatch.setMixAndMatchLimitCount(typeHelper.getBigDecimal(priceRuleSeg, PromotionIdocConstants.MAM_LIMIT_CNT));

		List<Map<String, Object>> mixMatchItemSegments = typeHelper.getList(priceRuleSeg,
				PromotionIdocConstants.ROP_E1_MIX_MATCH_ITEM);

		if (mixMatchItemSegments != null && !mixMatchItemSegments.isEmpty()) {
			LOG.debug("Start Mapping Mix Match Items for Price Rule Id: " + priceRuleKey.getPriceDerivationRuleID());

			// The items receive mixMatch, whose currency fields were already filled by
			// mapCommonPriceRuleFields above.
			mixMatch.setMixAndMatchPriceDerivationItems(mapMixMatchItems(mixMatchItemSegments, promo, mixMatch));
			LOG.debug("End Mapping Mix Match Items for Price Rule Id: " + priceRuleKey.getPriceDerivationRuleID());

		}

		LOG.debug("End Mapping Mix Match Rule");
		return mixMatch;
	}

	/**
	 * Maps one item per segment, in order, and passes the rule along so each item gets its
	 * currency.
	 */
	protected List<MixAndMatchPriceDerivationItemImpl> mapMixMatchItems(List<Map<String, Object>> mixMatchItemSegs,
			PromotionImpl promo, MixAndMatchPriceDerivationRuleImpl rule) {

		List<MixAndMatchPriceDerivationItemImpl> mixMatchItems = new ArrayList<>(mixMatchItemSegs.size());

		for (Map<String, Object> mixMatchItemObject : mixMatchItemSegs) {
			mixMatchItems.add(mapSingleMixMatchItem(promo, mixMatchItemObject, rule));
		}

		return mixMatchItems;
	}

	/**
	 * This deprecated overload passes a null rule, so the item gets no currency-with-scale value.
	 */
	@Deprecated
	protected MixAndMatchPriceDerivationItemImpl mapSingleMixMatchItem(PromotionImpl promo,
			Map<String, Object> mixMatchItemSeg) {
		return mapSingleMixMatchItem(promo, mixMatchItemSeg, null);
	}

	/**
	 * This deprecated overload passes a null rule, so none of the items get a currency-with-scale
	 * value.
	 */
	@Deprecated
	protected List<MixAndMatchPriceDerivationItemImpl> mapMixMatchItems(List<Map<String, Object>> mixMatchItemSegs,
			PromotionImpl promo) {
		return mapMixMatchItems(mixMatchItemSegs, promo, null);
	}

	/**
	 * A mix-and-match item id of 0 is rejected, and the key is the client plus the item id. The
	 * currency is copied only when a rule is given. The promotional product is read from this same
	 * segment, not from a nested one.
	 */
	protected MixAndMatchPriceDerivationItemImpl mapSingleMixMatchItem(PromotionImpl promo,
			Map<String, Object> mixMatchItemSeg, MixAndMatchPriceDerivationRuleImpl rule) {
		long mixMatchId = typeHelper.getLong(mixMatchItemSeg, PromotionIdocConstants.MAM_ITEM_ID);
		LOG.debug("Start Mapping Mix Match Item for Promotion Id {}, MixMatchItem Id {} ", promo.getPromotionID(),
				mixMatchId);

		if (mixMatchId == 0)
			throw new IllegalIdocContentException(PromotionIdocConstants.MAM_ITEM_ID, String.valueOf(mixMatchId));

		MixAndMatchPriceDerivationItemKeyImpl mixMatchItemKey = new MixAndMatchPriceDerivationItemKeyImpl(getClient(),
				mixMatchId);

		MixAndMatchPriceDerivationItemImpl mixMatchItem = new MixAndMatchPriceDerivationItemImpl();

		mixMatchItem.setKey(mixMatchItemKey);
		mixMatchItem.setNewPriceAmount(typeHelper.getBigDecimal(mixMatchItemSeg, PromotionIdocConstants.NEW_PRICE_AMT));
		mixMatchItem.setPriceDerivationRuleID(
				typeHelper.getLong(mixMatchItemSeg, PromotionIdocConstants.PRICE_RULE_ID));
		mixMatchItem.setPriceModificationAllocationPercent(
				typeHelper.getBigDecimal(mixMatchItemSeg, PromotionIdocConstants.PMOD_ALLOC_PERC));
		mixMatchItem.setPriceModificationAmount(
				typeHelper.getBigDecimal(mixMatchItemSeg, PromotionIdocConstants.PRICE_MODIF_AMT));
		mixMatchItem.setPriceModificationMethodCode(
				typeHelper.getString(mixMatchItemSeg, PromotionIdocConstants.PRICE_MODIF_CODE));
		mixMatchItem.setPriceModificationPercent(
				typeHelper.getBigDecimal(mixMatchItemSeg, PromotionIdocConstants.PRICE_MODIF_PERC));

		if (rule != null) {
			mixMatchItem.setCurrencyWithScale(rule.getCurrencyWithScale());
		}

		PromotionalProductImpl product = mapPromotionalItem(mixMatchItemSeg);
		mixMatchItem.setPromotionalProduct(product);
		mixMatchItem.setRequiredQuantity(typeHelper.getBigDecimal(mixMatchItemSeg, PromotionIdocConstants.REQUIRED_QTY));
		mixMatchItem.setChangedOn(promo.getChangedOn());

		getExtensionMapper().mapExtension(PromotionIdocConstants.ROP_E1_MIX_MATCH_ITEM_ENH, mixMatchItemSeg, mixMatchItem);

		LOG.debug("End Mapping Mix Match Item");

		return mixMatchItem;
	}

	/**
	 * Reads the product's identification fields (item, hierarchy node and qualifier, merchandise
	 * set, type code and unit) from the item segment. None of these fields is checked here.
	 */
	protected PromotionalProductImpl mapPromotionalItem(Map<String, Object> mixMatchItemSeg) {
		LOG.debug("Start Mapping Promotional Product");
		PromotionalProductImpl product = new PromotionalProductImpl();

		product.setItemID(typeHelper.getProductId(mixMatchItemSeg, PromotionIdocConstants.ITEM_ID));
		product.setMerchandiseHierarchyGroupID(typeHelper.getString(mixMatchItemSeg, PromotionIdocConstants.NODE_ID));
		product.setMerchandiseHierarchyGroupIDQualifier(
				typeHelper.getString(mixMatchItemSeg, PromotionIdocConstants.HIER_ID_QLF));
		product.setMerchandiseSetID(typeHelper.getLong(mixMatchItemSeg, PromotionIdocConstants.MERCH_SET_ID));
		product.setTypeCode(typeHelper.getString(mixMatchItemSeg, PromotionIdocConstants.ITEM_TCD));
		product.setUnitOfMeasureCode(typeHelper.getUnitCode(mixMatchItemSeg, PromotionIdocConstants.UOM_ISO_CODE));
		LOG.debug("End Mapping Promotional Product");
		return product;

	}

	/**
	 * Maps the common fields and the rebate-specific fields. When the method code is RT and the
	 * modification amount is zero, the FeatureCheck plugin is asked whether zero rebates are
	 * allowed. If they are not, only a warning is logged and the rebate is still returned.
	 */
	protected ItemPriceDerivationRuleImpl mapRebate(PromotionImpl promo, Map<String, Object> priceRuleSeg,
			PriceDerivationRuleKeyImpl priceRuleKey) {

		ItemPriceDerivationRuleImpl rebate = new ItemPriceDerivationRuleImpl();
		LOG.debug("Start Mapping Rebate for Price Rule Id {} ", priceRuleKey.getPriceDerivationRuleID());
		rebate.setKey(priceRuleKey);
		mapCommonPriceRuleFields(promo, priceRuleSeg, rebate);

		rebate.setNewPriceAmount(typeHelper.getBigDecimal(priceRuleSeg, PromotionIdocConstants.NEW_PRICE_AMT));
		rebate.setPriceModificationAmount(
				typeHelper.getBigDecimal(priceRuleSeg, PromotionIdocConstants.PRICE_MODIF_AMT));
		rebate.setPriceModificationMethodCode(
				typeHelper.getString(priceRuleSeg, PromotionIdocConstants.PRICE_MODIF_CODE));
		rebate.setPriceModificationPercent(
				typeHelper.getBigDecimal(priceRuleSeg, PromotionIdocConstants.PRICE_MODIF_PERC));

		String priceModificationMethodCode = rebate.getPriceModificationMethodCode();

		// "RT".equals is safe on a null code, and because of the && the amount is compared only
		// for RT. compareTo ignores scale, so 0, 0.0 and 0.00 all count as zero. The amount must
		// not be null when the code is RT.
		if ("RT".equals(priceModificationMethodCode)
				&& BigDecimal.ZERO.compareTo(rebate.getPriceModificationAmount()) == 0) {
			Boolean isAllowZeroRebateEnabled = getPluginAccess().callFunction(FeatureCheck.class,
					p -> p.isAllowZeroRebateEnabled(getContext()));

			if (!isAllowZeroRebateEnabled) {
				LOG.warn("There is a Null Discount in the payload of promotion {} but property 'allowZeroRebate' is not set.",
						promo.getPromotionID());
			}

		}

		LOG.debug("End Mapping Rebate");
		return rebate;
	}

	/**
	 * A manual price rule carries nothing beyond the key and the common fields.
	 */
	protected ManualPriceDerivationRuleImpl mapManualRule(PromotionImpl promo, Map<String, Object> priceRuleSeg,
			PriceDerivationRuleKeyImpl priceRuleKey) {

		ManualPriceDerivationRuleImpl manualRule = new ManualPriceDerivationRuleImpl();
		LOG.debug("Start Mapping Manual Rule for Price Rule Id {} ", priceRuleKey.getPriceDerivationRuleID());
		manualRule.setKey(priceRuleKey);

		mapCommonPriceRuleFields(promo, priceRuleSeg, manualRule);
		LOG.debug("End Mapping Manual Rule");
		return manualRule;
	}

	/**
	 * Each eligibility is first mapped on its own. The links between eligibilities are set only
	 * after the whole list exists, because a child may come before its parent in the IDoc. An
	 * empty list or a null first entry returns the immutable empty list.
	 */
	protected List<PriceDerivationRuleEligibilityImpl> mapEligibilities(PromotionImpl promo,
			Map<String, Object> promoRuleSeg) {

		List<Map<String, Object>> eliSegments = typeHelper.getList(promoRuleSeg, PromotionIdocConstants.ROP_E1_ELIGIBILITY);
		if (eliSegments.isEmpty() || eliSegments.get(0) == null)
			return Collections.emptyList();

		LOG.debug("Start Mapping Eligibility for Promotion {} ", promo);
		List<PriceDerivationRuleEligibilityImpl> eligibilities = new ArrayList<>(eliSegments.size());
		for (Map<String, Object> eliSegment : eliSegments) {
			eligibilities.add(mapSingleEligibility(promo, promoRuleSeg, eliSegment));
		}
		// This call must come after the loop, because a parent that appears later in the list has
		// to exist before it can be found.
		setParentChildRelations(eligibilities);
		LOG.debug("End Mapping Eligibility");

		return eligibilities;
	}

	/**
	 * Sets each eligibility's combination link to its parent, or to null when it has no parent. A
	 * combination's child list grows by one for each eligibility that names it as parent.
	 */
	protected void setParentChildRelations(List<PriceDerivationRuleEligibilityImpl> eligibilities) {
		for (PriceDerivationRuleEligibilityImpl eli : eligibilities) {
			eli.setCombinationEligibility(findParentAndSetAsChild(eligibilities, eli));
		}
	}

	/**
	 * Searches the same list linearly, so linking n eligibilities takes up to n*n comparisons. The
	 * parent must have the matching id and must be a combination eligibility; the first match gets
	 * eli as a child and is returned. Example: 10 is COMB, and 11 and 12 name parent 10, so 10's
	 * children become [11, 12] and both point to 10. If 10 were an ITEM eligibility, linking 11
	 * would throw with PARENT_ELIGIB_ID.
	 */
	protected CombinationPriceDerivationRuleEligibilityImpl findParentAndSetAsChild(
			List<PriceDerivationRuleEligibilityImpl> eligibilities, PriceDerivationRuleEligibilityImpl eli) {
		if (eli.getParentEligibilityID() == null) {
			return null;
		}

		long pEliId = eli.getParentEligibilityID();
		for (PriceDerivationRuleEligibilityImpl parentCandidate : eligibilities) {
			if (parentCandidate.getPriceDerivationRuleEligibilityID() == pEliId
					&& (parentCandidate instanceof CombinationPriceDerivationRuleEligibilityImpl)) {
				CombinationPriceDerivationRuleEligibilityImpl parentEli = (CombinationPriceDerivationRuleEligibilityImpl) parentCandidate;
				// The child is added to the parent's own list, so this call changes the parent as
				// well as returning it.
				parentEli.getChildEligibilities().add(eli);
				return parentEli;
			}
		}
		throw new IllegalIdocContentException(PromotionIdocConstants.PARENT_ELIGIB_ID, eli.getParentEligibilityID());
	}

	/**
	 * Validates the id through checkEliId, builds the key and dispatches on TYPE_CODE. The codes
	 * ITEM, COUP, CGRP, MSTR, TOTL, COMB, MANU and MSET have their own mappers; any other code
	 * goes to the CustomEligibility plugin registered for it. The rule segment is passed along so
	 * each mapper can read PROMO_RULE_ID.
	 */
	protected PriceDerivationRuleEligibilityImpl mapSingleEligibility(PromotionImpl promo,
			Map<String, Object> promoRuleSeg, Map<String, Object> eliSegment) {
		long eliId = checkEliId(eliSegment);
		PriceDerivationRuleEligibilityKeyImpl eligibilityKey = new PriceDerivationRuleEligibilityKeyImpl(getClient(),
				eliId);

		PriceDerivationRuleEligibilityImpl result;

		String eliType = typeHelper.getString(eliSegment, PromotionIdocConstants.TYPE_CODE);
		LOG.debug("Start Mapping Eligibility for Promotion Id {}, Type {} ", promo.getPromotionID(), eliType);

		switch (eliType) {
		case "ITEM":
			result = mapEligibilityItem(promo, promoRuleSeg, eliSegment, eligibilityKey);
			break;
		case "COUP":
			result = mapEligibilityCoupon(promo, promoRuleSeg, eliSegment, eligibilityKey);
			break;
		case "CGRP":
			result = mapEligibilityCustomer(promo, promoRuleSeg, eliSegment, eligibilityKey);
			break;
		case "MSTR":
			result = mapEligibilityMerchandise(promo, promoRuleSeg, eliSegment, eligibilityKey);
			break;
		case "TOTL":
			result = mapEligibilityTotalPurchase(promo, promoRuleSeg, eliSegment, eligibilityKey);
			break;
		case "COMB":
			result = mapEligibilityCombination(promo, promoRuleSeg, eliSegment, eligibilityKey);
			break;
		case "MANU":
			result = mapEligibilityManual(promo, promoRuleSeg, eliSegment, eligibilityKey);
			break;
		case "MSET":
			result = mapEligibilityMerchandiseSet(promo, promoRuleSeg, eliSegment, eligibilityKey);
			break;
		default:
			result = mapEligibilityOther(promo, promoRuleSeg, eliSegment, eliType, eligibilityKey);
			break;
		}

		return result;
	}

	/**
	 * Rejects an eligibility id of 0 and puts the value in the exception message.
	 */
	private long checkEliId(Map<String, Object> eliSegment) {
		long eliId = typeHelper.getLong(eliSegment, PromotionIdocConstants.ELIGIBILITY_ID);

		if (eliId == 0)
			throw new IllegalIdocContentException(PromotionIdocConstants.ELIGIBILITY_ID, String.valueOf(eliId));
		return eliId;
	}

	/**
	 * The plugin is chosen by type code, and the key is set after it returns. If the result is a
	 * threshold eligibility, it gets the threshold fields, which include the common ones;
	 * otherwise it gets only the common fields. Either way, the fields set here replace any the
	 * plugin set. If no single plugin is registered, IllegalIdocContentException is raised naming
	 * TYPE_CODE and the code.
	 */
	protected PriceDerivationRuleEligibilityImpl mapEligibilityOther(PromotionImpl promo,
			Map<String, Object> promoRuleSeg, Map<String, Object> eliSegment, String eliType,
			PriceDerivationRuleEligibilityKeyImpl eligibilityKey) {
		try {
			PriceDerivationRuleEligibilityImpl otherEli = getPluginAccess().callFunction(CustomEligibility.class,
					eliType, p -> (PriceDerivationRuleEligibilityImpl) p.mapCustomEligibility(getContext(), promo, promoRuleSeg, eliSegment));

			// set key
			otherEli.setKey(eligibilityKey);

			long promoRuleId = typeHelper.getLong(promoRuleSeg, PromotionIdocConstants.PROMO_RULE_ID);

			if (otherEli instanceof ThresholdPriceDerivationRuleEligibilityImpl) {
				// set threshold fields
				mapThresholdEligibilityFields(promo, promoRuleId, eliSegment,
						(ThresholdPriceDerivationRuleEligibilityImpl) otherEli);
			} else {
				// set common fields
				mapCommonEligibilityFields(promo, promoRuleId, eliSegment, otherEli);
			}

			return otherEli;
		} catch (NoUniquePluginImplementationFound e) {
			throw new IllegalIdocContentException(PromotionIdocConstants.TYPE_CODE, eliType, e);
		}
	}

	/**
	 * The combination code must be non-empty. The child list starts empty and mutable so that
	 * findParentAndSetAsChild can add children to it later. Linking happens only after all
	 * eligibilities are mapped, so each combination starts with a fresh list.
	 */
	protected CombinationPriceDerivationRuleEligibilityImpl mapEligibilityCombination(PromotionImpl promo,
			Map<String, Object> promoRuleSeg, Map<String, Object> eliSeg,
			PriceDerivationRuleEligibilityKeyImpl eliKey) {
		String combiCode = typeHelper.getString(eliSeg, PromotionIdocConstants.COMBINATION_CODE);
		if (combiCode.isEmpty())
			throw new IllegalIdocContentException(PromotionIdocConstants.COMBINATION_CODE, IdocConstants.IS_EMPTY);

		CombinationPriceDerivationRuleEligibilityImpl combi = new CombinationPriceDerivationRuleEligibilityImpl();
		combi.setKey(eliKey);
		mapThresholdEligibilityFields(promo, typeHelper.getLong(promoRuleSeg, PromotionIdocConstants.PROMO_RULE_ID),
				eliSeg, combi);
		combi.setChildEligibilities(new ArrayList<PriceDerivationRuleEligibility>());
		combi.setCombinationCode(combiCode);

		LOG.debug("End Mapping Combination Eligibility");

		return combi;
	}

	/**
	 * The total amount is checked only for null, so an amount of 0 is accepted. This type uses
	 * only the common fields, not the threshold ones, and sets its currency separately.
	 */
	protected TotalPurchaseMarketBasketPriceDerivationRuleEligibilityImpl mapEligibilityTotalPurchase(
			PromotionImpl promo, Map<String, Object> promoRuleSeg, Map<String, Object> eliSeg,
			PriceDerivationRuleEligibilityKeyImpl eliKey) {
		BigDecimal totalAmount = typeHelper.getBigDecimal(eliSeg, PromotionIdocConstants.TRANS_TOTAL_AMT);
		if (totalAmount == null)
			throw new IllegalIdocContentException(PromotionIdocConstants.TRANS_TOTAL_AMT, IdocConstants.IS_EMPTY);

		TotalPurchaseMarketBasketPriceDerivationRuleEligibilityImpl totalPurch = new TotalPurchaseMarketBasketPriceDerivationRuleEligibilityImpl();
		totalPurch.setKey(eliKey);
		mapCommonEligibilityFields(promo, typeHelper.getLong(promoRuleSeg, PromotionIdocConstants.PROMO_RULE_ID), eliSeg,
				totalPurch);
		totalPurch.setCurrencyCode(typeHelper.getCurrencyCode(eliSeg, PromotionIdocConstants.CURRENCY_CODE));
		totalPurch.setTransactionItemTotalRetailTriggerAmount(totalAmount);

		LOG.debug("End Mapping Total Purchase Eligibility");

		return totalPurch;
	}

	/**
	 * Every caller sets the key before calling this, because the eligibility's own id is compared
	 * here with its parent and root ids, and a match is stored as null. Example: eligibility 20
	 * with parent 20 and root 20 gets null and null; eligibility 21 with parent 20 and root 20
	 * keeps 20 and 20. Only a null parent counts as top level in findParentAndSetAsChild. Status
	 * and changedOn come from the promotion, and the eligibility extension runs last within this
	 * method.
	 */
	protected void mapCommonEligibilityFields(PromotionImpl promo, long promoRuleId, Map<String, Object> eliSeg,
			PriceDerivationRuleEligibilityImpl eli) {
		eli.setPromotionID(promo.getPromotionID());
		eli.setEffectiveDate(typeHelper.getTimestamp(eliSeg, PromotionIdocConstants.EFFECTIVE_DATE));
		eli.setExpiryDate(typeHelper.getTimestamp(eliSeg, PromotionIdocConstants.EXPIRY_DATE));
		eli.setPromotionPriceDerivationRuleID(promoRuleId);
		eli.setStatusCode(promo.getStatusCode());
		eli.setChangedOn(promo.getChangedOn());
		eli.setTypeCode(typeHelper.getString(eliSeg, PromotionIdocConstants.TYPE_CODE));
		long parentId = typeHelper.getLong(eliSeg, PromotionIdocConstants.PARENT_ELIGIB_ID);
		long rootId = typeHelper.getLong(eliSeg, PromotionIdocConstants.ROOT_ELIGIB_ID);
		long eliId = eli.getPriceDerivationRuleEligibilityID();
		eli.setParentEligibilityID(parentId == eliId ? null : parentId);
		eli.setRootEligibilityID(rootId == eliId ? null : rootId);
		getExtensionMapper().mapExtension(PromotionIdocConstants.ROP_E1_ELIGIBILITY_ENH, eliSeg, eli);

	}

	/**
	 * The hierarchy node and its qualifier are both required. This type gets the threshold fields
	 * plus the mixing-forbidden flag.
	 */
	protected MerchandiseHierarchyPriceDerivationRuleEligibilityImpl mapEligibilityMerchandise(PromotionImpl promo,
			Map<String, Object> promoRuleSeg, Map<String, Object> eliSeg,
			PriceDerivationRuleEligibilityKeyImpl eliKey) {
		String merchNode = typeHelper.getString(eliSeg, PromotionIdocConstants.NODE_ID);
		if (merchNode.isEmpty())
			throw new IllegalIdocContentException(PromotionIdocConstants.NODE_ID, IdocConstants.IS_EMPTY);

		String merchHier = typeHelper.getString(eliSeg, PromotionIdocConstants.HIER_ID_QLF);
		if (merchHier.isEmpty())
			throw new IllegalIdocContentException(PromotionIdocConstants.HIER_ID_QLF, IdocConstants.IS_EMPTY);

		MerchandiseHierarchyPriceDerivationRuleEligibilityImpl merch = new MerchandiseHierarchyPriceDerivationRuleEligibilityImpl();
		merch.setKey(eliKey);

		mapThresholdEligibilityFields(promo, typeHelper.getLong(promoRuleSeg, PromotionIdocConstants.PROMO_RULE_ID),
				eliSeg, merch);

		merch.setMerchandiseHierarchyGroupID(merchNode);
		merch.setMerchandiseHierarchyGroupIDQualifier(merchHier);
		merch.setMixingForbidden(typeHelper.getBoolean(eliSeg, PromotionIdocConstants.MIXING_FORBIDDEN));

		LOG.debug("End Mapping Merchandise Eligibility");

		return merch;

	}

	/**
	 * Calls the common fields first, which also applies the eligibility extension, and then sets
	 * the currency, interval, limit and threshold amounts, the quantities and the unit. As a
	 * result, these threshold values are written after the extension mapper has run.
	 */
	protected void mapThresholdEligibilityFields(PromotionImpl promo, long promoRuleId, Map<String, Object> eliSeg,
			ThresholdPriceDerivationRuleEligibilityImpl eli) {
		mapCommonEligibilityFields(promo, promoRuleId, eliSeg, eli);
		eli.setCurrencyCode(typeHelper.getCurrencyCode(eliSeg, PromotionIdocConstants.CURRENCY_CODE));
		eli.setIntervalAmount(typeHelper.getBigDecimal(eliSeg, PromotionIdocConstants.INTERVAL_AMT));
		eli.setIntervalQuantity(typeHelper.getBigDecimal(eliSeg, PromotionIdocConstants.INTERVAL_QTY));
		eli.setLimitAmount(typeHelper.getBigDecimal(eliSeg, PromotionIdocConstants.LIMIT_AMT));
		eli.setThresholdAmount(typeHelper.getBigDecimal(eliSeg, PromotionIdocConstants.THRESHOLD_AMT));
		eli.setThresholdQuantity(typeHelper.getBigDecimal(eliSeg, PromotionIdocConstants.THRESHOLD_QTY));
		eli.setThresholdTypeCode(typeHelper.getString(eliSeg, PromotionIdocConstants.THRESHOLD_TCD));
		eli.setUnitOfMeasureCode(typeHelper.getUnitCode(eliSeg, PromotionIdocConstants.UOM_ISO_CODE));
		eli.setLimitQuantity(typeHelper.getBigDecimal(eliSeg, PromotionIdocConstants.LIMIT_QTY));
	}

	/**
	 * The customer group is required. This type gets only the common fields and no threshold
	 * values.
	 */
	protected CustomerPriceDerivationRuleEligibilityImpl mapEligibilityCustomer(PromotionImpl promo,
			Map<String, Object> promoRuleSeg, Map<String, Object> eliSeg,
			PriceDerivationRuleEligibilityKeyImpl eliKey) {
		String customerGroup = typeHelper.getString(eliSeg, PromotionIdocConstants.CUSTOMER_GRP_ID);
		if (customerGroup.isEmpty())
			throw new IllegalIdocContentException(PromotionIdocConstants.CUSTOMER_GRP_ID, IdocConstants.IS_EMPTY);

		CustomerPriceDerivationRuleEligibilityImpl customer = new CustomerPriceDerivationRuleEligibilityImpl();

		customer.setKey(eliKey);

		mapCommonEligibilityFields(promo, typeHelper.getLong(promoRuleSeg, PromotionIdocConstants.PROMO_RULE_ID), eliSeg,
				customer);

		customer.setCustomerGroupID(customerGroup);
		LOG.debug("End Mapping Customer Group Eligibility");

		return customer;
	}

	/**
	 * The coupon number is required. This type gets the common fields plus the consumption type
	 * code.
	 */
	protected CouponPriceDerivationRuleEligibilityImpl mapEligibilityCoupon(PromotionImpl promo,
			Map<String, Object> promoRuleSeg, Map<String, Object> eliSeg,
			PriceDerivationRuleEligibilityKeyImpl eliKey) {
		String couponNumber = typeHelper.getString(eliSeg, PromotionIdocConstants.COUPON_NUMBER);
		if (couponNumber.isEmpty())
			throw new IllegalIdocContentException(PromotionIdocConstants.COUPON_NUMBER, IdocConstants.IS_EMPTY);

		CouponPriceDerivationRuleEligibilityImpl coupon = new CouponPriceDerivationRuleEligibilityImpl();
		coupon.setKey(eliKey);

		mapCommonEligibilityFields(promo, typeHelper.getLong(promoRuleSeg, PromotionIdocConstants.PROMO_RULE_ID), eliSeg,
				coupon);

		coupon.setConsumptionTypeCode(typeHelper.getString(eliSeg, PromotionIdocConstants.CONSUMPTION_TCD));
		coupon.setCouponNumber(couponNumber);

		LOG.debug("End Mapping Coupon Eligibility");
		return coupon;
	}

	/**
	 * The item id is required, and the threshold fields apply to this type.
	 */
	protected ItemPriceDerivationRuleEligibilityImpl mapEligibilityItem(PromotionImpl promo,
			Map<String, Object> promoRuleSeg, Map<String, Object> eliSeg,
			PriceDerivationRuleEligibilityKeyImpl eliKey) {
		String itemId = typeHelper.getProductId(eliSeg, PromotionIdocConstants.ITEM_ID);
		if (itemId.isEmpty())
			throw new IllegalIdocContentException(PromotionIdocConstants.ITEM_ID, IdocConstants.IS_EMPTY);

		ItemPriceDerivationRuleEligibilityImpl itemEli = new ItemPriceDerivationRuleEligibilityImpl();
		itemEli.setKey(eliKey);

		mapThresholdEligibilityFields(promo, typeHelper.getLong(promoRuleSeg, PromotionIdocConstants.PROMO_RULE_ID),
				eliSeg, itemEli);

		itemEli.setItemID(itemId);
		LOG.debug("End Mapping Item Eligibility");

		return itemEli;
	}

	/**
	 * No field is required here. The trigger type and trigger value are copied as given, on top of
	 * the common fields.
	 */
	protected ManualPriceDerivationRuleEligibilityImpl mapEligibilityManual(PromotionImpl promo,
			Map<String, Object> promoRuleSeg, Map<String, Object> eliSeg,
			PriceDerivationRuleEligibilityKeyImpl eliKey) {

		ManualPriceDerivationRuleEligibilityImpl manualEli = new ManualPriceDerivationRuleEligibilityImpl();
		manualEli.setKey(eliKey);
		mapCommonEligibilityFields(promo, typeHelper.getLong(promoRuleSeg, PromotionIdocConstants.PROMO_RULE_ID), eliSeg,
				manualEli);
		manualEli.setTriggerType(typeHelper.getString(eliSeg, PromotionIdocConstants.MAN_TRIGGER_TYPE));
		manualEli.setTriggerValue(typeHelper.getString(eliSeg, PromotionIdocConstants.MAN_TRIGGER_VALUE));
		LOG.debug("End Mapping Manual Eligibility");
		return manualEli;
	}

	/**
	 * No field is required here. The merchandise set id and the mixing flag are copied without
	 * checks, and the threshold fields apply.
	 */
	protected MerchandiseSetPriceDerivationRuleEligibilityImpl mapEligibilityMerchandiseSet(PromotionImpl promo,
			Map<String, Object> promoRuleSeg, Map<String, Object> eliSeg,
			PriceDerivationRuleEligibilityKeyImpl eliKey) {

		MerchandiseSetPriceDerivationRuleEligibilityImpl merchSet = new MerchandiseSetPriceDerivationRuleEligibilityImpl();
		merchSet.setKey(eliKey);
		mapThresholdEligibilityFields(promo, typeHelper.getLong(promoRuleSeg, PromotionIdocConstants.PROMO_RULE_ID),
				eliSeg, merchSet);

		merchSet.setMerchandiseSetID(typeHelper.getLong(eliSeg, PromotionIdocConstants.MERCH_SET_ID));
		merchSet.setMixingForbidden(typeHelper.getBoolean(eliSeg, PromotionIdocConstants.MIXING_FORBIDDEN));

		LOG.debug("End Mapping MerchandiseSet Eligibility");

		return merchSet;
	}

	/**
	 * Returns the int field widened to long; checkVersion compares the segment's release against
	 * this value.
	 */
	public long getMinPpsRelease() {
		return minPpsRelease;
	}

	/**
	 * Until this setter is called, the limit stays 0, and every promotion with a positive
	 * MIN_PPS_RELEASE is rejected.
	 */
	public void setMinPpsRelease(int minPpsRelease) {
		this.minPpsRelease = minPpsRelease;
	}

}
