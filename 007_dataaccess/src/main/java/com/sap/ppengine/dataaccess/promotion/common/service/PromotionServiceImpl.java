/*
 * Reads promotion master data (promotions, promotion rules, price derivation rules, eligibilities
 * and mix-and-match items) through the JPA entity manager, and writes or deletes promotions.
 * Single entities are found by a key built from the client and an id; in read-only transactions
 * the find carries the EclipseLink read-only hint. Each eligibility finder builds standard query
 * parameters and lets the named query service return eligibility references, which
 * findEliInCacheOrOnDB and consistentDataFor resolve while readRealEli compares the changedOn
 * timestamps of reference, promo rule, sub entities and promotion. A stale reference causes
 * eviction of the cached references and one more lookup, and an inconsistent promo rule is evicted
 * from the L2 cache before a RetryException restarts the whole calculation. The request context
 * supplies requested languages, calculation mode, business unit type, the enforce-result flag and
 * the set of promo rules already found consistent.
 */
package com.sap.ppengine.dataaccess.promotion.common.service;

import com.sap.ppengine.api.plugin.CustomEligibility;
import com.sap.ppengine.api.plugin.PromotionServiceInitialization;
import com.sap.ppengine.client.dto.PriceCalculate;
import com.sap.ppengine.core.ContextParameters;
import com.sap.ppengine.core.RetryException;
import com.sap.ppengine.core.util.Timer;
import com.sap.ppengine.dataaccess.common.exceptions.OutdatedEligibilityReferenceException;
import com.sap.ppengine.dataaccess.common.util.impl.PersistenceServiceImpl;
import com.sap.ppengine.dataaccess.promotion.codes.StatusCodes;
import com.sap.ppengine.dataaccess.promotion.common.entities.ChangeAwareEntity;
import com.sap.ppengine.dataaccess.promotion.common.entities.ExternalActionPriceDerivationRuleImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.ExternalActionRuleTextImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.MixAndMatchPriceDerivationItemImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.MixAndMatchPriceDerivationItemKeyImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.NoChangedOnCheck;
import com.sap.ppengine.dataaccess.promotion.common.entities.PriceDerivationRuleEligibilityImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.PriceDerivationRuleEligibilityKeyImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.PriceDerivationRuleImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.PriceDerivationRuleKeyImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.PromotionImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.PromotionKeyImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.PromotionPriceDerivationRuleImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.PromotionPriceDerivationRuleKeyImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.PromotionTextImpl;
import com.sap.ppengine.dataaccess.promotion.entities.CombinationPriceDerivationRuleEligibility;
import com.sap.ppengine.dataaccess.promotion.entities.CouponPriceDerivationRuleEligibility;
import com.sap.ppengine.dataaccess.promotion.entities.CustomerPriceDerivationRuleEligibility;
import com.sap.ppengine.dataaccess.promotion.entities.ExternalActionRuleText;
import com.sap.ppengine.dataaccess.promotion.entities.ItemPriceDerivationRuleEligibility;
import com.sap.ppengine.dataaccess.promotion.entities.ManualPriceDerivationRuleEligibility;
import com.sap.ppengine.dataaccess.promotion.entities.MerchandiseGroupFilter;
import com.sap.ppengine.dataaccess.promotion.entities.MerchandiseHierarchyPriceDerivationRuleEligibility;
import com.sap.ppengine.dataaccess.promotion.entities.MerchandiseSetPriceDerivationRuleEligibility;
import com.sap.ppengine.dataaccess.promotion.entities.MixAndMatchPriceDerivationItem;
import com.sap.ppengine.dataaccess.promotion.entities.MixAndMatchPriceDerivationRule;
import com.sap.ppengine.dataaccess.promotion.entities.PriceDerivationRule;
import com.sap.ppengine.dataaccess.promotion.entities.PriceDerivationRuleEligibility;
import com.sap.ppengine.dataaccess.promotion.entities.Promotion;
import com.sap.ppengine.dataaccess.promotion.entities.PromotionPriceDerivationRule;
import com.sap.ppengine.dataaccess.promotion.entities.PromotionText;
import com.sap.ppengine.dataaccess.promotion.entities.TotalPurchaseMarketBasketPriceDerivationRuleEligibility;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.LockModeType;

import org.apache.commons.lang3.tuple.Pair;
import org.eclipse.persistence.jpa.JpaCache;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Transactional;

public class PromotionServiceImpl extends PersistenceServiceImpl implements PromotionServiceInternal {
    /**
     * Timer keys: the read methods call measure with one of these names and accumulate into that
     * name plus DATAACCESS_TOTAL. CONSISTENT_DATA_FOR is accumulated only into its own bucket, and
     * VISITED_PROMORULES is a counter raised once for each reference that needs the full
     * consistency check.
     */
    private static final String CONSISTENT_DATA_FOR = "consistentDataFor";
    private static final String VISITED_PROMORULES = "visitedPromoRules";
    private static final String FIND_COUPON_ELIGIBILITIES = "findCouponEligibilities";
    private static final String FIND_TOTAL_PURCHASE_ELIGIBILITIES = "findTotalPurchaseEligibilities";
    private static final String GET_MIX_AND_MATCH_PRICE_DERIVATION_ITEMS = "getMixAndMatchPriceDerivationItems";
    private static final String GET_CHILD_ELIGIBILITIES_COUNT = "getChildEligibilitiesCount";
    private static final String FIND_MERCHANDISE_GROUP_ELIGIBILITIES = "findMerchandiseGroupEligibilities";
    private static final String FIND_MERCHANDISE_SET_ELIGIBILITIES = "findMerchandiseSetEligibilities";
    private static final String GET_MERCHANDISE_SET_IDS = "getMerchandiseSetIDsForItem";
    private static final String FIND_CUSTOMER_GROUP_ELIGIBILITIES = "findCustomerGroupEligibilities";
    private static final String FIND_ITEM_ELIGIBILITIES = "findItemEligibilities";
    private static final String FIND_MANUAL_ELIGIBILITIES = "findManualEligibilities";
    private static final String GET_MIX_AND_MATCH_PRICE_DERIVATION_ITEM = "getMixAndMatchPriceDerivationItem";
    private static final String GET_PRICE_DERIVATION_RULE_ELIGIBILITY = "getPriceDerivationRuleEligibility";
    private static final String GET_PRICE_DERIVATION_RULE = "getPriceDerivationRule";
    private static final String GET_PROMOTION_PRICE_DERIVATION_RULE = "getPromotionPriceDerivationRule";
    private static final String GET_PROMOTION = "getPromotion";
    private static final String DATAACCESS_TOTAL = "dataaccess_total";
    private static final Logger LOG = LoggerFactory.getLogger(PromotionServiceImpl.class);

