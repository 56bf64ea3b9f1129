/*
 * Composite primary key of the base price entity, made up of eight columns: client, logical
 * system, business unit ID and type, item ID, unit of measure, price classification and effective
 * date. Business unit type, item ID and unit of measure pass through delegating converters on
 * their way to and from the database. equals and hashCode combine all eight fields, and the
 * persistence provider relies on them for identity. Both methods dereference the fields, so every
 * field must be set before a key is compared or hashed.
 */
package com.sap.ppengine.dataaccess.baseprice.common.entities;

import com.sap.ppengine.dataaccess.converter.common.DelegatingBusinessUnitLocationTypeConverter;
import com.sap.ppengine.dataaccess.converter.common.DelegatingInternalProductIDConverter;
import com.sap.ppengine.dataaccess.converter.common.DelegatingUnitCodeConverter;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Embeddable;

/**
 * Composite primary key of a base price.
 *
 */
@Embeddable
public class BasePriceKeyImpl implements Serializable {
  /**
   * Embedded ids must be Serializable; keep this value fixed so serialized keys stay compatible.
   */
  private static final long serialVersionUID = -7635771955056522128L;

  @Column(name = "MANDT", length = 3)
  private String mandt;

  @Column(name = "LOGSYS", length = 10)
  private String logSys;

  @Column(name = "BU_ID", length = 60)
  private String businessUnitID;

  @Column(name = "BU_TYPE", length = 4)
  @Convert(converter = DelegatingBusinessUnitLocationTypeConverter.class)
  private String businessUnitType;

  @Column(name = "ITEM_ID", length = 60)
  @Convert(converter = DelegatingInternalProductIDConverter.class)
  private String itemID;

  @Column(name = "UOM_CODE", length = 3)
  @Convert(converter = DelegatingUnitCodeConverter.class)
  private String unitOfMeasureCode;

  @Column(name = "PRICE_CLASSIFIC", length = 30)
  private String priceClassification;

  /**
   * Being part of the key, the effective date lets one item, unit and business unit have several
   * price rows that start at different times.
   */
  @Column(name = "EFFECTIVE_DATE")
  private Timestamp effectiveDate;

  public String getMandt() {
    return mandt;
  }

  public void setMandt(String mandt) {
    this.mandt = mandt;
  }

  public String getLogSys() {
    return logSys;
  }

  public void setLogSys(String logSys) {
    this.logSys = logSys;
  }

  public String getBusinessUnitID() {
    return businessUnitID;
  }

  public void setBusinessUnitID(String businessUnitID) {
    this.businessUnitID = businessUnitID;
  }

  public String getBusinessUnitType() {
    return businessUnitType;
  }

  public void setBusinessUnitType(String businessUnitType) {
    this.businessUnitType = businessUnitType;
  }

  public String getItemID() {
    return itemID;
  }

  public void setItemID(String itemID) {
    this.itemID = itemID;
  }

  public String getUnitOfMeasureCode() {
    return unitOfMeasureCode;
  }

  public void setUnitOfMeasureCode(String unitOfMeasureCode) {
    this.unitOfMeasureCode = unitOfMeasureCode;
  }

  public String getPriceClassification() {
    return priceClassification;
  }

  public void setPriceClassification(String priceClassification) {
    this.priceClassification = priceClassification;
  }

  public Timestamp getEffectiveDate() {
    return effectiveDate;
  }

  public void setEffectiveDate(Timestamp effectiveDate) {
    this.effectiveDate = effectiveDate;
  }

  @Override
  public int hashCode() {
    // Starts from a fixed seed plus the client hash, then folds in each remaining field as 31 *
    // result + fieldHash in a fixed order; int overflow wraps silently. Any null field throws
    // NullPointerException here.
    int result = 89261 + mandt.hashCode();
    result = 31 * result + logSys.hashCode();
    result = 31 * result + businessUnitID.hashCode();
    result = 31 * result + businessUnitType.hashCode();
    result = 31 * result + itemID.hashCode();
    result = 31 * result + unitOfMeasureCode.hashCode();
    result = 31 * result + priceClassification.hashCode();
    result = 31 * result + effectiveDate.hashCode();
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }

    // instanceof also rejects null, so equals(null) returns false.
    if (!(obj instanceof BasePriceKeyImpl)) {
      return false;
    }

    BasePriceKeyImpl bplk = (BasePriceKeyImpl) obj;
    // Each check calls equals on the other key's value, so a null field in obj throws
    // NullPointerException, while a null field in this key only yields false. The && chain stops
    // at the first mismatch.
    boolean result = bplk.getBusinessUnitID().equals(businessUnitID)
                    && bplk.getBusinessUnitType().equals(businessUnitType)
                    && bplk.getEffectiveDate().equals(effectiveDate);

    result = result && bplk.getItemID().equals(itemID) && bplk.getLogSys().equals(logSys)
          && bplk.getMandt().equals(mandt);

    // Together with the checks above, this covers the same eight fields as hashCode, so equal keys
    // produce equal hashes.
    result = result && bplk.getPriceClassification().equals(priceClassification)
          && bplk.getUnitOfMeasureCode().equals(unitOfMeasureCode);

    return result;
  }
}
