/*
 * Converts an XMLGregorianCalendar to a java.sql.Timestamp by writing its date and time fields as
 * text and parsing it with Timestamp.valueOf. The parse reads that text in the JVM's default time
 * zone, so the calendar's own timezone offset is not applied.
 */
package com.sap.ppengine.core.util.impl;

import java.math.BigDecimal;
import java.sql.Timestamp;

import javax.xml.datatype.XMLGregorianCalendar;

public final class XMLGregorianCalenderTimestampConverter {
    
    private XMLGregorianCalenderTimestampConverter() {
        
    }

    public static Timestamp createTimestampFromXMLGregorianCalendar(XMLGregorianCalendar xmlCal) {
        StringBuilder asString = new StringBuilder();
        asString.append(xmlCal.getYear()).append('-').append(xmlCal.getMonth()).append('-').append(xmlCal.getDay())
            .append(' ').append(xmlCal.getHour()).append(':').append(xmlCal.getMinute()).append(':');
        BigDecimal secFracSec = BigDecimal.valueOf(xmlCal.getSecond());
        BigDecimal fractionalSecond = xmlCal.getFractionalSecond();
        // With second 5 and fractional second 0.25, the text ends in "5.25"; with a null or zero
        // fraction it ends in "5".
        if (fractionalSecond != null && !BigDecimal.ZERO.equals(fractionalSecond)) {
            secFracSec = secFracSec.add(fractionalSecond);
        }
        asString.append(secFracSec);

        return Timestamp.valueOf(asString.toString());
    }

}
