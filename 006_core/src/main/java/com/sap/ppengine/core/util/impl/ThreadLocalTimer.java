/*
 * Keeps timing data per thread: init gives the calling thread its own TimingInformation, measure
 * stores nanoTime stamps by name, elapsedTime logs the gap between two stamps, and accumulate adds
 * the time since one stamp to running totals and counts per name. Nothing is recorded unless the
 * thread has data, its flag is set by listen and debug logging is on. reset discards the thread's
 * data, so init must run again before recording resumes.
 */
package com.sap.ppengine.core.util.impl;

import com.sap.ppengine.core.util.Timer;

import java.util.Collections;
import java.util.Map;

import org.apache.commons.lang3.tuple.MutablePair;
import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ThreadLocalTimer implements Timer {

	private static final Logger LOG = LoggerFactory.getLogger(ThreadLocalTimer.class);

	protected final ThreadLocal<TimingInformation> info = new ThreadLocal<>();
	
	public void init() {
		info.set(new TimingInformation());
	}
	
	public void measure(String measurement) {
		TimingInformation myInfo = info.get(); 
		if (active(myInfo)) {
			myInfo.timeStamps.put(measurement, System.nanoTime());
		}
	}

	@Override
	public void ignore() {
		setActive(false);
	}

	private void setActive(boolean flag) {
		TimingInformation myInfo = info.get(); 
		if (myInfo != null) {
			myInfo.isActive = flag;
		}
	}
	
	@Override
	public void listen() {
		setActive(true);
	}
	
	@Override
	public boolean isActive() {
		return active(info.get());
	}

	private boolean active(TimingInformation myInfo) {
		// Because debug logging is required, turning that logger off stops all recording even
		// after listen.
		return myInfo != null && myInfo.isActive && LOG.isDebugEnabled();
	}
	
	public Map<String, Pair<Long, Integer>> getMeasurements() {
		TimingInformation myInfo = info.get();
		// Works while inactive too; only a thread without data gets an empty map.
		return myInfo != null ? myInfo.durations : Collections.emptyMap();
	}
	
	public void elapsedTime(String begin, String end){
		TimingInformation myInfo = info.get();
		if (active(myInfo)) {
			final Map<String, Long> myTimes = myInfo.timeStamps;
			final Long t1 = myTimes.get(begin);
			final Long t2 = myTimes.get(end);
			if (t1 != null && t2 != null) {
				// Stamps are nanoseconds, so dividing by 1000 gives microseconds: stamps 2,500,000
				// ns apart log 2500. A missing stamp skips the log.
				LOG.debug("Time between {} and {}: {} microsecs", begin, end, (t2 - t1)/1000);
			}
		}
	}
	
	@SuppressWarnings("ConstantConditions")
	public void accumulate(String lastTime, final String... durations){
		TimingInformation myInfo = info.get();
		if (active(myInfo)) {
			final Map<String, Long> myTimes = myInfo.timeStamps;
			// One duration, in microseconds since the lastTime stamp, goes to every listed name: a
			// stamp at 1,000,000 ns and now at 4,000,000 ns adds 3000 and raises each count by
			// one.
			final Long dur = (System.nanoTime() - myTimes.get(lastTime))/1000;
			for (String duration: durations) {
			
				// Entries put below are MutablePair, so totals are updated in place rather than
				// replaced.
				MutablePair<Long, Integer> accumulated = (MutablePair<Long, Integer>) myInfo.durations.get(duration);
				if (accumulated == null) {
					accumulated = MutablePair.of(dur, 1);
					myInfo.durations.put(duration, accumulated);
				} else {
					accumulated.setRight(accumulated.getRight() + 1);
					accumulated.setLeft(accumulated.getLeft() + dur);
				}
			}
		}
	}
	
	public void printTotal(String total){
		if (isActive()) {
			// Logs the stored pair for that name, total microseconds then count, or null if
			// nothing was accumulated under it.
			LOG.debug("Total time for {}: {} microsecs", total, info.get().durations.get(total));
		}
	}

	public void printMeasurements() {
			if (isActive()) {
			TimingInformation timingInformation = info.get();
			LOG.debug("Total times measured: "+timingInformation.durations);
			LOG.debug("Object counts: "+timingInformation.objectCounts);
		}
	}

	public void reset() {
		// Removing rather than clearing leaves the thread with no data, so every method does
		// nothing until init runs again.
		info.remove();
	}

	@Override
	public void increaseCount(String objectName) {
		if (isActive()) {
			final Map<String, Integer> counts = info.get().objectCounts;
			Integer count = counts.get(objectName);
			if (count == null) {
				counts.put(objectName, 1);
			} else {
				counts.put(objectName, count+1);
			}
		}
	}

}
