/*
 * Checked exception holding only a message; InvalidNumberOfBasePricesException extends it.
 */
package com.sap.ppengine.client.impl;

public class PriceCalculateException extends Exception {

	private static final long serialVersionUID = 7041237334524466086L;

	public PriceCalculateException(String msg) {
		super(msg);
	}

}
