package com.sap.ppengine.client.util.impl;

public final class Constants {

	/**
	 * Number of decimals.
	 */
	public static final int NR_OF_DECIMALS = 5;

	/**
	 * Private contructor.
	 */
	private Constants() {
		super();
	}
}
