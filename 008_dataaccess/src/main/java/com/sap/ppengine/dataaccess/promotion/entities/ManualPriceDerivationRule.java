package com.sap.ppengine.dataaccess.promotion.entities;

/**
 * With Manual Action Rule, you can process the price derivation of a manual action triggered by an operator.
 * The promotion rewards will be processed based on the manual action input provided by the operator.
 **/
public interface ManualPriceDerivationRule extends PriceDerivationRule{
}
