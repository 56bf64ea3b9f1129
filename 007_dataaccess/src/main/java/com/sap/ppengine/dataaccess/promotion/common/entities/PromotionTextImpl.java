package com.sap.ppengine.dataaccess.promotion.common.entities;

import com.sap.ppengine.dataaccess.promotion.entities.PromotionText;

import javax.persistence.Cacheable;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.eclipse.persistence.annotations.Cache;

/**
 * Language-dependent promotion texts stored in the /ROP/PROMO_TEXT table.
 */

@Entity
@Table(name = DBTables.PROMO_TEXT)
@Cacheable
@Cache
@NoChangedOnCheck
public class PromotionTextImpl extends ChangeAwareEntity implements PromotionText {

	/**
	 * The key carries the language code, so there is one row per promotion and language.
	 */
	@EmbeddedId
	protected PromotionTextKeyImpl key;

	/**
	 * The column lengths here (255, 40, 128) are the limits for what these fields can store.
	 */
	@Column(name = "DESCRIPTION", length = 255)
	private String description;

	@Column(name = "NAME", length = 40)
	private String name;

	@Column(name = "OPERATORDISPLAYTEXT", length = 128)
	private String operatorDisplayText;

	@Column(name = "CUSTOMERDISPLAYTEXT", length = 128)
	private String customerDisplayText;

	@Column(name = "RECEIPTTEXT", length = 128)
	private String receiptText;

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the key
	 */
	@Override
	public PromotionTextKeyImpl getKey() {
		return key;
	}

	/**
	 * @param description
	 *            the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @param promotionKey
	 *            the key to set
	 */
	public void setKey(PromotionTextKeyImpl promotionKey) {
		this.key = promotionKey;
	}

	/**
	 * @return the language code from the key
	 */
	@Override
	public String getLanguageCode() {
		// Read from the key, so this throws NullPointerException while no key has been set.
		return key.getLanguageCode();
	}

	/**
	 * @return the receiptText
	 */
	public String getReceiptText() {
		return receiptText;
	}

	/**
	 * @param receiptText
	 *            the receiptText to set
	 */
	public void setReceiptText(String receiptText) {
		this.receiptText = receiptText;
	}

	/**
	 * @return the customerDisplayText
	 */
	public String getCustomerDisplayText() {
		return customerDisplayText;
	}

	/**
	 * @param customerDisplayText
	 *            the customerDisplayText to set
	 */
	public void setCustomerDisplayText(String customerDisplayText) {
		this.customerDisplayText = customerDisplayText;
	}

	/**
	 * @return the operatorDisplayText
	 */
	public String getOperatorDisplayText() {
		return operatorDisplayText;
	}

	/**
	 * @param operatorDisplayText
	 *            the operatorDisplayText to set
	 */
	public void setOperatorDisplayText(String operatorDisplayText) {
		this.operatorDisplayText = operatorDisplayText;
	}

}
