package com.sap.ppengine.dataaccess.common.exceptions;

/**
 * Thrown when a (possibly cached) eligibility reference points to a promotion price derivation rule that no longer
 * exists. The caller evicts the cached references and reads them again.
 */
public class OutdatedEligibilityReferenceException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * Creates the exception.
	 */
	public OutdatedEligibilityReferenceException() {
		super("Eligibility reference refers to a promotion price derivation rule that does not exist any more");
	}
}
