package com.sap.ppengine.dataaccess.baseprice.common.entities;

/**
 * A helper class representing the base price related DB table names.
 *
 */

public final class DBTables {
  static final String BASE_PRICE = "\"/DMF/BASE_PRC_V\"";
  private DBTables() {}

}
