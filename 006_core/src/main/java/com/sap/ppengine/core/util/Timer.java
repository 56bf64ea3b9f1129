/*
 * Contract for timing named points: measure stamps a name, elapsedTime and accumulate derive
 * durations from stamps, listen and ignore switch recording, and increaseCount counts objects.
 */
package com.sap.ppengine.core.util;

import java.util.Map;

import org.apache.commons.lang3.tuple.Pair;

public interface Timer {
	public void reset();
	
	public void printMeasurements();

	public void printTotal(String total);

	public void accumulate(String lastTime, String... durations);

	public void elapsedTime(String begin, String end);

	public Map<String, Pair<Long, Integer>> getMeasurements();
	
	public boolean isActive();

	public void listen();
	
	public void ignore();

	public void measure(String timeName);

	public void init();

	public void increaseCount(String objectName);

}
