/*
 * Unchecked exception that carries a message and, optionally, the underlying cause; callers need
 * not declare it.
 */
package com.sap.ppengine.client;

public class PPSRuntimeException extends RuntimeException {

	private static final long serialVersionUID = -3406297718146286435L;

	public PPSRuntimeException(final String message) {
		super(message);
	}

	public PPSRuntimeException(final String message, final Throwable cause) {
		super(message, cause);
	}

}
