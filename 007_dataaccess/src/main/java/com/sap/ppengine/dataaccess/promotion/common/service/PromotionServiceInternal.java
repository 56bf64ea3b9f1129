package com.sap.ppengine.dataaccess.promotion.common.service;

import com.sap.ppengine.dataaccess.promotion.PromotionService;
import com.sap.ppengine.dataaccess.promotion.common.entities.PromotionImpl;

import java.sql.Timestamp;
import java.util.List;

import javax.persistence.EntityManager;

import org.springframework.transaction.annotation.Transactional;

public interface PromotionServiceInternal extends PromotionService {

	/**
	 * Persists a promotion
	 * 
	 * @param promotion
	 *            the promotion to be persisted. No null value is allowed
	 * @return the persistent representation of the promotion
	 */
	@Transactional
	PromotionImpl write(PromotionImpl promotion);

	/**
	 * Exposes the entity manager this service persists through.
	 */
	EntityManager getEntityManager();

	
	/**
	 * Persists a list of promotions
	 * 
	 * @param promotions
	 *            the promotions to be persisted. No null value is allowed
	 */
	@Transactional
	void writePromotions(List<PromotionImpl> promotions);
	
	/**
	 * Deletes promotions expired before the given date
	 * 
	 * @param expiryDate
	 *            the expiry date
	 * @param keepActive
	 *            whether active promotions are kept
	 * @return the number of deleted promotions
	 */
	@Transactional
	int deletePromotions(Timestamp expiryDate, Boolean keepActive);
	
	

}
