/*
 * Converts raw IDoc segment values, read from a field-name map, into Java types and checked code
 * values. Every typed getter first goes through getString, which trims the value and turns a
 * missing entry into an empty string. The numeric getters then treat empty as zero, move a
 * trailing minus sign to the front and wrap parse failures in IllegalIdocContentException with the
 * key and value. Timestamp and boolean parsing use converters created with the object, while the
 * code and product-id converters are injected through setters and must be set before their getters
 * are called.
 */
package com.sap.ppengine.idocinbound.helper;

import com.sap.ppengine.dataaccess.converter.common.AbapBooleanConverter;
import com.sap.ppengine.dataaccess.converter.common.AbapTimestampConverter;
import com.sap.ppengine.dataaccess.converter.common.BusinessUnitLocationTypeConverter;
import com.sap.ppengine.dataaccess.converter.common.CurrencyCodeConverter;
import com.sap.ppengine.dataaccess.converter.common.InternalProductIDConverter;
import com.sap.ppengine.dataaccess.converter.common.LanguageCodeConverter;
import com.sap.ppengine.dataaccess.converter.common.UnitCodeConverter;
import com.sap.ppengine.idocinbound.exceptions.IllegalIdocContentException;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * This helper class translates strings from the iDoc into the appropriate values
 */
public class EntityTypeConversionHelperImpl implements EntityTypeConversionHelper {
    private final AbapTimestampConverter abapTimestampConverter = new AbapTimestampConverter();
    private final AbapBooleanConverter abapBooleanConverter = new AbapBooleanConverter();
    /**
     * These five converters stay null until their setters run; each is used only by the matching
     * code or product-id getter.
     */
    private CurrencyCodeConverter currencyCodeConverter;
	private InternalProductIDConverter productIdConverter;
    private UnitCodeConverter unitCodeConverter;
    private LanguageCodeConverter languageCodeConverter;
    private BusinessUnitLocationTypeConverter businessUnitTypeCodeConverter;

    @Override
    public String getString(Map<String, Object> input, String key) {
        Object result = input.get(key);
        // Trimming here means every other getter sees values without padding; a missing key and a
        // blank value both become "".
        return result == null ? "" : result.toString().trim();
    }

    @Override
    public Character getCharacter(Map<String, Object> input, String key) {
        Object result = input.get(key);
        // Unlike getString this does not trim, so a value of " A" yields ' ', as does a missing or
        // empty entry.
        return result == null || result.toString().isEmpty() ? ' ' : result.toString().charAt(0);
    }

	@SuppressWarnings("unchecked")
	@Override
	public <T> T get(Map<String, Object> input, String key,
			Class<T> clazz) {
		// Dispatch compares exact boxed classes, so a primitive class such as long.class or an
		// unlisted type falls through and returns null; for Long, "5-" gives Long.valueOf(-5).
		T result =null;
		if (clazz == String.class) result = (T)getString(input,key);
		else if (clazz == Long.class) result = (T)Long.valueOf(getLong(input, key));
		else if (clazz == Integer.class) result = (T)Integer.valueOf(getInteger(input, key));
		else if (clazz == Timestamp.class) result = (T)getTimestamp(input, key);
		else if (clazz == Boolean.class) result = (T)Boolean.valueOf(getBoolean(input, key));
		else if (clazz == BigDecimal.class) result = (T)getBigDecimal(input, key);
		else if (clazz == Byte.class) return (T)Byte.valueOf(getByte(input, key));
		else if (clazz == Character.class) result = (T)getCharacter(input, key);
		return result;
	}

	@Override
    public long getLong(Map<String, Object> input, String key) {
        String result = getString(input, key);
        // Blank or missing values map to 0 instead of failing.
        if (result.isEmpty()) {
            return 0L;
        }
        try {
            // move trailing minus to the beginning
            int lastPos = result.length() - 1;
            // Negative IDoc numbers arrive with the sign last: "42-" becomes "-42" before parsing.
            if (result.charAt(lastPos) == '-') {
                result = '-' + result.substring(0, lastPos);
            }
            return Long.parseLong(result);
        } catch (NumberFormatException e) {
            // The reported value is the rearranged string, e.g. "-4x" for the input "4x-".
            throw new IllegalIdocContentException(key, result, e);
        }
    }

