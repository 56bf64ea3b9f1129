package com.sap.ppengine.dataaccess.promotion.entities;

import java.math.BigDecimal;
import java.util.List;

/**
 * Mix and Match Price Derivation Rule Entity to define the price derivation of the Mix and Match Price Derivation Rules.
 **/
public interface MixAndMatchPriceDerivationRule extends PriceDerivationRule {
    /**
     * The combination code of the mix and match rule.
     *
     * @return Combination Code
     */
    String getCombinationCode();

    /**
     * List of MixAndMatchPriceDerivationItem entities
     * @return List of MixAndMatchPriceDerivationItem
     */
    List<MixAndMatchPriceDerivationItem> getMixAndMatchPriceDerivationItems();

    /**
     * Mix and Match Limit Count. This value points to the number of units that are eligible on a particular
     * transaction for the specific promotion.
     *
     * @return Mix and Match Limit Count
     */
    BigDecimal getMixAndMatchLimitCount();

    /**
     * New Set Price Amount. For example, if you have five items inside this set and the new set price amount
     * is 10 USD, then the new price amount for each item is 2 USD
     *
     * @return New Set Price Amount
     */
    BigDecimal getNewSetPriceAmount();
}
