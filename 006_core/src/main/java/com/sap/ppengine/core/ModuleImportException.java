/*
 * Unchecked exception whose constructors each hand their arguments unchanged to the matching
 * RuntimeException constructor, so no behavior is added.
 */
package com.sap.ppengine.core;

public class ModuleImportException extends RuntimeException {

	private static final long	serialVersionUID	= 8235293405475723882L;

	public ModuleImportException() {
		super();
	}

	/**
	 * Exposes RuntimeException's protected constructor so callers can turn off suppressed
	 * exceptions or stack trace capture.
	 */
	public ModuleImportException(final String message, final Throwable cause,
			final boolean enableSuppression, final boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public ModuleImportException(final String message, final Throwable cause) {
		super(message, cause);
	}

	public ModuleImportException(final String message) {
		super(message);
	}

	public ModuleImportException(final Throwable cause) {
		super(cause);
	}

}
