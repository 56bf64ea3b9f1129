package com.sap.ppengine.dataaccess.common.util.impl;

import com.sap.ppengine.dataaccess.common.util.QueryParameterHelper;
import com.sap.ppengine.dataaccess.promotion.entities.MerchandiseGroupFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.Query;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Default {@link QueryParameterHelper}. The merchandise set queries support two hierarchy qualifiers
 * (<code>q1/idList1</code>, <code>q2/idList2</code>); filters of further qualifiers are ignored with a warning.
 * An unused qualifier is bound to null (<code>qualifier = NULL</code> is never true) and its node id list to a list
 * holding only the empty string: an empty list would become <code>IN ()</code>, which not every database accepts.
 */
public class QueryParameterHelperImpl implements QueryParameterHelper {

	private static final Logger LOG = LoggerFactory.getLogger(QueryParameterHelperImpl.class);

	/** number of hierarchy qualifiers the merchandise set queries support */
	protected static final int MAX_QUALIFIERS = 2;

	/** node id list bound to an unused slot */
	protected static final List<String> UNUSED_ID_LIST = Collections.singletonList("");

	@Override
	public void setMerchandiseSetParameters(final List<MerchandiseGroupFilter> filters, final Query query) {
		Map<String, List<String>> idsByQualifier = new LinkedHashMap<>();
		if (filters != null) {
			for (MerchandiseGroupFilter filter : filters) {
				idsByQualifier.computeIfAbsent(filter.getMerchandiseHierarchyGroupIDQualifier(), q -> new ArrayList<>())
						.add(filter.getMerchandiseHierarchyGroupID());
			}
		}
		if (idsByQualifier.size() > MAX_QUALIFIERS) {
			LOG.warn("Only {} merchandise hierarchy qualifiers are supported, ignoring all but the first ones of {}", MAX_QUALIFIERS, filters);
		}
		Iterator<Map.Entry<String, List<String>>> entries = idsByQualifier.entrySet().iterator();
		for (int i = 1; i <= MAX_QUALIFIERS; i++) {
			Map.Entry<String, List<String>> entry = entries.hasNext() ? entries.next() : null;
			query.setParameter("q" + i, entry == null ? null : entry.getKey());
			query.setParameter("idList" + i, entry == null ? UNUSED_ID_LIST : entry.getValue());
		}
	}
}
