package com.sap.ppengine.core.spring.impl;

import com.sap.ppengine.core.module.Module;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.xml.XmlBeanDefinitionReader;
import org.springframework.context.support.AbstractXmlApplicationContext;

/**
 * {@link AbstractXmlApplicationContext} implementation that can load PPE modules. It is supposed to manage all
 * modules and to create a complete application context loading application context files.
 *
 */
public class ModuleEnabledXmlApplicationContext extends AbstractXmlApplicationContext {

	private static final Logger LOG = LoggerFactory.getLogger(ModuleEnabledXmlApplicationContext.class);

	/** Module loader helper */
	private final ModuleLoaderHelper moduleLoaderHelper;

	/**
	 * Null until loadBeanDefinitions runs during refresh.
	 */
	private List<Module> containedModules;

	public ModuleEnabledXmlApplicationContext(String moduleLocation, String springContextLocation) {
		LOG.debug("New instance created, this={}", this);
		this.moduleLoaderHelper = new ModuleLoaderHelper();
		// The helper must be ready here because refresh calls loadBeanDefinitions. The constructor
		// itself does not refresh.
		this.moduleLoaderHelper.initHelpers(moduleLocation, springContextLocation);
	}

	@Override
	protected void loadBeanDefinitions(XmlBeanDefinitionReader beanDefinitionReader) throws BeansException, IOException {
		// Configured locations load first, then module definitions go through the same reader.
		super.loadBeanDefinitions(beanDefinitionReader);

		try {
			List<Module> modulesInOrder = moduleLoaderHelper.orderModules(new ArrayList<Module>());
			moduleLoaderHelper.loadModuleBeanDefinitions(modulesInOrder, beanDefinitionReader);
			// Set only after every module's definitions were loaded.
			containedModules = modulesInOrder;
		} catch (IllegalArgumentException e) {
			LOG.error("No Module spring contexts to load.", e);
			containedModules = new ArrayList<Module>();
		}
	}

	/**
	 * @return access to a list of modules that have been loaded
	 */
	public List<Module> getContainedModules() {
		return containedModules;
	}
}
