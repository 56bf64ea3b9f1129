package com.sap.ppengine.dataaccess.baseprice.entities;

import com.sap.ppengine.dataaccess.promotion.entities.AbstractEntity;

import java.math.BigDecimal;
import java.sql.Timestamp;

/**
 * Base class for Price stored in the PP Engine database
 *
 */
public interface BasePrice extends AbstractEntity {

    String getMandt();

    String getLogSys();

    String getItemID();

    String getUnitOfMeasureCode();

    String getPriceClassification();

    Timestamp getEffectiveDate();

    Timestamp getExpiryDate();

    String getBusinessUnitID();

    String getBusinessUnitType();

    BigDecimal getPriceAmt();

    String getCurrencyCode();

    /**
     * Returns the number of base units of measure we have prices for
     * @return the condition units
     */
    int getCondSprUnit();

    default BigDecimal getCurrencyScale() {
        return BigDecimal.ONE;
    }

}