    public static final String QUERY_CACHE_NAME = "sapQueryCache";

    /**
     * Injected through the setter; every finder and evictor lambda, the promotion version read and
     * the deletion go through this service, so it must be set before any of those methods runs.
     */
    private NamedQueryService namedQueryService;
    private Timer timer;

    /**
     * Field names handed to the stringifier in traceContent and evictFromCache so that trace
     * output of an entity leaves these fields out.
     */
    protected String[] excludedFieldNames = {"parentEligibility",
            "priceRule",
            "businessUnits",
            "promotionTexts",
            "promotionRules",
            "promoRule",
            "childEligibilities",
            "mixAndMatchPriceDerivationItems",
            "parameters",
            "texts",
            "eligibilities"
    };

    /**
     * Query hints passed to find only when the context reports a read-only transaction; it holds
     * the single EclipseLink read-only hint.
     */
    protected Map<String, Object> readOnlyHints = new HashMap<>(Collections.singletonMap("eclipselink.read-only", "True"));


    /**
     * Returns the promotion with its texts reduced to the requested languages, so the result can
     * be a clone rather than the entity the entity manager found; null when no promotion exists
     * for the client and id.
     */
    public Promotion getPromotion(long promotionId) {
        PromotionImpl result = getPromotionInternal(promotionId, true);

        LOG.debug("getPromotion({}) returns {}", promotionId, result);
        traceContent(result);
        return result;
    }

    /**
     * Shared by getPromotion (with filtering) and readRealEli (without), since the consistency
     * check only needs changedOn and must not pay for or depend on a filtered clone.
     */
    protected PromotionImpl getPromotionInternal(long promotionId, boolean isFilterLanguage) {
        getTimer().measure(GET_PROMOTION);
        PromotionKeyImpl key = new PromotionKeyImpl(getClient(), promotionId);
        PromotionImpl result = getSingleEntity(key, PromotionImpl.class);
        // A missing promotion is returned as null unchanged; filtering only runs on a found entity
        // and only when asked.
        if (result != null && isFilterLanguage) {
            result = filterLanguage(result);
        }
        getTimer().accumulate(GET_PROMOTION, new String[]{DATAACCESS_TOTAL, GET_PROMOTION});
        return result;
    }

    /**
     * Chooses the find variant by transaction type: a read-only transaction finds with
     * LockModeType.NONE and the read-only hint, any other one uses the plain find, so callers need
     * not care which mode is active.
     */
    protected <T> T getSingleEntity(Object key, Class<T> clazz) {
        return getContext().isReadOnlyTx() ?
                getEntityManager().find(clazz, key, LockModeType.NONE, readOnlyHints) :
                getEntityManager().find(clazz, key);
    }

    /**
     * Keeps only the promotion texts whose language code appears in the requested languages; with
     * no requested languages the promotion is returned as is.
     */
    protected PromotionImpl filterLanguage(PromotionImpl promotion) {
        PromotionImpl filteredResult = promotion;
        List<String> requestedLanguages = getContext().getRequestedLanguages();
        if (!requestedLanguages.isEmpty()) {
            List<PromotionText> promotionTexts = promotion.getPromotionTexts();
            List<PromotionTextImpl> relevantPromotionTexts = new ArrayList<>();
            // Texts keep the order they have on the promotion, not the order of the requested
            // languages. Example: requested [de, en] and texts de, fr, en keep de and en, in that
            // order.
            for (PromotionText promotionText : promotionTexts) {
                int index = requestedLanguages.indexOf(promotionText.getLanguageCode());
                if (index >= 0) { // Found a preferred language?
                    relevantPromotionTexts.add((PromotionTextImpl) promotionText);
                }
            }

            // Only when at least one text was dropped is the entity cloned; if all texts match (3
            // of 3), the original instance is returned and no copy is made, and the found entity
            // itself is never altered.
            if (promotionTexts.size() != relevantPromotionTexts.size()) {
                try {
                    filteredResult = promotion.clone();
                    filteredResult.setPromotionTexts(relevantPromotionTexts);
                    LOG.trace("Filtered promotion descriptions for {} to {}",
                            requestedLanguages, filteredResult.getPromotionTexts());
                } catch (CloneNotSupportedException e) {
                    // On a clone failure the error is logged and the unfiltered original is
                    // returned, so the caller still gets all texts instead of an exception.
                    LOG.error("Cloning not supported for promotion entity" + promotion, e);
                }
            }
        }
        return filteredResult;
    }

    /**
     * Same filtering as for promotions, applied to the texts of an external action price rule:
     * requested [en] and texts en, fr give a clone holding only en, while requested [] leaves the
     * rule untouched.
     */
    protected PriceDerivationRuleImpl filterLanguage(ExternalActionPriceDerivationRuleImpl priceRule) {
        ExternalActionPriceDerivationRuleImpl filteredResult = priceRule;
        List<String> requestedLanguages = getContext().getRequestedLanguages();
        if (!requestedLanguages.isEmpty()) {

            List<ExternalActionRuleText> externalActionTexts = priceRule.getTexts();
            List<ExternalActionRuleTextImpl> relevantExternalActionTexts = new ArrayList<>();
            for (ExternalActionRuleText externalActionText : externalActionTexts) {
                int index = requestedLanguages.indexOf(externalActionText.getLanguageCode());
                if (index >= 0) { // Found a preferred language?
                    relevantExternalActionTexts.add((ExternalActionRuleTextImpl) externalActionText);
                }
            }

            if (externalActionTexts.size() != relevantExternalActionTexts.size()) {
                try {
                    // clone is declared on a supertype, hence the cast back to the external action
                    // type before setTexts.
                    filteredResult = (ExternalActionPriceDerivationRuleImpl) priceRule.clone();
                    filteredResult.setTexts(relevantExternalActionTexts);
                    LOG.trace("Filtered external Action rule texts for language {} to {} ", requestedLanguages, relevantExternalActionTexts);
                } catch (CloneNotSupportedException e) {
                    LOG.error("Cloning not supported for price rule" + priceRule, e);
                }
            }
        }
        return filteredResult;
    }

