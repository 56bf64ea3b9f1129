package com.sap.ppengine.dataaccess.baseprice.common.service;

import com.sap.ppengine.dataaccess.baseprice.BasePriceService;
import com.sap.ppengine.dataaccess.baseprice.entities.BasePrice;

import java.sql.Timestamp;
import java.util.List;
import java.util.Set;

import org.springframework.transaction.annotation.Transactional;

/**
 * BasePrice service interface for internal operations on base price records.
 */
public interface BasePriceServiceInternal extends BasePriceService
{
	/**
	 * Updates an existing base price or creates a new base price.
	 *
	 * @param basePrice
	 *            the base price to be updated
	 */
	public void mergeBasePrice(final BasePrice basePrice);

	/**
	 * Updates existing base prices and also creates new ones, if not already existing
	 *
	 * @param basePrices
	 */
	@Transactional
	public void mergeBasePrices(final List<BasePrice> basePrices);

	/**
	 * Creates a new base price.
	 *
	 * @param basePrice
	 *            the base price to be created
	 */
	public void persistBasePrice(final BasePrice basePrice);

	/**
	 * Creates new base prices.
	 *
	 * @param basePrices
	 */
	@Transactional
	public void persistBasePrices(final List<BasePrice> basePrices);

	/**
	 * Removes an existing base price.
	 *
	 * @param basePrice
	 *            the base price to be removed
	 */
	public void removeBasePrice(final BasePrice basePrice);

	/**
	 * removes several existing base prices
	 *
	 * @param basePrices
	 */
	@Transactional
	public void removeBasePrices(final List<BasePrice> basePrices);

	/**
	 * Reads the base prices of the given business units that match the item, business unit type, unit of measure and
	 * price classification of the given base price.
	 *
	 * @param deleteFrom
	 * @param bUnits
	 * @param basePricesToBeDeleted
	 * @return the base prices found
	 */
	public List<BasePrice> readBasePricesForStores(Timestamp deleteFrom, Set<String> bUnits, BasePrice basePricesToBeDeleted);

	/**
	 * Method to delete the existing base price records with respect to the date being set
	 *
	 * @param timestamp
	 *            Date to delete
	 * @return Number of deleted records
	 */
	@Transactional
	public int deleteBasePricesByDate(Timestamp timestamp);

	/**
	 * Method to delete the existing base price records with respect to a business unit ID given
	 *
	 * @param businessUnitID
	 *            Business unit ID
	 * @return Number of deleted records
	 */
	@Transactional
	public int deleteBasePricesByBusinessUnitID(final String businessUnitID);

	/**
	 * Adds a list of {@link BasePrice} to the cache.
	 *
	 * @param basePrices
	 *            BasePrice objects which are added.
	 * @param cacheKey
	 *            key used in cache.
	 * @return same result
	 */
	public List<BasePrice> addToCache(final List<BasePrice> basePrices, final Object cacheKey);

	/**
	 * Initialize BasePriceService for write operations, e.g. disable cache maintenance.
	 */
	default void initializeWrite()
	{
	}
}
