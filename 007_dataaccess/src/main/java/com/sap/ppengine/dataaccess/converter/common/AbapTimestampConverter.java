/*
 * Maps java.sql.Timestamp to a long whose decimal digits read yyyyMMddHHmmss, and back, using the
 * JVM default time zone. Writing null yields null. Reading null, or a value with fewer than 14
 * digits, throws IllegalArgumentException.
 */
package com.sap.ppengine.dataaccess.converter.common;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

@Converter
public class AbapTimestampConverter implements AttributeConverter<Timestamp, Long>{
	public Long convertToDatabaseColumn(Timestamp timestamp) {		
		if (timestamp == null)
			return null;
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTimeInMillis( timestamp.getTime());
		// Calendar months are zero-based, hence the +1; e.g. 2021-03-05 14:07:09 becomes
		// 20210305140709.
		return Long.valueOf(cal.get(Calendar.YEAR) * 10000000000L + (cal.get(Calendar.MONTH) +1) * 100000000L
				+ cal.get(Calendar.DAY_OF_MONTH) * 1000000L + cal.get(Calendar.HOUR_OF_DAY) * 10000L
				+ cal.get(Calendar.MINUTE) * 100L + cal.get(Calendar.SECOND));
	}

	public Timestamp convertToEntityAttribute(Long dbData) {
		if (dbData == null || dbData < 10000000000000L)
			throw new IllegalArgumentException("Not a valid ABAP timestamp: " + dbData);
		String abapDateString = String.valueOf(dbData);
		StringBuilder result = new StringBuilder(abapDateString.substring(0, 4));
		// Slices the digits into the yyyy-mm-dd hh:mm:ss form that Timestamp.valueOf parses.
		result.append('-').append(abapDateString.substring(4, 6)).append('-').append(abapDateString.substring(6, 8)).append(' ')
				.append(abapDateString.substring(8, 10)).append(':').append(abapDateString.substring(10, 12)).append(':')
				.append(abapDateString.substring(12, 14));
		return Timestamp.valueOf(result.toString());
	}
}
