package com.sap.ppengine.dataaccess.common.util;

import java.sql.Timestamp;

/**
 * Creates the selection interval used to read time dependent data: data valid at some point of the interval
 * [startTimestampOf(t), endTimestampOf(t)) are read (and cached) for the point in time t.
 */
public interface SelectionIntervalCreator {

	/**
	 * @param timestamp
	 *            the point in time; may be null
	 * @return the (inclusive) start of the interval containing the given point in time, null for null
	 */
	Timestamp startTimestampOf(Timestamp timestamp);

	/**
	 * @param timestamp
	 *            the point in time; may be null
	 * @return the (exclusive) end of the interval containing the given point in time, null for null
	 */
	Timestamp endTimestampOf(Timestamp timestamp);
}
