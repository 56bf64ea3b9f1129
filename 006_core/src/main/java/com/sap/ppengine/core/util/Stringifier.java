/*
 * Contract for rendering any object as text, optionally skipping named fields.
 */
package com.sap.ppengine.core.util;

public interface Stringifier {

    String asString(Object toBeStringified);

    String asString(Object toBeStringified, String... excludedFieldNames);
}
