/*
 * Web context whose beans come only from PPE modules not already loaded into its parent. Unless a
 * parent is set, it is fetched lazily as the shared context for the default patterns. Bean loading
 * orders the modules found against the parent's module list and then loads the spring files of the
 * remaining modules.
 */
package com.sap.ppengine.core.spring.impl;

import com.sap.ppengine.core.module.Module;

import java.io.IOException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.xml.XmlBeanDefinitionReader;
import org.springframework.context.ApplicationContext;
import org.springframework.web.context.support.XmlWebApplicationContext;

/**
 * {@link XmlWebApplicationContext} implementation that can load PPE modules. It is supposed to manage all
 * modules and to create a complete application context loading application context files.
 *
 */
public class ModuleEnabledWebApplicationContext extends XmlWebApplicationContext {

	/** Empty String array for not finding default locations */
	private static final String[] EMPTY_STRING_ARRAY = new String[] {};

	private static final Logger LOG = LoggerFactory.getLogger(ModuleEnabledWebApplicationContext.class);

	/** Module loader helper */
	private final ModuleLoaderHelper moduleLoaderHelper = new ModuleLoaderHelper();

	public ModuleEnabledWebApplicationContext() {
		moduleLoaderHelper.initHelpers(ApplicationContextProviderImpl.DEFAULT_METADATA_RESOURCE_PATTERN, ApplicationContextProviderImpl.DEFAULT_SPRING_RESOURCE_PATTERN);
	}

	@Override
	public ApplicationContext getParent() {
		// A parent set from outside is kept; otherwise the first call fixes it to the shared
		// default context, building that context if none is registered yet.
		if (super.getParent() == null) {
			LOG.debug("Retrieving parent application context");
			ApplicationContext context = new ApplicationContextProviderImpl().getContext();
			setParent(context);
		}
		return super.getParent();
	}

	@Override
	public String[] getConfigLocations() {
		// An empty array rather than null keeps the superclass from falling back to its default
		// locations, so no standalone XML files are read.
		return EMPTY_STRING_ARRAY;
	}

	@Override
	protected void loadBeanDefinitions(XmlBeanDefinitionReader beanDefinitionReader) throws BeansException, IOException {
		super.loadBeanDefinitions(beanDefinitionReader);

		try {
			// collect modules loaded in parent
			List<Module> modulesInParent = ((ModuleEnabledXmlApplicationContext) getParent()).getContainedModules();
			LOG.debug("Parent has the following modules, not loading any more: {} ", modulesInParent);
			// Parent modules are passed in as already resolved, so they are ordered first and
			// skipped when bean definitions are loaded.
			List<Module> modulesInOrder = moduleLoaderHelper.orderModules(modulesInParent);
			moduleLoaderHelper.loadModuleBeanDefinitions(modulesInOrder, beanDefinitionReader);
		} catch (IllegalArgumentException e) {
			LOG.error("No Module spring contexts to load.", e);
		}
	}

}
