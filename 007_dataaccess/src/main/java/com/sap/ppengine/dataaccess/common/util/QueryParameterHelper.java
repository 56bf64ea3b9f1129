package com.sap.ppengine.dataaccess.common.util;

import com.sap.ppengine.dataaccess.promotion.entities.MerchandiseGroupFilter;

import java.util.List;

import javax.persistence.Query;

/**
 * Binds query parameters that cannot be bound one by one by the query services.
 */
public interface QueryParameterHelper {

	/**
	 * Binds the merchandise hierarchy parameters of the merchandise set queries: the filters are grouped by
	 * hierarchy qualifier; the first qualifier is bound to <code>q1</code> and its node ids to <code>idList1</code>,
	 * the second to <code>q2</code> and <code>idList2</code>. Unused parameters are bound so that they match nothing.
	 *
	 * @param filters
	 *            the merchandise group filters of the item; may be null or empty
	 * @param query
	 *            the query whose parameters are set
	 */
	void setMerchandiseSetParameters(List<MerchandiseGroupFilter> filters, Query query);
}
