/*
 * Contract that returns a calendar with reduced time resolution.
 */
package com.sap.ppengine.core.util;

import java.util.GregorianCalendar;

public interface TimeResolutionReducer {

    GregorianCalendar reduceResolution(GregorianCalendar cal);
}
