/*
 * Checked exception carrying only a message; as a PriceCalculateException subtype, handlers
 * catching that type also catch it.
 */
package com.sap.ppengine.client.impl;

public class InvalidNumberOfBasePricesException extends PriceCalculateException {
  private static final long serialVersionUID = -3629374769436083156L;

  public InvalidNumberOfBasePricesException(String message) {
    super(message);
  }

}
