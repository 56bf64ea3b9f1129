/*
 * Maps one base price row to a JPA entity whose identity is the embedded BasePriceKeyImpl, while
 * expiry date, raw amount, currency and COND_SPR_UNIT are plain columns. The named queries look up
 * prices valid at a timestamp, bulk-delete expired rows or a whole business unit, and read prices
 * for several business units from a date onward. Accessors for key columns pass through to the
 * embedded key. The stored amount is returned scaled by the CurrencyWithScale that the converter
 * builds from the currency column, and a missing currency is replaced by CurrencyWithScale.EMPTY.
 */
package com.sap.ppengine.dataaccess.baseprice.common.entities;

import com.sap.ppengine.dataaccess.baseprice.entities.BasePrice;
import com.sap.ppengine.dataaccess.converter.common.DelegatingCurrencyWithScaleConverter;
import com.sap.ppengine.dataaccess.promotion.common.entities.AbstractEntityImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.CurrencyWithScale;

import java.math.BigDecimal;
import java.sql.Timestamp;

import javax.persistence.Cacheable;
import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.QueryHint;
import javax.persistence.Table;

import org.eclipse.persistence.annotations.Cache;
import org.eclipse.persistence.annotations.VirtualAccessMethods;

/**
 * Base price entity, read from the base price view. The price amount is scaled
 * according to the currency of the price.
 *
 */
@Entity
@Table(name = DBTables.BASE_PRICE)
@NamedQueries(
  {
    // The two lookup queries treat a price as valid when effectiveDate <= timestamp <= expiryDate,
    // with both ends inclusive: a row effective at 10 and expiring at 20 matches timestamps 10
    // through 20 but not 21. deleteBasePricesByDate removes only rows with expiryDate strictly
    // before the timestamp, so the row expiring at 20 survives a delete at 20 and is still found
    // by a lookup at 20. readBasePricesForStores applies no expiry bound and selects every row
    // effective on or after deleteFrom. The read hints return read-only results without
    // maintaining the EclipseLink cache.
    @NamedQuery(name = "getBasePriceForProduct",
        query = "SELECT prc from BasePriceImpl prc WHERE "
              + "prc.key.mandt=:mandt AND "
              + "prc.key.logSys=:logSys AND "
              + "prc.key.itemID=:itemId AND "
              + "prc.key.businessUnitID=:businessUnitId AND "
              + "prc.key.businessUnitType=:businessUnitType AND "
              + "prc.key.unitOfMeasureCode=:uomCode AND "
              + "prc.key.priceClassification=:priceClassification AND "
              + "prc.key.effectiveDate <=:timestamp AND "
              + "prc.expiryDate >= :timestamp ",
              hints = {
                  @QueryHint(name = "eclipselink.read-only", value = "True"),
                  @QueryHint(name = "eclipselink.maintain-cache", value = "False")
              }
    ),
    @NamedQuery(name = "getBasePricesForProducts",
        query = "SELECT prc from BasePriceImpl prc WHERE "
              + "prc.key.mandt=:mandt AND "
              + "prc.key.logSys=:logSys AND "
              + "prc.key.itemID IN :itemIds AND "
              + "prc.key.unitOfMeasureCode IN :uoms AND "
              + "prc.key.businessUnitID=:businessUnitId AND "
              + "prc.key.businessUnitType=:businessUnitType AND "
              + "prc.key.priceClassification=:priceClassification AND "
              + "prc.key.effectiveDate <=:timestamp AND "
              + "prc.expiryDate >=:timestamp ",
              hints = {
                  @QueryHint(name = "eclipselink.read-only", value = "True"),
                  @QueryHint(name = "eclipselink.maintain-cache", value = "False")
              }
    ),
    @NamedQuery(name = "deleteBasePricesByDate",
        query = "DELETE from BasePriceImpl prc WHERE "
              + "prc.key.mandt=:mandt AND "
              + "prc.key.logSys=:logSys AND "
              + "prc.expiryDate <:timestamp "
    ),
    @NamedQuery(name = "deleteBasePricesByBusinessUnit",
        query = "DELETE from BasePriceImpl prc WHERE "
              + "prc.key.mandt=:mandt AND "
              + "prc.key.logSys=:logSys AND "
              + "prc.key.businessUnitID=:businessUnitId "
    ),
    @NamedQuery(name = "readBasePricesForStores",
        query = "SELECT p FROM BasePriceImpl p "
              + "WHERE p.key.mandt=:mandt AND p.key.logSys=:logSys AND "
              + "p.key.itemID=:item AND "
              + "p.key.businessUnitID IN :bUnits AND "
              + "p.key.businessUnitType=:unittype AND "
              + "p.key.unitOfMeasureCode=:uom AND "
              + "p.key.priceClassification=:priceclass AND "
              + "p.key.effectiveDate >=:deleteFrom",
              hints = {
                  @QueryHint(name = "eclipselink.read-only", value = "True"),
                  @QueryHint(name = "eclipselink.result-collection-type",
                      value = "java.util.ArrayList"),
                  @QueryHint(name = "eclipselink.maintain-cache", value = "False")
                }
    )
  }
)
@VirtualAccessMethods
@Cacheable
@Cache
public class BasePriceImpl extends AbstractEntityImpl implements BasePrice {
  // Created eagerly so the passthrough setters work on a new entity before setKey is called;
  // replacing it with null makes every key accessor throw NullPointerException.
  @EmbeddedId
  private BasePriceKeyImpl key = new BasePriceKeyImpl();

