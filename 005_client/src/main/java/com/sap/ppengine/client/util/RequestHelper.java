package com.sap.ppengine.client.util;

import com.sap.ppengine.client.dto.ItemDomainSpecific;
import com.sap.ppengine.client.dto.LineItemDomainSpecific;

/**
 * Helper for reading the content of a price calculation request.
 */
public interface RequestHelper {

    /**
     * Returns the item content of a line item, i.e. whichever of Sale, Return, SaleForDelivery, SaleForPickup,
     * ReturnForDelivery, ReturnForPickup, CustomerOrderForDelivery or CustomerOrderForPickup is set.
     * <p>
     * The returned object is the live child of the line item, not a copy: changes made to it are part of the
     * request. Every call for the same line item returns the same object.
     * 
     * @param lineItem
     *            the line item
     * @return the item content of the line item, or {@code null} if the line item has no item content (e.g. a
     *         discount line)
     */
    ItemDomainSpecific getLineItemContent(LineItemDomainSpecific lineItem);

}
