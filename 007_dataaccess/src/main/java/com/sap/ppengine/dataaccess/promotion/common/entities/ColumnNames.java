package com.sap.ppengine.dataaccess.promotion.common.entities;

/**
 * Constant declarations for table columns.
 */
public interface ColumnNames {

	/** client */
	String MANDT = "MANDT";

	/** promotion ID */
	String PROMOTION_ID = "PROMOTION_ID";

	/** promotion rule ID */
	String PROMO_RULE_ID = "PROMO_RULE_ID";

	/** price rule ID */
	String PRICE_RULE_ID = "PRICE_RULE_ID";

	/** eligibility ID */
	String ELIGIBILITY_ID = "ELIGIBILITY_ID";

	/** root eligibility id */
	String ROOT_ELIGIB_ID = "ROOT_ELIGIB_ID";

	/** parent eligibility ID */
	String PARENT_ELIGIB_ID = "PARENT_ELIGIB_ID";

	/** language code */
	String LANGUAGE_CODE = "SPRAS";

	/** external action id */
	String EXT_ACTION_ID = "EXT_ACTION_ID";
	
	/** currency code */
	String CURRENCY_CODE = "CURRENCY_CODE";
	
	/** Merchandise set ID */
	String MERCH_SET_ID = "MERCH_SET_ID";
	
	/** Merchandise node ID */
	String MERCH_SET_NODE_ID = "MERCH_SET_NODE_ID";
}
