package com.sap.ppengine.dataaccess.converter.common;

import javax.persistence.AttributeConverter;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Converts numeric internal product IDs between the zero-padded database form and the entity form with fewer leading zeros.
 * Non-numeric IDs are passed through unchanged.
 */
public class InternalProductIDConverter implements AttributeConverter<String, String> {

	/* Max length internal product */
	private static final String PROD_ID_NUM_LENGTH_60 = "000000000000000000000000000000000000000000000000000000000000";
	private static final int PRODUCT_ID_DB_COLUMN_LENGTH = PROD_ID_NUM_LENGTH_60.length();
	/**
	 * Number of places kept in the entity value when converting from the database. 0 removes all leading zeros. The default value is 18.
	 */
	private int fixedNumberOfPlacesInProductID = 18;
	
	private static final Logger LOG = LoggerFactory.getLogger(InternalProductIDConverter.class);


	/**
	 * Sets the number of places kept in the entity value. Values outside 0..60 are ignored.
	 * 
	 * @param fixedNumberOfPlacesInProductID number of places to keep
	 */
	public void setFixedNumberOfPlacesInProductID(int fixedNumberOfPlacesInProductID) {
		
		// Out-of-range values are ignored, yet the debug line below still logs the rejected value.
		if (fixedNumberOfPlacesInProductID >= 0 && fixedNumberOfPlacesInProductID <= PRODUCT_ID_DB_COLUMN_LENGTH) {
			this.fixedNumberOfPlacesInProductID = fixedNumberOfPlacesInProductID;
		}
		LOG.debug("Setting fixedNumberOfPlacesInProductID={}",fixedNumberOfPlacesInProductID);
	}

	@Override
	public String convertToDatabaseColumn(String productID) {
		// Work only with numeric values.
		// If ID is not numeric, return as-is
		if (!isNumeric(productID)) {
			return productID;
		}
		StringBuilder stringBuilder = new StringBuilder(PROD_ID_NUM_LENGTH_60);
		// Left-pads with zeros to 60 characters, so "123" becomes 57 zeros followed by "123". An
		// ID longer than 60 digits gives a negative start index and throws.
		stringBuilder.replace(PRODUCT_ID_DB_COLUMN_LENGTH - productID.length(), PRODUCT_ID_DB_COLUMN_LENGTH, productID);
		final String result = stringBuilder.toString();
		LOG.trace("Convert entity value {} to database value {}", productID, result);
		return result;
	}

	@Override
	public String convertToEntityAttribute(String productID) {
		// Work only with numeric values.
		// If ID is not numeric, return as-is
		if (!isNumeric(productID)) {
			return productID;
		}
		final StringBuilder stringBuilder;
		// If no fixed number of places is set, remove all leading zeros.
		if (fixedNumberOfPlacesInProductID == 0) {
			// Defaults to the last index, so an all-zero ID keeps a single "0" instead of becoming
			// empty.
			int start = productID.length() - 1;
			stringBuilder = new StringBuilder();

			for (int i = 0; i < productID.length(); i++) {
				if (productID.charAt(i) != '0') {
					start = i;
					break;
				}
			}
			stringBuilder.append(productID, start, productID.length());
		} else {
			stringBuilder = new StringBuilder(productID);
			// Keeps the last N characters of a 60-character value. With N=18, 42 characters are
			// removed. A shorter stored value loses more, or becomes empty.
			stringBuilder.delete(0, PRODUCT_ID_DB_COLUMN_LENGTH - fixedNumberOfPlacesInProductID);
		}
		final String result = stringBuilder.toString();
		LOG.trace("Convert database value {} to entity value {}", productID, result);
		return result;
	}


	/**
	 * Null and empty count as non-numeric and pass through unchanged. Only ASCII '0' to '9'
	 * qualify, so signs and spaces do too.
	 */
	private static boolean isNumeric(String productID) {

		if (StringUtils.isEmpty(productID)) {
			return false;
		}
		for (int i = 0; i <productID.length(); i++) {
			char ch = productID.charAt(i);
			if (ch > '9' || ch < '0') {
				return false;
			}
		}
		return true;
	}

}