    /**
     * True only for the exact value LineItem; any other mode, including null, yields false, which
     * is passed as the line item flag into every standard query parameter set.
     */
    protected boolean isLineItemMode() {
        String calculationMode = getContext().getCalculationMode();
        return "LineItem".equals(calculationMode);
    }


    /**
     * Plain key lookup of a promotion rule; readRealEli relies on a null result to detect a promo
     * rule that no longer exists.
     */
    public PromotionPriceDerivationRule getPromotionPriceDerivationRule(long promotionPriceDerivationRuleId) {
        getTimer().measure(GET_PROMOTION_PRICE_DERIVATION_RULE);
        PromotionPriceDerivationRuleKeyImpl key = new PromotionPriceDerivationRuleKeyImpl(getClient(), promotionPriceDerivationRuleId);
        PromotionPriceDerivationRuleImpl result = getSingleEntity(key, PromotionPriceDerivationRuleImpl.class);

        LOG.debug("getPromotionPriceDerivationRule({}) returns {}", promotionPriceDerivationRuleId, result);
        traceContent(result);
        getTimer().accumulate(GET_PROMOTION_PRICE_DERIVATION_RULE, new String[]{DATAACCESS_TOTAL, GET_PROMOTION_PRICE_DERIVATION_RULE});
        return result;
    }


    /**
     * Only external action rules have language filtered texts; other rule types are returned
     * exactly as found, and null stays null because instanceof fails on it.
     */
    public PriceDerivationRule getPriceDerivationRule(long priceDerivationRuleID) {
        getTimer().measure(GET_PRICE_DERIVATION_RULE);
        PriceDerivationRuleKeyImpl key = new PriceDerivationRuleKeyImpl(getClient(), priceDerivationRuleID);
        PriceDerivationRuleImpl result = getSingleEntity(key, PriceDerivationRuleImpl.class);

        if (result instanceof ExternalActionPriceDerivationRuleImpl) {
            result = filterLanguage((ExternalActionPriceDerivationRuleImpl) result);
        }

        LOG.debug("getPriceDerivationRule({}) returns {}", priceDerivationRuleID, result);
        traceContent(result);
        getTimer().accumulate(GET_PRICE_DERIVATION_RULE, new String[]{DATAACCESS_TOTAL, GET_PRICE_DERIVATION_RULE});
        return result;
    }

    /**
     * Direct read of one eligibility by id; consistentDataFor and readRealEli use it once a promo
     * rule is known to be consistent, and getChildEligibilitiesCount uses it to reach the
     * children.
     */
    public PriceDerivationRuleEligibility getPriceDerivationRuleEligibility(long priceDerivationRuleEligibilityID) {
        getTimer().measure(GET_PRICE_DERIVATION_RULE_ELIGIBILITY);
        PriceDerivationRuleEligibilityKeyImpl key = new PriceDerivationRuleEligibilityKeyImpl(getClient(), priceDerivationRuleEligibilityID);
        PriceDerivationRuleEligibilityImpl result = getSingleEntity(key, PriceDerivationRuleEligibilityImpl.class);

        LOG.debug("getPriceDerivationRuleEligibility({}) returns {}", priceDerivationRuleEligibilityID, result);
        traceContent(result);
        getTimer().accumulate(GET_PRICE_DERIVATION_RULE_ELIGIBILITY, new String[]{DATAACCESS_TOTAL, GET_PRICE_DERIVATION_RULE_ELIGIBILITY});
        return result;
    }

    /**
     * Reads one mix-and-match item by its own id, independent of the rule that owns it.
     */
    public MixAndMatchPriceDerivationItem getMixAndMatchPriceDerivationItem(long priceDerivationItemID) {
        getTimer().measure(GET_MIX_AND_MATCH_PRICE_DERIVATION_ITEM);
        MixAndMatchPriceDerivationItemKeyImpl key = new MixAndMatchPriceDerivationItemKeyImpl(getClient(), priceDerivationItemID);
        MixAndMatchPriceDerivationItemImpl result = getSingleEntity(key, MixAndMatchPriceDerivationItemImpl.class);

        LOG.debug("getMixAndMatchPriceDerivationItem({}) returns {} ", priceDerivationItemID, result);
        traceContent(result);
        getTimer().accumulate(GET_MIX_AND_MATCH_PRICE_DERIVATION_ITEM, new String[]{DATAACCESS_TOTAL, GET_MIX_AND_MATCH_PRICE_DERIVATION_ITEM});
        return result;
    }


    /**
     * Finds item eligibilities for the item and unit of measure valid at validForDate. The query
     * itself runs with the start timestamp from beginOfDay, and the exact time is checked
     * afterwards in findEliInCacheOrOnDB.
     */
    public List<ItemPriceDerivationRuleEligibility> findItemEligibilities(String itemID,
                                                                          String businessUnitID,
                                                                          String unitOfMeasure,
                                                                          Timestamp validForDate,
                                                                          String statusCode) {
        getTimer().measure(FIND_ITEM_ELIGIBILITIES);
        LOG.debug("findItemEligibilityIDsByItemID({}, {}, {}, {}, {})",
                itemID, businessUnitID, unitOfMeasure, validForDate, statusCode);
        NamedQueryService nqs = getNamedQueryService();
        Timestamp accessTimestamp = beginOfDay(validForDate);

        // The business unit type comes from the context parameter SAP_BUTYPE and is cast to
        // String, so a non-String value there fails with ClassCastException.
        final StandardQueryParametersImpl standardParams = new StandardQueryParametersImpl(
                businessUnitID,
                (String) getContext().getParameter(ContextParameters.SAP_BUTYPE),
                accessTimestamp,
                statusCode,
                isLineItemMode());

        // Finder and evictor capture the same parameter object and criteria, so the evictor
        // removes exactly the cached references the finder would read; neither runs until
        // findEliInCacheOrOnDB calls it.
        NamedQueryService.Finder f = () -> nqs.findItemEligibilities(standardParams, itemID, unitOfMeasure);

        NamedQueryService.Evictor e = () -> nqs.evictItemEligibilities(standardParams, itemID,unitOfMeasure);
        List<ItemPriceDerivationRuleEligibility> result = findEliInCacheOrOnDB(
                ItemPriceDerivationRuleEligibility.class, validForDate, statusCode, f, e);


        getTimer().accumulate(FIND_ITEM_ELIGIBILITIES, new String[]{DATAACCESS_TOTAL, FIND_ITEM_ELIGIBILITIES});
        return result;
    }

