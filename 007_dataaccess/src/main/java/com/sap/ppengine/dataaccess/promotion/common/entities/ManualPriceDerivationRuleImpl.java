/*
 * JPA entity for manual price derivation rules, loaded as the MA subclass of the price derivation
 * rule, with no fields of its own.
 */
package com.sap.ppengine.dataaccess.promotion.common.entities;

import com.sap.ppengine.dataaccess.promotion.entities.ManualPriceDerivationRule;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

/**
 * Entity class for Manual Rules.
 *
 */
@Entity
@DiscriminatorValue("MA")
public class ManualPriceDerivationRuleImpl extends PriceDerivationRuleImpl implements ManualPriceDerivationRule {

	public ManualPriceDerivationRuleImpl() {
		super();
	}

}