  // Not part of the key, so rows differing only in expiry date cannot coexist; it is the inclusive
  // upper bound in lookups and the strict bound in the date delete.
  @Column(name = "EXPIRY_DATE")
  private Timestamp expiryDate;

  // Holds the unscaled value; reading it through getPriceAmt applies the currency scale, so
  // callers never see this raw value.
  @Column(name = "PRICE_AMT", columnDefinition="Decimal(19,5)")
  private BigDecimal priceAmt;

  // May be null when loaded or constructed without a currency; read it through
  // getCurrencyWithScale, which substitutes EMPTY.
  @Column(name = "CURRENCY_CODE", length = 5)
  @Convert(converter = DelegatingCurrencyWithScaleConverter.class)
  private CurrencyWithScale currencyWithScale;

  @Column(name = "COND_SPR_UNIT")
  private int condSprUnit;

  @Override
  public BasePriceKeyImpl getKey() {
    return key;
  }

  // Replaces the whole key object, so values set earlier through the passthrough setters are
  // discarded.
  public void setKey(BasePriceKeyImpl bplk) {
    key = bplk;
  }

  @Override
  public String getMandt() {
    return key.getMandt();
  }

  // Writes into the embedded key because MANDT and the other key columns are mapped there, not on
  // this entity.
  public void setMandt(String mandt) {
    key.setMandt(mandt);
  }

  @Override
  public String getLogSys() {
    return key.getLogSys();
  }

  public void setLogSys(String logSys) {
    key.setLogSys(logSys);
  }

  public String getBusinessUnitID() {
    return key.getBusinessUnitID();
  }

  public void setBusinessUnitID(String businessUnitID) {
    key.setBusinessUnitID(businessUnitID);
  }

  @Override
  public String getBusinessUnitType() {
    return key.getBusinessUnitType();
  }

  public void setBusinessUnitType(String businessUnitType) {
    key.setBusinessUnitType(businessUnitType);
  }

  @Override
  public String getItemID() {
    return key.getItemID();
  }

  public void setItemID(String itemID) {
    key.setItemID(itemID);
  }

  @Override
  public String getUnitOfMeasureCode() {
    return key.getUnitOfMeasureCode();
  }

  public void setUnitOfMeasureCode(String unitOfMeasureCode) {
    key.setUnitOfMeasureCode(unitOfMeasureCode);
  }

  @Override
  public String getPriceClassification() {
    return key.getPriceClassification();
  }

  public void setPriceClassification(String priceClassification) {
    key.setPriceClassification(priceClassification);
  }

  public Timestamp getEffectiveDate() {
    return key.getEffectiveDate();
  }

  public void setEffectiveDate(Timestamp effectiveDate) {
    key.setEffectiveDate(effectiveDate);
  }

  public Timestamp getExpiryDate() {
    return expiryDate;
  }

  public void setExpiryDate(Timestamp expiryDate) {
    this.expiryDate = expiryDate;
  }

  public BigDecimal getPriceAmt() {
    // Returns the stored amount after CurrencyWithScale.scaledAmount, using EMPTY when no currency
    // is set, so the result depends on the currency assigned to this row.
    return getCurrencyWithScale().scaledAmount(priceAmt);
  }

  public void setPriceAmt(BigDecimal priceAmt) {
    this.priceAmt = priceAmt;
  }

  public String getCurrencyCode() {
    return getCurrencyWithScale().getCurrencyCode();
  }

  public void setCurrencyCode(String currencyCode) {
    // Builds a fresh CurrencyWithScale from the code alone, which replaces any scale that was
    // loaded or set before; getCurrencyScale and getPriceAmt then use the new object.
    this.setCurrencyWithScale(new CurrencyWithScale(currencyCode));
  }

  public int getCondSprUnit() {
    return condSprUnit;
  }

  public BigDecimal getCurrencyScale() {
    return getCurrencyWithScale().getScale();
  }

  public void setCondSprUnit(int condSprUnit) {
    this.condSprUnit = condSprUnit;
  }

  @Override
  public String toString() {
    // Uses getPriceAmt, so the text shows the scaled amount rather than the raw column value.
    return "BasePriceImpl [MANDT=" + getMandt() + ", LOGSYS=" + getLogSys() + ", BU_ID="
        + getBusinessUnitID() + ", BU_TYPE=" + getBusinessUnitType() + ", Item_ID="
        + getItemID() + ", UOM_Code=" + getUnitOfMeasureCode() + ", Price_Classification="
        + getPriceClassification() + ", EffectiveDate=" + getEffectiveDate() + ", ExpiryDate="
        + getExpiryDate() + ", PriceAmt=" + getPriceAmt() + ", CurrencyCode=" + getCurrencyCode()
        + ", Cond_Spr_Unit=" + getCondSprUnit() + "]";
  }

public CurrencyWithScale getCurrencyWithScale() {
    // The null check lets getPriceAmt, getCurrencyCode and getCurrencyScale run on rows without a
    // currency instead of throwing NullPointerException.
    return currencyWithScale == null ? CurrencyWithScale.EMPTY : currencyWithScale;
}

public void setCurrencyWithScale(final CurrencyWithScale currencyWithScale) {
    this.currencyWithScale = currencyWithScale;
}
}
