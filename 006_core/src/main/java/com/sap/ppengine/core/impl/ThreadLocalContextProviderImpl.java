/*
 * Builds one Context per thread: init finds every ContextInitializer bean in the Spring
 * application context, sorts them by getOrder, runs each on a fresh ContextImpl, then binds that
 * context to the current thread. getContext returns this thread's context, or null before init;
 * cleanUp unbinds it.
 */
package com.sap.ppengine.core.impl;

import com.sap.ppengine.core.Context;
import com.sap.ppengine.core.ContextInitializer;
import com.sap.ppengine.core.ContextProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class ThreadLocalContextProviderImpl implements ContextProvider, ApplicationContextAware {
	protected final ThreadLocal<Context> threadLocalContext = new ThreadLocal<>();
	private ApplicationContext applicationContext;
	/**
	 * Built on the first init and reused by every later init on any thread.
	 */
	private List<Map.Entry<String, ContextInitializer>>	sortedInitializers;

	@Override
	public void init() {
		buildSortedInitializers();
		final Context context = new ContextImpl();
		// Initializers run before the context is bound, so inside initialize getContext still
		// returns this thread's earlier context.
		callInitializers(context);
		threadLocalContext.set(context);
	}

	@Override
	public void cleanUp() {
		// Without this a reused thread keeps its last context until the next init replaces it.
		threadLocalContext.remove();
	}

	@Override
	public Context getContext() {
		return threadLocalContext.get();
	}

	@Required
	@Override
	public void setApplicationContext(final ApplicationContext applicationContext)
			throws BeansException {
		this.applicationContext = applicationContext;
	}

	protected ApplicationContext getApplicationContext() {
		return applicationContext;
	}

	private void callInitializers(final Context context) {
		for (final Map.Entry<String, ContextInitializer> initializer : sortedInitializers) {
			initializer.getValue().initialize(context);
		}
	}

	/**
	 * Synchronized with the null check so concurrent first calls build the list only once.
	 */
	private synchronized void buildSortedInitializers() {
		if (sortedInitializers == null) {
			final Map<String, ContextInitializer> foundInitializers = getApplicationContext()
					.getBeansOfType(ContextInitializer.class);
			sortedInitializers = new ArrayList<>(foundInitializers.entrySet());
			// Ascending order: orders 10 and -5 run -5 first; equal orders keep map order, as the
			// sort is stable.
			Collections.sort(sortedInitializers,  (Map.Entry<String,ContextInitializer> first,Map.Entry<String,ContextInitializer> second)-> Integer.compare(first.getValue().getOrder(), second.getValue().getOrder()));
		}
	}
}
