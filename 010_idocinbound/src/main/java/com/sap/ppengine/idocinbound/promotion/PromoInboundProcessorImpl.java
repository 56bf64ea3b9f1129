/*
 * Handles one inbound promotion IDoc message: it reads the control record and the promotion
 * segments from the nested payload map, turns each segment into a promotion entity, lets plugins
 * adjust the list, and writes it. The write is retried on optimistic locking conflicts. process
 * drives the whole flow. Timer and context are set up first and are reset and cleaned up in the
 * finally block, whether or not processing succeeds. Plugins selected by the IDoc type run before
 * mapping, after mapping to adjust the list, and after the write.
 */
package com.sap.ppengine.idocinbound.promotion;

import com.sap.ppengine.api.PluginAccess;
import com.sap.ppengine.api.PluginAccessImpl;
import com.sap.ppengine.api.plugin.IdocInboundProcessing;
import com.sap.ppengine.api.plugin.PromoInboundMapping;
import com.sap.ppengine.dataaccess.promotion.common.entities.PromotionImpl;
import com.sap.ppengine.dataaccess.promotion.common.service.PromotionServiceInternal;
import com.sap.ppengine.idocinbound.common.IdocConstants;
import com.sap.ppengine.idocinbound.common.IdocInboundCommonImpl;
import com.sap.ppengine.idocinbound.exceptions.IllegalIdocContentException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.persistence.OptimisticLockException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.messaging.Message;
import org.springframework.messaging.support.GenericMessage;
import org.springframework.orm.jpa.JpaOptimisticLockingFailureException;

public class PromoInboundProcessorImpl extends IdocInboundCommonImpl implements PromoInboundProcessor {

    private static final Logger LOG = LoggerFactory.getLogger(PromoInboundProcessorImpl.class);

    private PromoMapper promoMapper;
    private PromotionServiceInternal promotionService;
    /**
     * Default plugin access, which the setter can replace.
     */
    private PluginAccess pluginAccess = new PluginAccessImpl();
    /**
     * Number of write tries; with 3, writePromotions is called at most three times. With zero or
     * less the loop is skipped, ole stays null, and throw null raises a NullPointerException.
     */
    private int maxWriteAttempts = 3;

    @Override
    public String process(GenericMessage<Object> message) {
        try {
            // The timer is initialised before the begin mark is taken, so that elapsedTime later
            // spans the whole run.
            timer.init();
            timer.measure(PromotionIdocConstants.BEGIN_PROMOINBOUND);

            // The context must exist before the first plugin call, since the plugins receive
            // getContext().
            getContextProvider().init();

            // the payload of an IDoc message is a map of IDoc nodes
            @SuppressWarnings("unchecked")
            Message<Map<String, Object>> castMessage = (Message<Map<String, Object>>) (Message<?>) message;
            Map<String, Object> payload = castMessage.getPayload();

            // The payload nests the IDOC node, which holds the EDI_DC40 control record.
            Map<String, Object> idoc = typeHelper.getMap(payload, IdocConstants.IDOC);
            Map<String, Object> edidc40 = typeHelper.getMap(idoc, IdocConstants.EDI_DC40);

            // The IDoc type is the filter that selects which plugins are called.
            String iDocType = typeHelper.getString(edidc40, IdocConstants.IDOCTYP);

            getPluginAccess().callWithFilter(IdocInboundProcessing.class, iDocType,
                plugin -> plugin.beforeIDocProcessing(getContext(), castMessage));

            String idocNumber = deleteLeadingZeros(typeHelper.getString(edidc40, IdocConstants.DOCNUM));
            LOG.info("IDoc {} received", idocNumber);

            // Each entry of this segment list becomes one promotion, kept in segment order. A
            // mapping exception ends the loop, and nothing is written.
            List<Map<String, Object>> idocPromos = typeHelper.getList(idoc, PromotionIdocConstants.ROP_E1_PROMOTION);
            List<PromotionImpl> promotions = new ArrayList<>();

            for (Map<String, Object> idocPromo : idocPromos) {
                promotions.add(mapSinglePromotion(edidc40, idocPromo));
            }

            // Plugins get the same list object that is written next, so changes they make in place
            // are persisted.
            getPluginAccess().callWithFilter(PromoInboundMapping.class, iDocType, plugin -> plugin.adjust(idoc, promotions));

            tryToWritePromotions(idocNumber, promotions);

            getPluginAccess().callWithFilter(IdocInboundProcessing.class, iDocType,
                plugin -> plugin.afterIDocProcessing(getContext(), castMessage, promotions, PromotionImpl.class));

            timer.measure(PromotionIdocConstants.END_PROMOINBOUND);
            timer.elapsedTime(PromotionIdocConstants.BEGIN_PROMOINBOUND, PromotionIdocConstants.END_PROMOINBOUND);

            // The count is the number of IDoc segments, not the size of the list after plugin
            // adjustment.
            LOG.info("IDoc {} with {} promotions processed successfully", idocNumber, idocPromos.size());

            return "IDoc processed successfully";
        } finally {
            // Runs on success and on any exception, so a failed message leaves no timer or context
            // state behind.
            getTimer().reset();
            getContextProvider().cleanUp();
        }
    }

