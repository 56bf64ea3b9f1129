/*
 * Returns a new ThreadLocalTimer per create call when the flag is set, otherwise a new DummyTimer.
 */
package com.sap.ppengine.core.util.impl;

import com.sap.ppengine.core.util.Timer;

public class TimerFactory {
    
	private final boolean createTimer;

	public TimerFactory(boolean createTimer) {
		this.createTimer = createTimer;
	} 
	
	public Timer create() {			
		return createTimer  ? new ThreadLocalTimer() : new DummyTimer();
	}

}
