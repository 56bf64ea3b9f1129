/*
 * Unchecked exception carrying only a message; its single constructor passes that text to
 * RuntimeException.
 */
package com.sap.ppengine.core;

public class RetryException extends RuntimeException {

	private static final long serialVersionUID = 4781206365459172923L;

	public RetryException(final String cause) {
		super(cause);
	}
}
