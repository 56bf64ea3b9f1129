package com.sap.ppengine.core.util.impl;

import static org.junit.Assert.assertEquals;

import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.Test;

public class TimeToResolutionDayReducerTest {

	/**
	 * The day is reduced to its midnight in the calendar's own time zone, whatever the default zone of the JVM.
	 */
	@Test
	public void dayBeginsAtMidnightOfTheCalendarsZone() {
		final String zone = TimeZone.getDefault().getRawOffset() == 9 * 3600000 ? "GMT+02:00" : "GMT+09:00";
		final GregorianCalendar cal = new GregorianCalendar(TimeZone.getTimeZone(zone));
		cal.clear();
		cal.set(2025, 6, 1, 1, 30, 0);
		final GregorianCalendar midnight = new GregorianCalendar(TimeZone.getTimeZone(zone));
		midnight.clear();
		midnight.set(2025, 6, 1);
		assertEquals(midnight.getTimeInMillis(), new TimeToResolutionDayReducer().reduceResolution(cal).getTimeInMillis());
	}
}
