package com.sap.ppengine.core.spring.impl;

import com.sap.ppengine.core.ModuleImportException;
import com.sap.ppengine.core.module.Module;
import com.sap.ppengine.core.module.ModuleName;
import com.sap.ppengine.core.spring.ModuleOrderResolver;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DependencyResolvingModuleOrderResolver implements ModuleOrderResolver {

	private static final Logger LOG = LoggerFactory.getLogger(DependencyResolvingModuleOrderResolver.class.getName());

	/**
	 * List containing unresolved modules
	 */
	private List<Module> unResolvedModules;

	/**
	 * List containing resolved modules
	 */
	private List<Module> resolvedModules;

	/**
	 * entry in SPI. Determine the correct order of modules that are supposed to be loaded, based on the supplied {@link Module} instances. Modules that are already
	 * contained in {@code resolvedModules} are not resolved again; newly resolved modules are appended to that list
	 *
	 * @param modules
	 *          the List of modules that have to be resolved
	 * @param resolvedModules
	 *          list of modules that are already resolved
	 * @return the list of resolved modules in load order
	 */
	@Override
	public List<Module> orderModules(List<Module> modules, List<Module> resolvedModules) {
		return resolveDependencies(modules, resolvedModules);
	}

	/**
	 * resolves the list of modules to be loaded and returns the list of resolved modules, which starts with the supplied {@code resolvedModules}
	 *
	 * @param loadModules
	 *          List of Modules to be loaded (resolved)
	 * @param resolvedModules
	 *          List of Modules that are already resolved
	 * @return list with resolved modules
	 */
	private List<Module> resolveDependencies(List<Module> loadModules, List<Module> resolvedModules) {
		this.resolvedModules = resolvedModules;
		this.unResolvedModules = new ArrayList<>();

		for (Module mod : loadModules) {
			if (!resolvedModules.contains(mod)) {
				unResolvedModules.add(mod);
			}
		}
		process();
		reportErrors();
		return this.resolvedModules;

	}

	/**
	 * report errors after processing of modules (missing or circular dependencies) has taken place
	 */
	private void reportErrors() {

		List<Module> workingModules = new ArrayList<Module>(unResolvedModules);

		processMissingModules(workingModules);

		workingModules = new ArrayList<>(unResolvedModules);

		processCircularDependencies(workingModules);
	}

	private void processCircularDependencies(List<Module> workingModules) {
		for (Module module : workingModules) {
			List<ModuleName> dependencyList = module.getDependencies().getModule();
			if (!dependencyList.isEmpty()) {
				throw new ModuleImportException(
						"Module " + module.getName() + " has a circular dependency on module " + dependencyList.get(0));
			}
		}
	}

	private void processMissingModules(List<Module> workingModules) {
		for (Module module : workingModules) {
			reportMissingModules(module);
		}
	}

	/**
	 * determines whether all dependencies of the supplied {@link Module} {@code module} are contained either in the resolved or in the unresolved set of modules. If
	 * this is not the case, an appropriate {@link ModuleImportException} is thrown
	 *
	 * @param module
	 *          the module on which the scan is supposed to be performed
	 */
	private void reportMissingModules(Module module) {
		for (ModuleName dependency : module.getDependencies().getModule()) {
			if (!inModules(dependency, resolvedModules) && !inModules(dependency, unResolvedModules)) {
				throw new ModuleImportException(
						"Module " + module.getName() + " has a dependency on module " + dependency + " that has not been loaded.");
			}
		}
	}

	/**
	 * loop and add modules to resolved list when possible
	 */
	private void process() {
		int lastModuleListSize;
		do {
			lastModuleListSize = unResolvedModules.size();
			List<Module> workingModules = new ArrayList<>(unResolvedModules);
			processWorkingSet(workingModules);
		} while (lastModuleListSize != unResolvedModules.size());
	}

	/**
	 * do actual processing - add modules from unresolved list to resolved list
	 *
	 * @param workingModules
	 */
	private void processWorkingSet(List<Module> workingModules) {
		for (Module module : workingModules) {
			addIfNoDependencies(module);

			addIfDependenciesAreLoaded(module);
		}
	}

	/**
	 * Add module to resolved list if all it's dependencies have already been resolved
	 *
	 * @param module
	 */
	private void addIfDependenciesAreLoaded(Module module) {

		if (inModules(module.getName(), resolvedModules)) {
			return;
		}

		if (module.getDependencies() == null || module.getDependencies().getModule().isEmpty()) {
			return;
		}

		boolean allDependenciesLoaded = true;
		for (ModuleName dependency : module.getDependencies().getModule()) {

			if (!inModules(dependency, resolvedModules)) {
				LOG.debug("Module {} depends on module {} which is not yet resolved-> skipping", module.getName(), dependency);
				allDependenciesLoaded = false;
				break;
			} else {
				LOG.debug("Module {} depends on resolved module {}", module.getName(), dependency);
			}
		}
		if (allDependenciesLoaded) {
			LOG.debug("All dependencies of module {} loaded -> resolved", module.getName());
			updateModuleLists(module);
		}

	}

	/**
	 * move module to resolved list if it does not have any dependencies set
	 *
	 * @param module
	 */
	private void addIfNoDependencies(Module module) {
		if (module.getDependencies() == null || module.getDependencies().getModule().isEmpty()
				|| (module.getDependencies().getModule().size() == 1 && module.getDependencies().getModule().get(0) == null)) {
			LOG.debug("Module {}  has no dependencies -> resolved", module.getName());
			updateModuleLists(module);
		}
	}

	/**
	 * update lists after processing the provided {@code module}
	 *
	 * @param module
	 */
	private void updateModuleLists(Module module) {
		resolvedModules.add(module);
		unResolvedModules.remove(module);
	}

	/**
	 * determine if {@code moduleName} is contained in the list of {@code modules}
	 *
	 * @param moduleName
	 * @param modules
	 * @return true if contained, false otherwise
	 */
	private boolean inModules(ModuleName moduleName, List<Module> modules) {
		for (Module mod : modules) {
			if (mod.getName().getName().equals(moduleName.getName()) && mod.getName().getVendor().equals(moduleName.getVendor())) {
				return true;
			}
		}
		return false;
	}
}