    /**
     * Removes all entries from input whose validity interval does not contain the given timestamp,
     * i.e. the timestamp is after their expiry date or before their effective date.
     * @param input    The list containing all the elements
     * @param validForDate   timestamp of the the date/time to be tested
     */
    protected <T extends PriceDerivationRuleEligibility> void filterExactDateTime(
            List<T> input, Timestamp validForDate) {
        // Walks backwards so that remove(i) does not shift elements still to be visited. Bounds
        // are inclusive: a validForDate equal to the effective or the expiry date keeps the entry.
        // The list must be mutable whenever it is not empty.
        for (int i = input.size()-1; i >= 0; i--) {
            if (validForDate.after(input.get(i).getExpiryDate())
                    || validForDate.before(input.get(i).getEffectiveDate())) {
                input.remove(i);
            }
        }
    }

    /**
     * The lookup timestamp is whatever startTimestampOf of the selection interval creator yields
     * for the given time; it keys the named queries while the caller's original timestamp is used
     * for the final exact filter.
     */
    protected Timestamp beginOfDay(Timestamp timestamp){
        return getSelectionIntervalCreator().startTimestampOf(timestamp);
    }


    /**
     * Resolves the given eligibility references to eligibilities.
     * References to promo rules already known as consistent are read directly; all others are
     * checked via readRealEli, which may throw an {@link OutdatedEligibilityReferenceException}
     * or trigger a calculation retry. Promo rules found consistent are remembered in the context.
     * @param keys       list of ids and their corresponding promo rule references
     * @param clazz      Class of the elements that should be returned
     * @param expectedStatus  expected status of the elements
     * @param <T>        type bounds
     * @return    List of all eligibilities that could successfully be read.
     *            An empty list if keys is null or empty. The list never contains null.
     */
    protected <T extends PriceDerivationRuleEligibility> List<T> consistentDataFor(
            List<IdWithPromoReference> keys, Class<T> clazz, String expectedStatus) {
        // Null or empty input returns the immutable empty list before any timer or cache work;
        // this is safe for filterExactDateTime because its loop does nothing on an empty list.
        if (keys == null || keys.isEmpty()) {
            return Collections.emptyList();
        }

        getTimer().measure(CONSISTENT_DATA_FOR);
        // The per-reference reads below run between ignore and listen; if readRealEli throws, the
        // loop is left before listen and accumulate are reached.
        getTimer().ignore();
        // Runs before any read so that a requested full eviction takes effect for the data this
        // call is about to load.
        evictCompleteL2CacheIfNeeded();

        // Entries are added to this set from the context, so a promo rule verified here skips the
        // full check for later references within the same context.
        Set<Long> consistentPromoRules = getContext().getConsistentPromoRules();
        List<T> result = new ArrayList<>(keys.size());
        for (IdWithPromoReference obj : keys) {
            if (consistentPromoRules.contains(obj.promoRuleId)) {
                // Unchecked cast: a reference under an already consistent promo rule is read
                // without the type check readRealEli performs; a null read is silently skipped.
                T eli = (T) getPriceDerivationRuleEligibility(obj.id);
                if (eli != null) {
                    result.add(eli);
                }

            } else {
                getTimer().increaseCount(VISITED_PROMORULES);

                // Example: references (id 10, rule 5) and (id 11, rule 5) with rule 5 unknown: the
                // first goes through readRealEli and marks rule 5, the second is read directly.
                T eli = readRealEli(clazz, expectedStatus, obj);
                if (eli != null) {
                    result.add(eli);
                    // A null result, such as an eligibility of an unexpected type, does not mark
                    // the promo rule, so its next reference is checked again.
                    consistentPromoRules.add(obj.promoRuleId);
                }
            }
        }

        getTimer().listen();

        getTimer().accumulate(CONSISTENT_DATA_FOR, new String[]{CONSISTENT_DATA_FOR});
        LOG.trace("consistentDataFor: Input={}, result={}", keys, result);
        return result;
    }

    /**
     * If the context enforces it, evicts all data from the L2 cache once and resets the flag.
     */
    protected void evictCompleteL2CacheIfNeeded() {
        // The flag is reset after one eviction, so only the first consistentDataFor call after it
        // was set clears the whole L2 cache.
        if (getContext().isEnforceResult()) {
            LOG.warn("Forcing a L2 cache eviction of all data now!");
            getEntityManager().getEntityManagerFactory().getCache().evictAll();
            getContext().setEnforceResult(false);
        }
    }

