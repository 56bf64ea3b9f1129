/*
 * Mutable holder of an active flag, initially true, plus maps of named timestamps, long and int
 * duration pairs, and object counts.
 */
package com.sap.ppengine.core.util.impl;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.tuple.Pair;

public class TimingInformation {
	protected boolean isActive = true;
	protected Map<String, Long> timeStamps = new HashMap<>();
	protected Map<String, Pair<Long, Integer>> durations = new HashMap<>();
	protected Map<String, Integer> objectCounts = new HashMap<>();
}
