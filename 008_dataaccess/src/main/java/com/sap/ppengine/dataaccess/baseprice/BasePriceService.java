package com.sap.ppengine.dataaccess.baseprice;

import com.sap.ppengine.dataaccess.baseprice.entities.BasePrice;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.List;

/**
 * Provide necessary and available price for Products
 *
 */
public interface BasePriceService {

    /**
     * The service method provide search for a price
     * for assigned product by <code>itemID</code>, <code>logSys</code> and <code>mandt</code>
     *
     * @param mandt identifier of client in the SAP ERP system
     * @param logSys client identifier in the external system that is connected to SAP ERP for basic product data
     * @param itemID unique identifier of product
     * @param validFrom validity flag
     * @param businessUnitID identifier of BusinessUnit (store)
     * @param validFromDate start point of valid period for Price
     *
     * @return corresponding <code>BasePrice</code> for Product
     */
    List<BasePrice> getBasePriceForProduct(String mandt, String logSys, String itemID,
                                           boolean validFrom, String businessUnitID, Timestamp validFromDate);


    /**
     * The service method provide search for price
     * for assigned products and base data by <code>logSys</code> and <code>mandt</code>
     *
     * @param itemID unique identifiers of products
     * @param mandt identifier of client in the SAP ERP system
     * @param logSys client identifier in the external system that is connected to SAP ERP for basic product data
     * @param validFrom validity flag
     * @param businessUnitIDs collection identifiers of BusinessUnits (store)
     * @param validFromDate start point of valid period for Price
     *
     * @return list of corresponding <code>BasePrice</code> for Products
     */
    List<BasePrice> getBasePricesForProducts(Collection<String> itemID, String mandt, String logSys,
                                             boolean validFrom, Collection<String> businessUnitIDs, Timestamp validFromDate);

}
