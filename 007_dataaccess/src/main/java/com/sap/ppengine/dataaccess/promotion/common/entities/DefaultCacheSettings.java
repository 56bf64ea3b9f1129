package com.sap.ppengine.dataaccess.promotion.common.entities;

public final class DefaultCacheSettings {

	/** region name for promotion provider result cache */
	public static final String CACHE_REGION_PROMOINFO = "sapPromotionInfos";

	/** region name for base price cache */
	public static final String CACHE_REGION_BASEPRICE = "sapBasePrices";
	
	private DefaultCacheSettings() {
	}
}
