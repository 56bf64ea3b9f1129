/*
 * Keeps one Spring context for each pair of metadata and spring resource patterns, in a static map
 * shared by all instances, so a newly created provider sees contexts registered through any other.
 * getContext builds, registers and refreshes a ModuleEnabledXmlApplicationContext on the first
 * request for a pair, and returns the stored context after that. registerContext stores a context
 * built elsewhere and replaces any earlier entry for that pair.
 */
package com.sap.ppengine.core.spring.impl;

import com.sap.ppengine.core.spring.ApplicationContextProvider;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;

public class ApplicationContextProviderImpl implements ApplicationContextProvider {

	private static final Logger LOG = LoggerFactory.getLogger(ApplicationContextProviderImpl.class);
	public static final String DEFAULT_SPRING_RESOURCE_PATTERN = "classpath*:META-INF/**/*-ppe-module-spring.xml";
	public static final String DEFAULT_METADATA_RESOURCE_PATTERN = "classpath*:META-INF/**/*-ppe-module-metadata.xml";

	/**
	 * HashMap is not thread-safe, so every read and write goes through a block synchronized on
	 * this map.
	 */
	static Map<Pair<String, String>, ApplicationContext> factories = new HashMap<Pair<String, String>, ApplicationContext>();

	@Override
	public ApplicationContext getContext() throws BeansException {
		return getContext(DEFAULT_METADATA_RESOURCE_PATTERN, DEFAULT_SPRING_RESOURCE_PATTERN);
	}

	/**
	 * retrieve a spring container based on provided resources
	 *
	 * @param metadataPattern
	 * @param springResourcePattern
	 * @return
	 * @throws BeansException
	 */
	protected ApplicationContext getContext(String metadataPattern, String springResourcePattern) throws BeansException {
		synchronized (factories) {
			ApplicationContext context = factories.get(internalFactoryName(metadataPattern, springResourcePattern));
			if (context == null) {
				LOG.debug("No PPS application context found in registry, creating new context...");
				ModuleEnabledXmlApplicationContext newContext = new ModuleEnabledXmlApplicationContext(metadataPattern, springResourcePattern);
				// Registering before the refresh means a lookup for the same pair made on this
				// thread during the refresh gets this context instead of building a second one,
				// because the monitor is reentrant.
				registerContext(metadataPattern, springResourcePattern, newContext);
				LOG.debug("... done, triggering refresh....");
				newContext.refresh();
				LOG.debug("... finished!");
				context = newContext;
			}
			return context;
		}
	}

	/**
	 * register an already created context to be able to make it available for later retrieval
	 *
	 * @param metadataPattern
	 * @param springResourcePattern
	 * @param context
	 */
	@Override
	public void registerContext(String metadataPattern, String springResourcePattern, ApplicationContext context) {
		synchronized (factories) {
			factories.put(internalFactoryName(metadataPattern, springResourcePattern), context);
		}
	}

	/**
	 * Pair compares both strings by value, so two calls with equal patterns reach the same entry.
	 */
	private Pair<String, String> internalFactoryName(String metadataPattern, String springResourcePattern) {
		return Pair.of(metadataPattern, springResourcePattern);
	}
}
