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
     * @param itemID unique identifier of product
     * @param businessUnitID identifier of BusinessUnit (store)
     * @param businessUnitType type of BusinessUnit, the configured type if null
     * @param isNet net price flag, gross price if false
     * @param uomCode unit of measure code of the price
     * @param timestamp point in time at which the Price is valid
     *
     * @return corresponding <code>BasePrice</code> for Product
     */
    List<BasePrice> getBasePriceForProduct(String itemID, String businessUnitID, String businessUnitType,
                                           boolean isNet, String uomCode, Timestamp timestamp);


    /**
     * The service method provide search for price
     * for assigned products and base data by <code>logSys</code> and <code>mandt</code>
     *
     * @param itemIDs unique identifiers of products
     * @param businessUnitID identifier of BusinessUnit (store)
     * @param businessUnitType type of BusinessUnit, the configured type if null
     * @param isNet net price flag, gross price if false
     * @param uomCodes unit of measure codes of the prices
     * @param timestamp point in time at which the Price is valid
     *
     * @return list of corresponding <code>BasePrice</code> for Products
     */
    List<BasePrice> getBasePricesForProducts(Collection<String> itemIDs, String businessUnitID, String businessUnitType,
                                             boolean isNet, Collection<String> uomCodes, Timestamp timestamp);

}
