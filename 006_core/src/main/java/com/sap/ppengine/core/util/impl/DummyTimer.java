/*
 * Timer whose methods all ignore their arguments, so callers can hold one where no timing is
 * wanted without checking for null.
 */
package com.sap.ppengine.core.util.impl;

import com.sap.ppengine.core.util.Timer;

import java.util.Collections;
import java.util.Map;

import org.apache.commons.lang3.tuple.Pair;

public class DummyTimer implements Timer {
	
	@Override
	public void reset() {
		// NO-ACTION
	}

	@Override
	public void printMeasurements() {
		// NO-ACTION
	}

	@Override
	public void printTotal(String total) {
		// NO-ACTION
	}

	@Override
	public void accumulate(String lastTime, String... durations) {
		// NO-ACTION
	}

	@Override
	public void elapsedTime(String begin, String end) {
		// NO-ACTION
	}

	@Override
	public Map<String, Pair<Long,Integer>> getMeasurements() {
		// An immutable empty map: callers may iterate it, but any put throws
		// UnsupportedOperationException.
		return Collections.emptyMap();
	}

	@Override
	public boolean isActive() {
		// Reporting inactive lets callers skip preparing data for the timer.
		return false;
	}

	@Override
	public void listen() {
		// NO-ACTION
	}

	@Override
	public void ignore() {
		// NO-ACTION
	}

	@Override
	public void measure(String timeName) {
		// NO-ACTION
	}
	
	@Override
	public void init() {
		// NO-ACTION
	}

	@Override
	public void increaseCount(String objectName) {
		// NO-ACTION
	}

}
