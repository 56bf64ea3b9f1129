package com.sap.ppengine.core.spring;

import com.sap.ppengine.core.module.Module;

import java.util.List;

/**
 * Both lists are inputs; the result follows the dependency-first contract below.
 */
public interface ModuleOrderResolver {
	/**
	 * Modules should be ordered so that dependencies should be initialized before the module that declares it as
	 * dependency.
	 */
	List<Module> orderModules(List<Module> modules, List<Module> resolvedModules);
}
