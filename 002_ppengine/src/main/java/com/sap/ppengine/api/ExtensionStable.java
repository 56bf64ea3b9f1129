package com.sap.ppengine.api;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation to explicitly document that a class (or interface) can currently be implemented by a class when
 * extending SAP PP Engine, and it will continue to be implementable as an extension without any change
 * across SAP PP Engine releases.
 *
 **/
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
@Documented
public @interface ExtensionStable {
}
