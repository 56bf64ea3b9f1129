package com.sap.ppengine.core;

/**
 * Container for predefined context parameters.
 */
public final class ContextParameters {
  // prevent instantiation;
  private ContextParameters() {
  }

  /**
   * The client.
   */
  public static final String SAP_CLIENT = "SAP_CLIENT";
  /**
   * The logical system.
   */
  public static final String SAP_LOGSYS = "SAP_LOGSYS";
  /**
   * The BuType.
   */
  public static final String SAP_BUTYPE = "SAP_BUTYPE";
  /**
   * The calculation engine configuration.
   */
  public static final String SAP_CALCENGINE_CONFIG = "SAP_CALCENGINE_CONFIG";
}
