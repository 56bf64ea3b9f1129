package com.sap.ppengine.client.util.impl;

import com.sap.ppengine.client.dto.ItemDomainSpecific;
import com.sap.ppengine.client.dto.LineItemDomainSpecific;
import com.sap.ppengine.client.util.RequestHelper;

import org.apache.commons.lang3.ObjectUtils;

/**
 * Access to the parts of a price calculation request.
 */
public class RequestHelperImpl implements RequestHelper {

	/**
	 * @return the item content of the line item (the object held by the line item, whichever of sale, return, sale or
	 *         return for delivery or pickup, customer order for delivery or pickup is set), or null for a line item
	 *         without item content
	 */
	@Override
	public ItemDomainSpecific getLineItemContent(final LineItemDomainSpecific lineItem) {
		return ObjectUtils.firstNonNull(lineItem.getSale(), lineItem.getReturn(), lineItem.getSaleForDelivery(),
				lineItem.getSaleForPickup(), lineItem.getReturnForDelivery(), lineItem.getReturnForPickup(),
				lineItem.getCustomerOrderForDelivery(), lineItem.getCustomerOrderForPickup());
	}
}
