package com.sap.ppengine.dataaccess.promotion.entities;

/**
 * External Action Rule Text Entity Stores text information for the external action rules. This is a language-
 * specific description of the rule.
 **/
public interface ExternalActionRuleText extends AbstractEntity {
    /**
     * The Text Code that identifies the type of text. Text codes have the following values:
     * - 001 - Description
     * - 002 - Name
     * - 003 - Receipt Text
     * - 004 - Cashier/Salesperson Text
     * - 005 - Customer Text
     *
     * @return Text Code
     */
    String getTextCode();

    /**
     * The Language Code with a maximum length of 2 that identifies the language of the promotion
     *
     * @return Language Code
     */
    String getLanguageCode();

    /**
     * The text that corresponds to the defined code
     *
     * @return Text
     */
    String getText();

}
