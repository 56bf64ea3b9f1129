package com.sap.ppengine.api;

/**
 * A function that takes an argument and returns a result and might throw an Exception of a given class when called.
 *
 */
@FunctionalInterface
public interface CheckedFunction<T, R, E extends Exception> {
    R apply(T argument) throws E;
}
