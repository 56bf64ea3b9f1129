package com.sap.ppengine.core.spring.impl;

import com.sap.ppengine.core.ModuleImportException;

import java.io.IOException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;

/**
 * Helper class for retrieving resources of loaded modules and Spring configuration files inside the modules.
 *
 */
public class ModuleResourceHelper {

	private final String moduleLocationPattern;

	private final Collection<Resource> springResources;

	public ModuleResourceHelper(String moduleLocationPattern, String moduleSpringLocationPattern) {
		this.moduleLocationPattern = moduleLocationPattern;
		springResources = getResources(moduleSpringLocationPattern);
	}

	/**
	 * Retrieve the Modules as a Collection of files, stored in the location given by {@link #moduleLocationPattern}
	 *
	 * @return Collection<Resource> matching module resources
	 */
	public Collection<Resource> getModuleFilesAsResources() {
		return getResources(moduleLocationPattern);
	}

	/**
	 * Retrieve resources that contain modules Spring files
	 *
	 * @param moduleFileResource
	 * @return Collection<Resource> of Spring resources corresponding to module
	 */
	public Collection<Resource> getModulesSpringFilesAsResources(Resource moduleFileResource) {
		Set<Resource> resources = new HashSet<>();
		Collection<Resource> tempCollection = new HashSet<>(springResources);
		for (Resource springResource : tempCollection) {
			if (isSpringResourceInSameDirectory(moduleFileResource, springResource)) {
				resources.add(springResource);
				springResources.remove(springResource);
			}
		}
		return resources;
	}

	/**
	 * Checks if two resources are in the same directory on classpath
	 *
	 * @param resource
	 * @param springResource
	 * @return true if both resources are in the same directory, otherwise false
	 */
	private boolean isSpringResourceInSameDirectory(Resource resource, Resource springResource) {
		return getResourceHome(resource).equals(getResourceHome(springResource));
	}

	/**
	 * Return the home of a resource (the directory where the resource is located)
	 *
	 * @param resource
	 * @return String representation of resource home
	 */
	private String getResourceHome(Resource resource) {
		String resourceHome = null;
		try {
			String resourceURL = resource.getURL().getPath();
			resourceHome = resourceURL.substring(0, resourceURL.lastIndexOf('/'));
		} catch (IOException e) {
			throw new ModuleImportException("URL of resource " + resource.getFilename() + " could not be retrieved", e);
		}
		return resourceHome;
	}

	/**
	 * Returns the resources at a supplied location pattern
	 *
	 * @param locationPattern
	 * @return
	 */
	private Collection<Resource> getResources(String locationPattern) {
		PathMatchingResourcePatternResolver resolver = new PathMatchingResourcePatternResolver();
		SortedMap<String, Resource> foundModules = new TreeMap<String, Resource>();
		try {
			Resource[] resources = resolver.getResources(locationPattern);
			if (resources != null && resources.length > 0) {
				for (Resource resource : resources) {
					foundModules.put(resource.getFilename(), resource);
				}
			}
		} catch (IOException e) {
			throw new ModuleImportException("Could not read resources based on location pattern: " + locationPattern, e);
		}
		return foundModules.values();
	}
}