    @Override
    public int getInteger(Map<String, Object> input, String key) {
        String result = getString(input, key);
        if (result.isEmpty()) {
            return 0;
        }
        try {
            // move trailing minus to the beginning
            int lastPos = result.length() - 1;
            // Same sign handling as getLong; values outside int range, such as "3000000000", throw
            // NumberFormatException and are wrapped.
            if (result.charAt(lastPos) == '-') {
                result = '-' + result.substring(0, lastPos);
            }
            return Integer.parseInt(result);
        } catch (NumberFormatException e) {
            throw new IllegalIdocContentException(key, result, e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> List<T> getList(Map<String, Object> input, String key) {
        // The cast to T is unchecked; element types are not verified until callers use them.
        T result = (T) input.get(key);
        if (result == null) {
            return Collections.emptyList();
        }
        // A stored List is returned as is and any other single value is wrapped, so callers can
        // iterate either shape; the empty and singleton lists are immutable.
        return result instanceof List ? (List<T>) result : Collections.singletonList(result);
    }

    @Override
    public Timestamp getTimestamp(Map<String, Object> input, String key) {
        try {
            // The value is parsed as a long first, with the same empty-to-0 and trailing-minus
            // rules, then handed to the ABAP timestamp converter.
            return abapTimestampConverter.convertToEntityAttribute(getLong(input, key));
        } catch (IllegalIdocContentException e) {
            // Rewrapping reports the trimmed original text instead of the sign-rearranged string
            // that getLong put in its exception.
            throw new IllegalIdocContentException(key, getString(input, key), e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Object> getMap(Map<String, Object> input, String key) {
        Object result = input.get(key);
        // Unlike the other getters a missing key yields null rather than an empty default; a
        // non-map value fails with ClassCastException.
        return result == null ? null : (Map<String, Object>) result;
    }

    @Override
    public BigDecimal getBigDecimal(Map<String, Object> input, String key) {
        String value = getString(input, key);
        try {
            // BigDecimal accepts a leading sign only, so a trailing-minus value such as "1.5-" is
            // rejected here.
            return value.isEmpty() ? BigDecimal.ZERO : new BigDecimal(value);
        } catch (NumberFormatException e) {
            throw new IllegalIdocContentException(key, value, e);
        }
    }

    @Override
    public boolean getBoolean(Map<String, Object> input, String key) {
        String value = getString(input, key);
        try {
            // Empty means false; any other text goes to the ABAP boolean converter, whose
            // IllegalArgumentException is rethrown with the key and value.
            return value.isEmpty() ? false : abapBooleanConverter.convertToEntityAttribute(value);
        } catch (IllegalArgumentException e) {
            throw new IllegalIdocContentException(key, value, e);
        }
    }

    @Override
    public byte getByte(Map<String, Object> input, String key) {
        String value = getString(input, key);
        try {
            // Byte.parseByte needs -128..127, so "200" is wrapped as an error; there is no
            // trailing-minus handling here.
            return value.isEmpty() ? (byte) 0 : Byte.parseByte(value);
        } catch (NumberFormatException e) {
            throw new IllegalIdocContentException(key, value, e);
        }
    }

    @Override
    public String getLanguageCode(Map<String, Object> input, String key) {
    	String value = getString(input, key);
        // The converter serves only as a validity check: a null database value marks an unknown
        // code, while the returned value is the trimmed input, not the converted one; empty input
        // skips the check.
        if (!value.isEmpty() && getLanguageCodeConverter().convertToDatabaseColumn(value) == null) {
            throw new IllegalIdocContentException(key, value);
        }
        return value;
    }

    @Override
    public String getUnitCode(Map<String, Object> input, String key) {
    	String value = getString(input, key);
        // Same check-only pattern as getLanguageCode, using the unit code converter.
        if (!value.isEmpty() && getUnitCodeConverter().convertToDatabaseColumn(value) == null) {
            throw new IllegalIdocContentException(key, value);
        }
        return value;
    }

    @Override
    public String getCurrencyCode(Map<String, Object> input, String key) {
        String value = getString(input, key);
        // Same check-only pattern as getLanguageCode, using the currency code converter.
        if (!value.isEmpty() && getCurrencyCodeConverter().convertToDatabaseColumn(value) == null) {
            throw new IllegalIdocContentException(key, value);
        }
        return value;
    }

    @Override
    public String getBusinessUnitTypeCode(Map<String, Object> input, String key) {
    	String value = getString(input, key);
        if (!value.isEmpty()) {
        	// Unlike the other code getters this returns the converter's entity-side result rather
        	// than the input text.
        	String code = getBusinessUnitTypeCodeConverter().convertToEntityAttribute(value);
        	if (code == null) {
        		throw new IllegalIdocContentException(key, value);

        	}
        	return code;
        }
        // Empty input yields "" without consulting the converter.
        return "";
    }


	@Override
	public String getProductId(Map<String, Object> input, String key) {
		String value = getString(input, key);
		// No empty check: even "" is passed to the product-id converter, and its result is
		// returned unchanged.
		return getProductIdConverter().convertToEntityAttribute(value);
	}

    public CurrencyCodeConverter getCurrencyCodeConverter() {
        return currencyCodeConverter;
    }

	public void setCurrencyCodeConverter(CurrencyCodeConverter currencyCodeConverter) {
        this.currencyCodeConverter = currencyCodeConverter;
    }

	public void setProductIdConverter(InternalProductIDConverter converter) {
		this.productIdConverter = converter;

	}

    public UnitCodeConverter getUnitCodeConverter() {
        return unitCodeConverter;
    }

	public InternalProductIDConverter getProductIdConverter() {
		return productIdConverter;
	}


	public void setUnitCodeConverter(UnitCodeConverter unitCodeConverter) {
        this.unitCodeConverter = unitCodeConverter;
    }

    public LanguageCodeConverter getLanguageCodeConverter() {
        return languageCodeConverter;
    }

	public void setLanguageCodeConverter(LanguageCodeConverter languageCodeConverter) {
        this.languageCodeConverter = languageCodeConverter;
    }

    public BusinessUnitLocationTypeConverter getBusinessUnitTypeCodeConverter() {
        return businessUnitTypeCodeConverter;
    }

	public void setBusinessUnitTypeCodeConverter(
			BusinessUnitLocationTypeConverter businessUnitTypeCodeConverter) {
        this.businessUnitTypeCodeConverter = businessUnitTypeCodeConverter;
    }

}
