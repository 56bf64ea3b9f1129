package com.sap.ppengine.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation to explicitly document that a class (or interface) can currently be used as a Consumer class
 * for the extension interface, and it will continue to be usable as a Consumer class without any change
 * across SAP PP Engine releases.
 *
 **/
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface ConsumerStable {
}
