package com.sap.ppengine.core.impl;

import com.sap.ppengine.core.ContextInitializer;

/**
 * Base class of the context initializers: holds the order in which the {@link ThreadLocalContextProviderImpl}
 * calls them (ascending; a later initializer overwrites values of an earlier one).
 */
public abstract class AbstractContextInitializer implements ContextInitializer {
	private int order;

	@Override
	public int getOrder() {
		return order;
	}

	public void setOrder(final int order) {
		this.order = order;
	}
}
