package com.sap.ppengine.dataaccess.promotion.common.entities;

/**
 * Constant declarations for tables.
 * 
 */
public final class DBTables {

	/** Merchandise set table */
	static final String MERCHANDISE_SET = "\"/ROP/MERCH_SET\"";
	
	/** promotion table */
	static final String PROMOTION = "\"/ROP/PROMOTION\"";
	
	/** eligibility table */
	static final String ELIGIBILITY = "\"/ROP/ELIGIBILITY\"";
	
	/** MAM item table */
	static final String MAM_ITEM = "\"/ROP/MAM_ITEM\"";

	/** External action parameters */
	static final String EXTERNAL_ACTION_PARM = "\"/ROP/EX_ACT_PARM\"";
	
	/** External action text */
	static final String EXTERNAL_ACTION_TEXT = "\"/ROP/EX_ACT_TEXT\"";
	
	/** Price rule */
	static final String PRICE_RULE = "\"/ROP/PRICE_RULE\"";
	
	/** Promotion business unit assignment */
	static final String PROMO_BU = "\"/ROP/PROMO_BU\"";
	
	/** Promotion rule */
	static final String PROMO_RULE = "\"/ROP/PROMO_RULE\"";
	
	/** Promotion text */
	static final String PROMO_TEXT = "\"/ROP/PROMO_TEXT\"";
	
	/**
	 * Private default constructor => utility class.
	 */
	private DBTables() {
	}

}
