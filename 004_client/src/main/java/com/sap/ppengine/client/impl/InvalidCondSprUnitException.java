/*
 * Unchecked exception carrying only a message, so callers need no throws clause.
 */
package com.sap.ppengine.client.impl;

public class InvalidCondSprUnitException extends RuntimeException {

	private static final long serialVersionUID = -3629374769436083156L;

	public InvalidCondSprUnitException(String message) {
        super(message);
    }
}
