package com.sap.ppengine.api;

/**
 *  A function that has arguments but does not return a result and might throw an Exception of a given class when called.
 */

@FunctionalInterface
public interface CheckedConsumer<T, X extends Exception> {
    void accept(T arg) throws X;
}
