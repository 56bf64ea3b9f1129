package com.sap.ppengine.core.spring.impl;

import com.sap.ppengine.core.module.Module;
import com.sap.ppengine.core.spring.ModuleOrderResolver;
import com.sap.ppengine.core.spring.ModuleUnmarshaller;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.xml.XmlBeanDefinitionReader;
import org.springframework.core.io.Resource;

/**
 * Helper class for loading XML bean definitions for ppe modules
 *
 */
public class ModuleLoaderHelper {

	/** Module resource helper */
	private ModuleResourceHelper moduleResourceHelper;

	/** Module order resolver */
	private ModuleOrderResolver moduleOrderResolver;

	/** Module unmarshaller */
	private ModuleUnmarshaller moduleUnmarshaller;

	/** list of modules that have already been loaded and that are supposed to be skipped in this context */
	private List<Module> skipModules = Collections.emptyList();

	private static final Logger LOG = LoggerFactory.getLogger(ModuleLoaderHelper.class);

	/**
	 * initialize the module helpers
	 */
	public void initHelpers(String moduleLocation, String springContextLocation) {

		moduleResourceHelper = new ModuleResourceHelper(moduleLocation, springContextLocation);
		moduleOrderResolver = new DependencyResolvingModuleOrderResolver();
		moduleUnmarshaller = new ModuleUnmarshallerImpl();
	}

	/**
	 * Load module bean definitions by reading all the spring resources described in ordered {@link Module} instances and loading resource bean definitions
	 *
	 * @param modules
	 *          the ordered list of module instances
	 * @param beanDefinitionReader
	 *          the bean beanDefinitionReader
	 */
	public void loadModuleBeanDefinitions(List<Module> modules, XmlBeanDefinitionReader beanDefinitionReader) {

		for (Module module : modules) {
			if (!skipModules.contains(module)) {
				Collection<Resource> springResources = moduleResourceHelper.getModulesSpringFilesAsResources((Resource) module.getResource());
				for (Resource resource : springResources) {

					int beanCount = beanDefinitionReader.loadBeanDefinitions(resource);
					LOG.info("Loaded {} beans for module {}", beanCount, ((Resource) module.getResource()).getFilename());
				}
			} else {
				LOG.debug("Not loading module {}", module.getName());
			}
		}
	}

	/**
	 * Read all module files, order the resulting {@link Module} instances by their dependencies and return them; the supplied already resolved modules are
	 * skipped when loading bean definitions
	 *
	 * @return ordered list of modules
	 */
	public List<Module> orderModules(List<Module> resolvedModules) {
		skipModules = new ArrayList<>();
		skipModules.addAll(resolvedModules);

		// Get all module files as resources
		Collection<Resource> resources = moduleResourceHelper.getModuleFilesAsResources();

		// Unmarshall module files to Module instances
		List<Module> modules = moduleUnmarshaller.unmarshallModules(resources);

		List<Module> modulesInOrder = moduleOrderResolver.orderModules(modules, resolvedModules);

		if (LOG.isDebugEnabled()) {
			LOG.debug("Modules will be loaded in the following order");
			for (Module ext : modulesInOrder) {
				LOG.debug("Name={}, Vendor={}", ext.getName().getName(), ext.getName().getVendor());
			}
		}

		return modulesInOrder;
	}
}
