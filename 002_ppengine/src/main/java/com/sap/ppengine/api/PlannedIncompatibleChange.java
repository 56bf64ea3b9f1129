package com.sap.ppengine.api;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation to explicitly document that a class, field, method or interface constructor will be available for the
 * number of releases given by the {@code remainingReleases} value only. After that, it MAY be not
 * available or incompatible with the current version.
 *
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.CONSTRUCTOR, ElementType.FIELD, ElementType.METHOD, ElementType.TYPE})
@Documented
public @interface PlannedIncompatibleChange {
    /** The number of releases until the annotated element is expected to change incompatibly.
     */
    int remainingReleases() default -1;
}
