/*
 * Contract for turning one map of promotion values into a PromotionImpl entity.
 */
package com.sap.ppengine.idocinbound.promotion;

import com.sap.ppengine.dataaccess.promotion.common.entities.PromotionImpl;

import java.util.Map;

public interface PromoMapper {
    PromotionImpl mapPromoToEntity(Map<String, Object> idocPromo);
}
