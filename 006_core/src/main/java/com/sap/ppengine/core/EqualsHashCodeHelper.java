/*
 * Lets callers supply equality and hash code rules for values of type T.
 */
package com.sap.ppengine.core;

public interface EqualsHashCodeHelper<T> {
	boolean isEqual(T x, Object y);

	int hashCodeOf(T obj);
}