    /**
     * Checks recursively whether the sub entities of the given entity carry the given changedOn timestamp.
     * Collections whose type is annotated with {@link NoChangedOnCheck} are skipped, and checking a
     * collection stops at its first null element.
     */
    protected boolean hasSameChangedOn(Timestamp promoChangedOn, ChangeAwareEntity entity) {
        // Depth-first over all sub entity collections; the first sub entity whose changedOn
        // differs, at any depth, makes the result false.
        for (Pair<Class<? extends ChangeAwareEntity>, Collection<? extends ChangeAwareEntity>> coll: entity.getSubEntityCollections()) {
            // A null collection or one whose element type carries NoChangedOnCheck is skipped
            // entirely, including everything below it.
            if (coll.getRight() == null
                    || coll.getLeft().isAnnotationPresent(NoChangedOnCheck.class)
                    ) continue;
            for (ChangeAwareEntity subEntity : coll.getRight()) {
                if (subEntity == null) {
                    break;
                }
                // equals is called on promoChangedOn, so it must not be null, while a null
                // changedOn on a sub entity simply counts as a mismatch. The recursion reaches a
                // sub entity's children only after its own timestamp matched.
                if (!promoChangedOn.equals(subEntity.getChangedOn())
                        || !hasSameChangedOn(promoChangedOn, subEntity)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Detaches everything from the persistence context and then evicts the cached promotion and
     * its whole sub entity tree from the L2 cache. The argument is only used for its key and id,
     * so a bare instance holding just a key works.
     */
    protected void evictFromCache(PromotionImpl promotion) {
        EntityManager entityManager = getEntityManager();
        // The cast to the EclipseLink JpaCache is needed for getObject and evicting by instance,
        // which the plain JPA Cache does not offer.
        JpaCache cache = (JpaCache) entityManager.getEntityManagerFactory().getCache();
        LOG.debug("Force eviction of promotion {} from L2 cache and persistence context", promotion.getPromotionID());

        // Fetches the instance held in the L2 cache by key, because that instance, not the
        // argument, holds the sub entity collections that need evicting.
        PromotionImpl cachedPromo = (PromotionImpl) cache.getObject(PromotionImpl.class, promotion.getKey());
        if (LOG.isTraceEnabled()) {
            LOG.trace("Object in cache: {}", getStringifier().asString(cachedPromo, excludedFieldNames));
            LOG.trace("Clearing persistence context");
        }
        // Clearing before eviction makes sure managed instances read in this transaction cannot be
        // handed out again after the cache entries are gone.
        entityManager.clear();
        // If nothing is cached for the key there is nothing more to evict.
        if (cachedPromo != null) {
            evictWithSubEntities(cachedPromo, cache);
        }
    }

    protected void evictWithSubEntities(ChangeAwareEntity entity, JpaCache cache) {
        LOG.trace("Evicting entity {}", entity);
        cache.evict(entity);
        evictSubentities(entity, cache);
    }

    /**
     * Unlike hasSameChangedOn this visits collections marked NoChangedOnCheck too and skips null
     * elements instead of stopping at them, so every reachable non-null sub entity is evicted.
     */
    private void evictSubentities(ChangeAwareEntity entity, JpaCache cache) {
        for (Pair<Class<? extends ChangeAwareEntity>, Collection<? extends ChangeAwareEntity>> coll : entity.getSubEntityCollections()) {
            if (coll.getRight() == null) continue;
            for (ChangeAwareEntity subEntity : coll.getRight()) {
                if (subEntity != null) {
                    evictWithSubEntities(subEntity, cache);
                }
            }
        }
    }

    /**
     * Always ends by throwing RetryException, so callers never continue after it. A bare
     * PromotionImpl carrying only the key is enough for evictFromCache, which looks up the cached
     * instance by that key.
     */
    protected void triggerCalculationRetry(long promotionID) {
        PromotionImpl promotion = new PromotionImpl();
        promotion.setKey(new PromotionKeyImpl(getClient(), promotionID));
        evictFromCache(promotion);
        LOG.info("Found cache inconsistency for promotion. Starting whole calculation again", promotionID);
        getEntityManager().clear();
        throw new RetryException("Cache inconsistency for promotion " + promotionID);
    }

    /**
     * Returns the eligibility referenced by obj after checking its promo rule.
     * A missing promo rule leads to an {@link OutdatedEligibilityReferenceException}.
     * If the reference is newer than the promo rule, or the promo rule's sub entities or its promotion
     * have a different changedOn, the promo rule is evicted and a calculation retry is triggered.
     * An eligibility that is no longer of the expected type is returned as null.
     */
    protected <T extends PriceDerivationRuleEligibility> T readRealEli(
            Class<T> clazz, String expectedStatus, IdWithPromoReference obj) {
        // Any failure in the steps below leaves through an exception that findEliInCacheOrOnDB
        // handles: OutdatedEligibilityReferenceException leads to another lookup, RetryException
        // is passed on.
        PromotionPriceDerivationRuleImpl promoRule = (PromotionPriceDerivationRuleImpl) getPromotionPriceDerivationRule(obj.promoRuleId);
        if (promoRule == null) {
            LOG.info("PromoRule {} found via eligibility {} does not exist any more",
                    obj.promoRuleId, obj.id);
            // The promo rule is gone, so the reference that pointed to it is outdated;
            // findEliInCacheOrOnDB catches this and evicts the cached references.
            throw new OutdatedEligibilityReferenceException();
        }

        Timestamp changedOn = promoRule.getChangedOn();
        long promotionID = promoRule.getPromotionID();
        // Three checks in order, short-circuited: the reference was changed after the loaded promo
        // rule, a sub entity carries another changedOn, or the promotion does. Example: rule
        // changedOn T1 and reference changedOn T2 later than T1 means the cached rule is older
        // than the data that produced the reference. The promotion is loaded only when the first
        // two checks pass.
        if (obj.changedOn.after(changedOn)
                || !hasSameChangedOn(changedOn, promoRule)
                || !changedOn.equals(getPromotionInternal(promotionID, false).getChangedOn())) {
            LOG.debug("Inconsistency found for Promo Rule {}, evicting from cache and triggering calculation retry",
                    promoRule.getPromotionPriceDerivationRuleID());
            if (LOG.isTraceEnabled()) {
               LOG.trace("Evicting {}", getStringifier().asString(promoRule));
            }

            ((JpaCache) getEntityManager().getEntityManagerFactory().getCache()).evict(promoRule);
            triggerCalculationRetry(promotionID);
        }
        // Reached only when the promo rule passed all checks, because triggerCalculationRetry
        // always throws.
        PriceDerivationRuleEligibility eli = getPriceDerivationRuleEligibility(obj.id);
        // An eligibility whose id now belongs to another eligibility type is dropped rather than
        // cast; the caller then does not mark its promo rule as consistent.
        if (eli != null && !clazz.isAssignableFrom(eli.getClass())) {
            LOG.debug("Eligibility {} does not have expected type {} any more", obj.id, clazz.getName());
            eli = null;
        }
        LOG.trace("readRealEli returns {} for {}", eli, obj);
        return (T) eli;
    }

    /**
     * Customer group variant of the finder pattern: the references are looked up by customer group
     * id, then resolved and filtered to the exact time in findEliInCacheOrOnDB.
     */
    public List<CustomerPriceDerivationRuleEligibility> findCustomerGroupEligibilities(String customerGroupID,
                                                                                       String businessUnitID,
                                                                                       Timestamp validForDate,
                                                                                       String statusCode) {
        getTimer().measure(FIND_CUSTOMER_GROUP_ELIGIBILITIES);
        LOG.debug("findCustomerGroupEligibilities({}, {}, {}, {})",
                customerGroupID, businessUnitID, validForDate, statusCode);
        NamedQueryService nqs = getNamedQueryService();
        Timestamp accessTimestamp = beginOfDay(validForDate);

        final StandardQueryParametersImpl standardParams = new StandardQueryParametersImpl(
                businessUnitID,
                (String) getContext().getParameter(ContextParameters.SAP_BUTYPE),
                accessTimestamp,
                statusCode,
                isLineItemMode());

        NamedQueryService.Finder f = () -> nqs.findCustomerGroupEligibilities(standardParams, customerGroupID);
        NamedQueryService.Evictor e = () -> nqs.evictCustomerGroupEligibilities(standardParams, customerGroupID);
        List<CustomerPriceDerivationRuleEligibility> result =
                findEliInCacheOrOnDB(CustomerPriceDerivationRuleEligibility.class, validForDate, statusCode, f, e);
        getTimer().accumulate(FIND_CUSTOMER_GROUP_ELIGIBILITIES,
                new String[]{DATAACCESS_TOTAL, FIND_CUSTOMER_GROUP_ELIGIBILITIES});
        return result;
    }

    /**
     * Merchandise hierarchy variant: the group id and its qualifier are both passed to the finder
     * and the evictor as criteria.
     */
    public List<MerchandiseHierarchyPriceDerivationRuleEligibility> findMerchandiseGroupEligibilities(
            String merchandiseHierarchyGroupIDQualifier,
            String merchandiseHierarchyGroupID,
            String businessUnitID,
            Timestamp validForDate,
            String statusCode) {
        getTimer().measure(FIND_MERCHANDISE_GROUP_ELIGIBILITIES);
        LOG.debug("findMerchandiseGroupEligibilities({}, {}, {}, {}, {})",
                merchandiseHierarchyGroupIDQualifier, merchandiseHierarchyGroupID, businessUnitID, validForDate, statusCode);
        NamedQueryService nqs = getNamedQueryService();
        Timestamp accessTimestamp = beginOfDay(validForDate);

        final StandardQueryParametersImpl standardParams = new StandardQueryParametersImpl(
                businessUnitID,
                (String) getContext().getParameter(ContextParameters.SAP_BUTYPE),
                accessTimestamp,
                statusCode,
                isLineItemMode());

        NamedQueryService.Finder f = () -> nqs
                .findMerchandiseGroupEligibilities(standardParams, merchandiseHierarchyGroupIDQualifier, merchandiseHierarchyGroupID);
        NamedQueryService.Evictor e = () -> nqs
                .evictMerchandiseGroupEligibilities(standardParams, merchandiseHierarchyGroupIDQualifier, merchandiseHierarchyGroupID);
        List<MerchandiseHierarchyPriceDerivationRuleEligibility> result =
                findEliInCacheOrOnDB(
                        MerchandiseHierarchyPriceDerivationRuleEligibility.class, validForDate, statusCode, f, e);

        getTimer().accumulate(FIND_MERCHANDISE_GROUP_ELIGIBILITIES,
                new String[]{DATAACCESS_TOTAL, FIND_MERCHANDISE_GROUP_ELIGIBILITIES});
        return result;
    }

    /**
     * Merchandise set variant: item id and merchandise group filter list are the criteria;
     * getMerchandiseSetIdsForItem builds on this method.
     */
    public List<MerchandiseSetPriceDerivationRuleEligibility> findMerchandiseSetEligibilities(String itemID,
                                                                                              List<MerchandiseGroupFilter> mhgFilter,
                                                                                              String businessUnitID,
                                                                                              Timestamp validForDate,
                                                                                              String statusCode) {
        getTimer().measure(FIND_MERCHANDISE_SET_ELIGIBILITIES);
        LOG.debug("findMerchandiseSetEligibilities({}, {}, {}, {}, {})",
                itemID, mhgFilter, businessUnitID, validForDate, statusCode);
        NamedQueryService nqs = getNamedQueryService();
        Timestamp accessTimestamp = beginOfDay(validForDate);

        final StandardQueryParametersImpl standardParams = new StandardQueryParametersImpl(
                businessUnitID,
                (String) getContext().getParameter(ContextParameters.SAP_BUTYPE),
                accessTimestamp,
                statusCode,
                isLineItemMode());

        NamedQueryService.Finder f = () -> nqs.findMerchandiseSetEligibilities(standardParams, itemID, mhgFilter);
        NamedQueryService.Evictor e = () -> nqs.evictMerchandiseSetEligibilities(standardParams, itemID, mhgFilter);
        List<MerchandiseSetPriceDerivationRuleEligibility> result =
                findEliInCacheOrOnDB(
                        MerchandiseSetPriceDerivationRuleEligibility.class, validForDate, statusCode, f, e);

        getTimer().accumulate(FIND_MERCHANDISE_SET_ELIGIBILITIES,
                new String[]{DATAACCESS_TOTAL, FIND_MERCHANDISE_SET_ELIGIBILITIES});
        return result;
    }

    /**
     * Generic finder for eligibility types provided by CustomEligibility plugins; eliType selects
     * the plugin and the query, and addCriteria is passed through to both finder and evictor
     * unchanged.
     */
    public  <T extends PriceDerivationRuleEligibility>
    List<T> findOtherEligibilities(String businessUnitID,
                                   Timestamp validForDate,
                                   String statusCode,
                                   String eliType,
                                   Object... addCriteria) {
        getTimer().measure("findOtherEligibilities");
        LOG.debug("findOtherEligibilities({}, {}, {}, {})",
                businessUnitID, validForDate, statusCode, addCriteria);
        NamedQueryService nqs = getNamedQueryService();
        Timestamp accessTimestamp = beginOfDay(validForDate);

        final StandardQueryParametersImpl standardParams = new StandardQueryParametersImpl(
                businessUnitID,
                (String) getContext().getParameter(ContextParameters.SAP_BUTYPE),
                accessTimestamp,
                statusCode,
                isLineItemMode());

        NamedQueryService.Finder f = () -> nqs.findOtherEligibilities(standardParams, eliType, addCriteria);
        NamedQueryService.Evictor e = () -> nqs.evictOtherEligibilities(standardParams, eliType, addCriteria);
        // The result class comes from the plugin registered for eliType; it drives the type check
        // in readRealEli, so a plugin's class must match the entities its queries return.
        Class<T> clazz =
                (Class<T>) getPluginAccess().callFunction(CustomEligibility.class,
                        eliType,
                        p -> p.classForType());
        List<T> result = findEliInCacheOrOnDB(clazz, validForDate, statusCode, f, e);
        getTimer().accumulate("findOtherEligibilities", new String[]{DATAACCESS_TOTAL, "findOtherEligibilities"});
        return result;
    }


    public long getChildEligibilitiesCount(long eligibilityID, String statusCode) {
        getTimer().measure(GET_CHILD_ELIGIBILITIES_COUNT);
        PriceDerivationRuleEligibilityImpl eligibility =
                (PriceDerivationRuleEligibilityImpl) getPriceDerivationRuleEligibility(eligibilityID);
        long result = 0;
        // Only a combination eligibility with the given status has children; count them,
        // excluding the eligibility itself if it has a parent and appears among its own children
        if (eligibility instanceof CombinationPriceDerivationRuleEligibility
                && eligibility.getStatusCode().equals(statusCode)) {
            List<PriceDerivationRuleEligibility> childEligibilities =
                    ((CombinationPriceDerivationRuleEligibility) eligibility).getChildEligibilities();
            // Example: a combination eligibility with the requested status, three children and a
            // parent, which appears among its own children, gives 3 - 1 = 2. A missing
            // eligibility, another type or another status gives 0.
            result = childEligibilities.size();
                if (eligibility.getParentEligibilityID() != null
                    && childEligibilities.contains(eligibility)) {
                    --result;
                    LOG.trace("reducing eligibility count of {} by 1", eligibilityID);
                }
            LOG.trace("getChildEligibilitiesCount({}, {}) returns {}", eligibilityID, statusCode, result);
        }
        getTimer().accumulate(GET_CHILD_ELIGIBILITIES_COUNT, new String[]{DATAACCESS_TOTAL, GET_CHILD_ELIGIBILITIES_COUNT});
        return result;
    }

    /**
     * Goes through getPriceDerivationRule, so the rule read is timed and filtered there as well.
     */
    public List<MixAndMatchPriceDerivationItem> getMixAndMatchPriceDerivationItems(long priceDerivationRuleID) {
        getTimer().measure(GET_MIX_AND_MATCH_PRICE_DERIVATION_ITEMS);
        // Stays null, not an empty list, when the rule is missing or is not a mix-and-match rule,
        // so callers must check for null.
        List<MixAndMatchPriceDerivationItem> result = null;
        PriceDerivationRule priceDerivationRule = getPriceDerivationRule(priceDerivationRuleID);
        if (priceDerivationRule instanceof MixAndMatchPriceDerivationRule) {
            result = ((MixAndMatchPriceDerivationRule) priceDerivationRule).getMixAndMatchPriceDerivationItems();
        }

        LOG.debug("getMixAndMatchPriceDerivationItems({}) returns {}", priceDerivationRuleID, result);
        traceContent(result);
        getTimer().accumulate(GET_MIX_AND_MATCH_PRICE_DERIVATION_ITEMS, new String[]{DATAACCESS_TOTAL, GET_MIX_AND_MATCH_PRICE_DERIVATION_ITEMS});
        return result;
    }

    /**
     * Total purchase variant: only the standard parameters select the references, there are no
     * further criteria.
     */
    public List<TotalPurchaseMarketBasketPriceDerivationRuleEligibility> findTotalPurchaseEligibilities(String businessUnitID,
                                                                                                        Timestamp validForDate,
                                                                                                        String statusCode) {

        getTimer().measure(FIND_TOTAL_PURCHASE_ELIGIBILITIES);
        LOG.debug("findTotalPurchaseEligibilities({}, {}, {})", businessUnitID, validForDate, statusCode);
        NamedQueryService nqs = getNamedQueryService();
        Timestamp accessTimestamp = beginOfDay(validForDate);

        final StandardQueryParametersImpl standardParams = new StandardQueryParametersImpl(
                businessUnitID,
                (String) getContext().getParameter(ContextParameters.SAP_BUTYPE),
                accessTimestamp,
                statusCode,
                isLineItemMode());

        NamedQueryService.Finder f = () -> nqs.findTotalPurchaseEligibilities(standardParams);
        NamedQueryService.Evictor e = () -> nqs.evictTotalPurchaseEligibilities(standardParams);
        List<TotalPurchaseMarketBasketPriceDerivationRuleEligibility> result =
                findEliInCacheOrOnDB(
                        TotalPurchaseMarketBasketPriceDerivationRuleEligibility.class, validForDate, statusCode, f, e);
        getTimer().accumulate(FIND_TOTAL_PURCHASE_ELIGIBILITIES, new String[]{DATAACCESS_TOTAL, FIND_TOTAL_PURCHASE_ELIGIBILITIES});
        return result;
    }

    /**
     * Coupon variant: the coupon number is the only extra criterion for finder and evictor.
     */
    public List<CouponPriceDerivationRuleEligibility> findCouponEligibilities(String couponNumber,
                                                                              String businessUnitID,
                                                                              Timestamp validForDate,
                                                                              String statusCode) {
        getTimer().measure(FIND_COUPON_ELIGIBILITIES);
        LOG.debug("findCouponEligibilities({}, {}, {}, {})",
                couponNumber, businessUnitID, validForDate, statusCode);
        NamedQueryService nqs = getNamedQueryService();
        Timestamp accessTimestamp = beginOfDay(validForDate);


        final StandardQueryParametersImpl standardParams = new StandardQueryParametersImpl(
                businessUnitID,
                (String) getContext().getParameter(ContextParameters.SAP_BUTYPE),
                accessTimestamp,
                statusCode,
                isLineItemMode());

        NamedQueryService.Finder f = () -> nqs.findCouponEligibilities(standardParams, couponNumber);
        NamedQueryService.Evictor e = () -> nqs.evictCouponEligibilities(standardParams, couponNumber);
        List<CouponPriceDerivationRuleEligibility> result = findEliInCacheOrOnDB(
                CouponPriceDerivationRuleEligibility.class, validForDate, statusCode, f, e);

        getTimer().accumulate(FIND_COUPON_ELIGIBILITIES, new String[]{DATAACCESS_TOTAL, FIND_COUPON_ELIGIBILITIES});
        return result;
    }


    /**
     * Builds the string only when trace logging is on, because stringifying an entity graph can be
     * costly.
     */
    private void traceContent(Object obj) {
        if (LOG.isTraceEnabled()) {
            LOG.trace("content={}", getStringifier().asString(obj, excludedFieldNames));
        }
    }

    @Override
    @Transactional
    public PromotionImpl write(PromotionImpl promotion) {
        // A stored version of 0 is taken to mean the promotion is not stored yet; persist then
        // keeps the argument as the managed instance, which is returned.
        int readPromoVersion = getNamedQueryService().readPromoVersion(promotion.getPromotionID());
        if (readPromoVersion == 0) {
            getEntityManager().persist(promotion);
            return promotion;
        } else {
            // The stored version is copied onto the incoming entity before merge, so merge works
            // against the version currently in the database. merge returns the managed instance,
            // which can differ from the argument.
            promotion.setVersion(readPromoVersion);
            return getEntityManager().merge(promotion);
        }
    }

    @Override
    @Transactional
    public void writePromotions(List<PromotionImpl> promotions) {
        // Each write runs within the transaction opened for this method, one version read and one
        // persist or merge per promotion, in list order.
        for (PromotionImpl promotion: promotions) {
            write(promotion);
        }
    }

    @Override
    @Transactional
    public int deletePromotions(Timestamp expiryDate, Boolean deleteActivePromotions) {
        // Null or FALSE passes StatusCodes.ACTIVE as the status argument and TRUE passes an empty
        // string; the result is the count returned by deleteExpiredPromotions.
        return getNamedQueryService().deleteExpiredPromotions(expiryDate, Boolean.TRUE.equals(deleteActivePromotions)?"":StatusCodes.ACTIVE);
    }

    /**
     * Every read method calls getTimer, so a timer must be injected before use.
     */
    public Timer getTimer() {
        return timer;
    }

    public void setTimer(Timer timer) {
        this.timer = timer;
    }

    public NamedQueryService getNamedQueryService() {
        return namedQueryService;
    }

    public void setNamedQueryService(NamedQueryService namedQueryService) {
        this.namedQueryService = namedQueryService;
    }

    /**
     * Manual promotion variant: trigger type and trigger value are the criteria for finder and
     * evictor.
     */
    public List<ManualPriceDerivationRuleEligibility> findManualPromoEligibilities(String triggerType,
                                                                             String triggerValue,
                                                                             String businessUnitID,
                                                                             Timestamp validForDate,
                                                                             String statusCode) {
        getTimer().measure(FIND_MANUAL_ELIGIBILITIES);
        LOG.debug("findManualEligibilityIDsByItemID({}, {}, {}, {}, {})",
                triggerType, triggerValue, businessUnitID, validForDate, statusCode);
        NamedQueryService nqs = getNamedQueryService();
        Timestamp accessTimestamp = beginOfDay(validForDate);

        final StandardQueryParametersImpl standardParams = new StandardQueryParametersImpl(
                businessUnitID,
                (String) getContext().getParameter(ContextParameters.SAP_BUTYPE),
                accessTimestamp,
                statusCode,
                isLineItemMode());

        NamedQueryService.Finder f = () -> nqs.findManualEligibilities(standardParams, triggerType, triggerValue);
        NamedQueryService.Evictor e = () -> nqs.evictManualEligibilities(standardParams, triggerType,triggerValue);
        List<ManualPriceDerivationRuleEligibility> result = findEliInCacheOrOnDB(ManualPriceDerivationRuleEligibility.class, validForDate, statusCode, f, e);

        getTimer().accumulate(FIND_MANUAL_ELIGIBILITIES, new String[]{DATAACCESS_TOTAL, FIND_MANUAL_ELIGIBILITIES});
        return result;
    }



    /**
     * Reads the eligibility references via the finder and resolves them with consistentDataFor.
     *
     * If a reference turns out to be outdated, the cached references are evicted and the
     * lookup is repeated, at most two attempts in total. If a calculation retry is triggered,
     * the cached references are evicted before the RetryException is propagated.
     *
     * The result is finally reduced to the eligibilities valid at the exact given time.
     *
     * @param clazz        target return type of the util method
     * @param validFor     point in time the eligibilities must be valid for
     * @param status       status of eligibilities
     * @param finder       reads the eligibility references
     * @param evictor      evicts the cached eligibility references
     * @param <T>          type bound of PriceDerivationRuleEligibility
     * @return             List of all queried and verified elements
     */
    protected <T extends PriceDerivationRuleEligibility>
    List<T> findEliInCacheOrOnDB(Class<T> clazz, Timestamp validFor, String status,
                                 NamedQueryService.Finder finder, NamedQueryService.Evictor evictor) {
        // Starts as the immutable empty list; if both attempts end with an outdated reference this
        // empty list is what gets returned.
        List<T> result = Collections.emptyList();
        int i = 0;
        // At most two attempts: the first success breaks out, an outdated reference evicts the
        // cached references and loops once more to read them fresh.
        while (i < 2) {
            i++;
            try {
                List<IdWithPromoReference> eliReferences = finder.find();
                result = consistentDataFor(eliReferences, clazz, status);
                break;
            } catch (OutdatedEligibilityReferenceException e) {
                LOG.debug("evicting obsolete eligibilities for {}", clazz);
                LOG.debug("Caused by exception", e);
                evictor.evict() ;
            } catch (RetryException e) {
                LOG.debug("Caught RetryException, evicting EliReferences before propagating");
                LOG.debug("evicting obsolete eligibilities for {}", clazz);
                LOG.debug("Caused by exception", e);
                evictor.evict() ;
                throw e;
            }
        }
        // Runs last because the query used only the start timestamp; example: an eligibility
        // effective at 10:00 is dropped for a validFor of 09:00 the same day.
        filterExactDateTime(result, validFor);
        LOG.debug("result={}", result);
        traceContent(result);
        return result;
    }

    public List<Long> getMerchandiseSetIdsForItem(String itemID, List<MerchandiseGroupFilter> mhgFilter,
                                                  String businessUnitID, Timestamp validForDate, String statusCode) {
        // A set removes duplicate merchandise set ids when several eligibilities point to the same
        // set; the list returned from it has no defined order.
        Set<Long> result = new HashSet<>();
        getTimer().measure(GET_MERCHANDISE_SET_IDS);
        LOG.debug("getMerchandiseSetIdsForItem({}, {}, {}, {}, {})",
                itemID, mhgFilter, businessUnitID, validForDate, statusCode);

        List<MerchandiseSetPriceDerivationRuleEligibility> merchandiseSetEligibilities =
                findMerchandiseSetEligibilities(itemID, mhgFilter, businessUnitID, validForDate, statusCode);

        for (MerchandiseSetPriceDerivationRuleEligibility merchandiseSetEli: merchandiseSetEligibilities) {
            result.add(merchandiseSetEli.getMerchandiseSetID());
        }
        getTimer().accumulate(GET_MERCHANDISE_SET_IDS, new String[]{DATAACCESS_TOTAL, GET_MERCHANDISE_SET_IDS});
        // No hits yield the immutable empty list, any hits a new mutable ArrayList.
        return result.isEmpty()?Collections.emptyList(): new ArrayList<>(result);
    }

    /**
     * Hands the request and the current context to prefetch on the PromotionServiceInitialization
     * plugins via callAll, before any lookups of the calculation.
     */
    public void initialize(PriceCalculate request) {
        getPluginAccess().callAll(PromotionServiceInitialization.class, p -> p.prefetch(request, getContext()));
    }
}
