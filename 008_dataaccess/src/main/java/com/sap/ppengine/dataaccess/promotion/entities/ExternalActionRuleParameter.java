package com.sap.ppengine.dataaccess.promotion.entities;

/**
 * External Action Rule Parameter Entity that holds a parameter of an external action rule.
 **/
public interface ExternalActionRuleParameter extends AbstractEntity{
    /**
     * The parameter identifier.
     *
     * @return Parameter Identifier
     */
    String getParameterID();

    /**
     * The value
     *
     * @return Value
     *
     */
    String getValue();

    /**
     * Sets the value.
     *
     * @param value
     *            Value
     */
    void setValue(String value);
}
