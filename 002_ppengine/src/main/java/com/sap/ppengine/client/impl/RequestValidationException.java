/*
 * Checked exception with an empty message and no cause, outside the PriceCalculateException
 * hierarchy.
 */
package com.sap.ppengine.client.impl;

public class RequestValidationException extends Exception {

  private static final long serialVersionUID = 8590265782304606185L;

  public RequestValidationException() {
    super("");
  }
}
