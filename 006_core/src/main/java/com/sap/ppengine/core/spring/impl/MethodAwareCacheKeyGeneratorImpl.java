/*
 * Builds Spring cache keys that start with keyMethodName(method), followed by the call's arguments
 * and then the value of getLogSys(). This keeps two cached methods called with equal arguments
 * from sharing a key.
 */
package com.sap.ppengine.core.spring.impl;

import java.lang.reflect.Method;

import org.springframework.cache.interceptor.KeyGenerator;
import org.springframework.cache.interceptor.SimpleKey;

/**
 * key generator, that generates the respective method name as part of the key
 *
 *
 */
public class MethodAwareCacheKeyGeneratorImpl extends PPSKeyGeneratorBase implements KeyGenerator {

	@Override
	public Object generate(Object target, Method method, Object... params) {

		return new SimpleKey(createAdjustedKey(new Object[] { getLogSys() }, method, params));
	}

	protected Object[] createAdjustedKey(Object[] addKeyFields, Method method, Object... params) {
		// The extra slot holds the method name at index 0; for example, params (a, b) with
		// addKeyFields {L} gives [name, a, b, L].
		Object[] newParams = new Object[params.length + addKeyFields.length + 1];
		newParams[0] = keyMethodName(method);
		System.arraycopy(params, 0, newParams, 1, params.length);
		System.arraycopy(addKeyFields, 0, newParams, params.length + 1, addKeyFields.length);
		return newParams;
	}
}
