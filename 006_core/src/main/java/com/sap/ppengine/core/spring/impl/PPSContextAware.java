package com.sap.ppengine.core.spring.impl;

import org.springframework.context.ApplicationContext;

/**
 * class that will bring along access to the spring application context
 *
 */
public class PPSContextAware {
	private ApplicationContext context;

	protected ApplicationContext getContext() {

		if (context == null) {
			this.context = new ApplicationContextProviderImpl().getContext();
		}
		return context;
	}
}
