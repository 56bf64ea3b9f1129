package com.sap.ppengine.api;

/**
 * Exception thrown when no unique implementation of a plugin can be found for the selected filters
 * (if filters are used). This exception is thrown by methods called "getSingleImpl..." and by
 * method of the {@link PluginAccess} instance if a plugin is requested and not found or the requested
 * plugin exists more than once.
 *
 */
public class NoUniquePluginImplementationFound extends RuntimeException {

	private static final long serialVersionUID = -6087614431763459023L;

	public final Class<?> clazz;
	public final transient Object filter;

	public NoUniquePluginImplementationFound(Class<?> clazz, Object filter) {
		super("Class=" + clazz + ", Filter=" + filter);
		this.clazz = clazz;
		this.filter = filter;
	}
}
