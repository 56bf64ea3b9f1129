package com.sap.ppengine.dataaccess.promotion.entities;

import java.sql.Timestamp;
import java.util.List;

/**
 * Promotion Entity
 **/
public interface Promotion extends AbstractEntity {
    /**
     * Promotion ID
     *
     * @return Promotion ID
     */
    long getPromotionID();

    /**
     * Promotion Effective Date
     *
     * @return Promotion Effective Date
     */
    Timestamp getEffectiveDate();

    /**
     * Promotion Expiry Date
     *
     * @return Promotion Expiry Date
     */
    Timestamp getExpiryDate();

    /**
     * Promotion Origin
     *
     * @return Promotion Origin
     */
    String getOrigin();

    /**
     * Promotion Price Derivation Rule List
     *
     * @return Promotion Price Derivation Rule
     */
    List<PromotionPriceDerivationRule> getPromotionPriceDerivationRules();

    /**
     * The Status Code that defines the status of this entity.
     *
     * @return Promotion Status Code
     */
    String getStatusCode();

    /**
     * The external promotion ID.
     *
     * @return External Promotion ID
     */
    String getExternalPromotionID();

    /**
     * The promotion type code, which identifies the type of the promotion
     *
     * @return Promotion Type Code
     */
    String getPromotionType();

    /**
     * A list of texts for the promotion
     *
     * @return List of PromotionText Entity
     */
    List<PromotionText> getPromotionTexts();
}
