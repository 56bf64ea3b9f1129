/*
 * Checked exception carrying an integer error code; its message is always empty, so callers must
 * read getErrorCode.
 */
package com.sap.ppengine.client.impl;

public class BasePriceNeededException extends Exception {

    private final int errorCode;

	private static final long serialVersionUID = 664017922896801420L;

	public BasePriceNeededException(int errorCode) {
        super("");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
