/*
 * Defines an unchecked exception for IDoc data that cannot be converted, carrying the offending
 * field name and its value as text so callers can report which field failed.
 */
package com.sap.ppengine.idocinbound.exceptions;

/**
 * Exception thrown if the idoc does not suit the XSD (i.e. the schema) or has other problems.
 */
public class IllegalIdocContentException extends RuntimeException {
    private static final long serialVersionUID = -8977285596500338292L;

    public final String fieldValue;
    public final String fieldName;

    /**
     * Stores the value in its toString() form, so any parsed type can be reported.
     */
    public IllegalIdocContentException(String fieldName, Object fieldValue, Throwable e) {
        super(e);
        this.fieldName = fieldName;
        this.fieldValue = fieldValue.toString();
    }

    /**
     * Used when no single field is at fault; both fields become empty strings rather than null.
     */
    public IllegalIdocContentException(Throwable e) {
        super(e);
        this.fieldValue = "";
        this.fieldName = "";
    }

    public IllegalIdocContentException(String fieldName, Object fieldValue) {
        this.fieldName = fieldName;
        this.fieldValue = fieldValue.toString();
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public String getFieldName() {
        return fieldName;
    }
}
