package com.sap.ppengine.dataaccess.promotion.entities;

import java.util.List;

/**
 * The external action condition enables you to use external services in order to calculate whether a
 * promotion applies or not.
 **/
public interface ExternalActionPriceDerivationRule extends PriceDerivationRule{
    /**
     * The external action identifier, points to a configured external action.
     *
     * @return External Action Identifier
     */
    String getExternalActionId();

    /**
     * Sets the external action identifier.
     *
     * @param externalActionId
     *            External Action Identifier
     */
    void setExternalActionId(String externalActionId);


    /**
     * List of external action parameters
     * @return List of ExternalActionRuleParameter
     */
    List<ExternalActionRuleParameter> getParameters();

    /**
     * List of external action texts
     * @return List of ExternalActionRuleText
     */
    List<ExternalActionRuleText> getTexts();
}
