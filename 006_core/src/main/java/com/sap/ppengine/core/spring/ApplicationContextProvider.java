/*
 * Supplies a Spring ApplicationContext and accepts contexts registered under metadata and resource
 * patterns.
 */
package com.sap.ppengine.core.spring;

import org.springframework.context.ApplicationContext;

public interface ApplicationContextProvider {
	ApplicationContext getContext();

	void registerContext(String metadataPattern, String springResourcePattern, ApplicationContext applicationContext);
}
