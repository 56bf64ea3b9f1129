/*
 * Builds Spring cache keys from a call's arguments followed by the value of getLogSys(), so equal
 * arguments under different getLogSys() values give different keys.
 */
package com.sap.ppengine.core.spring.impl;

import java.lang.reflect.Method;

import org.springframework.cache.interceptor.KeyGenerator;
import org.springframework.cache.interceptor.SimpleKey;

public class BasePriceKeyGeneratorImpl extends PPSKeyGeneratorBase implements KeyGenerator {

	@Override
	public Object generate(Object target, Method method, Object... orgParms) {
		return new SimpleKey(createAdjustedKey(new Object[] { getLogSys() }, orgParms));
	}

	/**
	 * Arguments keep their order and the extra fields go last; for example, params (a, b) with
	 * addKeyFields {L} gives [a, b, L].
	 */
	protected Object[] createAdjustedKey(Object[] addKeyFields, Object... params) {
		Object[] newParams = new Object[params.length + addKeyFields.length];
		System.arraycopy(params, 0, newParams, 0, params.length);
		System.arraycopy(addKeyFields, 0, newParams, params.length, addKeyFields.length);
		return newParams;
	}
}
