/*
 * Truncates a calendar to midnight of its own date in its own time zone, returning a new calendar,
 * or null for null input.
 */
package com.sap.ppengine.core.util.impl;

import com.sap.ppengine.core.util.TimeResolutionReducer;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class TimeToResolutionDayReducer implements TimeResolutionReducer {

    @Override
    public GregorianCalendar reduceResolution(GregorianCalendar cal) {

        if (cal == null) {
            return null;
        }

        // A new object is built, so the caller's calendar is untouched; 14:35:20 on a date becomes
        // 00:00:00 that date.
        GregorianCalendar reduced = new GregorianCalendar(cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH), cal.get(Calendar.DATE), 0, 0, 0);
        reduced.setTimeZone(cal.getTimeZone());

        return reduced;
    }

}