    // retries the write on optimistic locking conflicts up to the configured number of attempts
    private void tryToWritePromotions(String idocNumber, List<PromotionImpl> promotions) {
        // Keeps the last conflict so it can be rethrown once all attempts have failed.
        RuntimeException ole = null;
        for (int i = 0; i < getMaxWriteAttempts(); i++) {
            try {
                // Success returns at once. Exceptions other than the three locking types propagate
                // without a retry.
                promotionService.writePromotions(promotions);
                return;
            } catch (JpaOptimisticLockingFailureException
                | OptimisticLockException
                | org.eclipse.persistence.exceptions.OptimisticLockException e) {
                // The attempt index is zero-based, so the first try is logged as #0.
                LOG.warn("Could not write contents of IDoc {} with attempt #{} due to concurrent write accesses",
                    idocNumber, i, e);
                ole = e;
            }
        }

        LOG.error("Max. number of write attempts reached for IDoc {}, giving up!", idocNumber, ole);
        throw ole;
    }

    /**
     * Reads the promotion and document identifiers only for logging, then delegates to
     * promoMapper. A content error is logged with field name and value, then wrapped in a new
     * IllegalIdocContentException that keeps them, with the original as its cause.
     */
    protected PromotionImpl mapSinglePromotion(Map<String, Object> edidc40, Map<String, Object> idocPromo) {
        long promoId = typeHelper.getLong(idocPromo, PromotionIdocConstants.PROMOTION_ID);
        String externalPromoId = deleteLeadingZeros(typeHelper.getString(idocPromo, PromotionIdocConstants.EXTERN_PROMO_ID));
        String idocNumber = deleteLeadingZeros(typeHelper.getString(edidc40, IdocConstants.DOCNUM));

        // Skips building the debug call when debug logging is off.
        if (LOG.isDebugEnabled()) {
            LOG.debug("Promotion {} is being mapped", promoId);
        }

        try {
            PromotionImpl promotion = promoMapper.mapPromoToEntity(idocPromo);
            LOG.info("IDoc {}: Promotion {} with ExternalPromotionID {} is completely mapped", idocNumber, promoId,
                externalPromoId);
            return promotion;
        } catch (IllegalIdocContentException exc) {
            LOG.error("Content of IDoc {} is not correct. PromotionID: {}, ExternalPromotionID: {}, Field: {}, Value: {}",
                idocNumber, promoId, externalPromoId, exc.getFieldName(), exc.getFieldValue());
            throw new IllegalIdocContentException(exc.getFieldName(), exc.getFieldValue(), exc);
        }
    }

    @Required
    public void setPromoMapper(PromoMapper promoMapper) {
        this.promoMapper = promoMapper;
    }

    public PromoMapper getPromoMapper() {
        return promoMapper;
    }

    @Required
    public void setPromotionService(PromotionServiceInternal promotionService) {
        this.promotionService = promotionService;
    }

    public PromotionServiceInternal getPromotionService() {
        return promotionService;
    }

    @Override
    public PluginAccess getPluginAccess() {
        return pluginAccess;
    }

    @Override
    public void setPluginAccess(PluginAccess pluginAccess) {
        this.pluginAccess = pluginAccess;
    }

    public int getMaxWriteAttempts() {
        return maxWriteAttempts;
    }

    public void setMaxWriteAttempts(int maxWriteAttempts) {
        this.maxWriteAttempts = maxWriteAttempts;
    }

}
