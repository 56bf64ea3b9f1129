package com.sap.ppengine.dataaccess.promotion.common.service;

import java.sql.Timestamp;

/**
 * Type which combines {@link IdWithPromoReference} with the item id and the unit of measure.
 */
public class ItemIdUomPromoReference extends IdWithPromoReference {

	public final String itemId;

	public final String uom;

	public ItemIdUomPromoReference(long eliId, long ruleId, Timestamp chOn, String itemId, String uom) {
		super(eliId, ruleId, chOn);
		this.itemId = itemId;
		this.uom = uom;
	}

	@Override
	public String toString() {
		String parent = super.toString();
		return 
			parent + 
			", itemId=" + itemId +
			", uom=" + uom;
	}

}
