package com.sap.ppengine.dataaccess.common.util.impl;

import com.sap.ppengine.dataaccess.common.util.SelectionIntervalCreator;

import java.sql.Timestamp;
import java.time.LocalDate;

/**
 * Selection interval of one day: from 00:00 of the day of the given timestamp (inclusive) to 00:00 of the next day
 * (exclusive), both in the default time zone of the JVM.
 */
public class DaySelectionIntervalCreatorImpl implements SelectionIntervalCreator {

	@Override
	public Timestamp startTimestampOf(final Timestamp timestamp) {
		return timestamp == null ? null : Timestamp.valueOf(dayOf(timestamp).atStartOfDay());
	}

	@Override
	public Timestamp endTimestampOf(final Timestamp timestamp) {
		return timestamp == null ? null : Timestamp.valueOf(dayOf(timestamp).plusDays(1).atStartOfDay());
	}

	protected LocalDate dayOf(final Timestamp timestamp) {
		return timestamp.toLocalDateTime().toLocalDate();
	}
}
