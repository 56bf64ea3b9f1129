package com.sap.ppengine.dataaccess.promotion.common.entities;

import java.lang.annotation.ElementType;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks entities whose changed on field is not checked.
 */
@java.lang.annotation.Target(ElementType.TYPE)
@java.lang.annotation.Retention(RetentionPolicy.RUNTIME)
@java.lang.annotation.Inherited
public @interface NoChangedOnCheck {


}
