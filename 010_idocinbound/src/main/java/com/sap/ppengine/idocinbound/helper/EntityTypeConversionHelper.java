/*
 * Declares typed read access to one entry of an IDoc segment held as a map from field name to
 * value: each method takes the map and a key and returns that entry converted to one Java type or
 * checked as a code. In EntityTypeConversionHelperImpl, missing or blank entries yield neutral
 * defaults and unparsable ones raise IllegalIdocContentException.
 */
package com.sap.ppengine.idocinbound.helper;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

public interface EntityTypeConversionHelper {
    String getString(Map<String, Object> input, String key); // NOSONAR

    long getLong(Map<String, Object> input, String key); // NOSONAR

    int getInteger(Map<String, Object> input, String key); // NOSONAR

    <T> List<T> getList(Map<String, Object> input, String key); // NOSONAR

    Timestamp getTimestamp(Map<String, Object> input, String key); // NOSONAR

    Map<String, Object> getMap(Map<String, Object> input, String key); // NOSONAR

    BigDecimal getBigDecimal(Map<String, Object> input, String key); // NOSONAR

    boolean getBoolean(Map<String, Object> input, String key); // NOSONAR

    byte getByte(Map<String, Object> input, String key); // NOSONAR

    Character getCharacter(Map<String, Object> input, String key); // NOSONAR

    String getLanguageCode(Map<String, Object> input, String key); // NOSONAR

    String getUnitCode(Map<String, Object> input, String key); // NOSONAR

    String getCurrencyCode(Map<String, Object> input, String key); // NOSONAR

    String getBusinessUnitTypeCode(Map<String, Object> input, String key); // NOSONAR

	<T> T get(Map<String, Object> input, String key, Class<T> clazz);

	String getProductId(Map<String, Object> input, String key);

}
