package com.sap.ppengine.api;

import java.util.function.Consumer;
import java.util.function.Function;

import org.springframework.plugin.core.Plugin;

/**
 * Central interface to access plugins. It is possible to get a single plugin with filter
 * or iterate over the instances for a filter. For non filter plugins iterating over the plugins
 * for no specific filter is also supported.
 *
 */
public interface PluginAccess {

	/**
	 * Returns a single plugin for the given interface, requiring a single plugin to be registered for the
	 * given filter. If no or multiple plugins are registered an unchecked {@code NoUniquePluginImplementationFound}
	 * exception is thrown.
	 *
	 * @param <T>           The interface type
	 * @param <S>           The filter type
	 * @param interfaceType The interface class for which the plugin is requested
	 * @param filter        The filter for which an implementation is required to be in the registry
	 */
	<T extends Plugin<S>, S> T getSingleImpl(Class<T> interfaceType, S filter);

	/**
	 * Invokes the provided operation for the registered plugins for the interface and filter.
	 *
	 * @param <T>           The interface type
	 * @param <S>           The filter type
	 * @param interfaceType The interface class for which the plugin is requested
	 * @param filter        The filter for which an implementation is required to be in the registry
	 * @param call          The operation to be executed for the plugins
	 */
	<T extends Plugin<S>, S> void callWithFilter(Class<T> interfaceType, S filter, Consumer<? super T> call);

	/**
	 * Invokes the provided operation for all registered plugins for the interface handling a potential
	 * checked exception.
	 *
	 * @param <T>           The interface type
	 * @param <S>           The filter type
	 * @param interfaceType The interface class for which the plugin is requested
	 * @param call          The operation to be executed for the plugins
	 */
	<T extends Plugin<S>, S, E extends Exception> void callAllChecked(Class<T> interfaceType, CheckedConsumer<? super T, E> call) throws E;

	/**
	 * Invokes the provided operation for the registered non filtered plugins for the interface.
	 *
	 * @param <T>           The interface type
	 * @param interfaceType The interface class for which the plugin is requested
	 * @param call          The operation to be executed for the plugins
	 */
	<T extends NonFilterPlugin> void callAll(Class<T> interfaceType, Consumer<? super T> call);

	/**
	 * Invokes the provided operation for the plugin of the interface given the filter
	 * requiring a single plugin to be registered for the given filter.
	 * If no or multiple plugins are registered an unchecked {@code NoUniquePluginImplementationFound}
	 * exception is thrown.
	 *
	 * @param <T>           The interface type
	 * @param <S>           The filter type
	 * @param interfaceType The interface class for which the plugin is requested
	 * @param filter        The filter for which an implementation is required to be in the registry
	 * @param call          The operation to be executed for the plugins
	 */
	<T extends Plugin<S>, S> void callSingleConsumer(Class<T> interfaceType, S filter, Consumer<? super T> call);


	/**
	 * Invokes the provided function for the plugin of the interface given the filter
	 * requiring a single plugin to be registered for the given filter.
	 * If no or multiple plugins are registered an unchecked {@code NoUniquePluginImplementationFound}
	 * exception is thrown.
	 *
	 * @param <T>           The interface type
	 * @param <S>           The filter type
	 * @param <R>           The return type
	 * @param interfaceType The interface class for which the plugin is requested
	 * @param filter        The filter for which an implementation is required to be in the registry
	 * @param call          The operation to be executed for the plugin, returns a value
	 * @return R            The return type of the function
	 */
	<T extends Plugin<S>, S, R> R callFunction(Class<T> interfaceType, S filter, Function<? super T, R> call);

	/**
	 * Invokes the provided function for the plugin of the interface given the filter
	 * requiring a single plugin to be registered for the given filter handling a potential
	 * checked exception. If no or multiple plugins are registered an unchecked
	 * {@code NoUniquePluginImplementationFound} exception is thrown.
	 *
	 * @param <T>           The interface type
	 * @param <S>           The filter type
	 * @param <R>           The return type
	 * @param interfaceType The interface class for which the plugin is requested
	 * @param filter        The filter for which an implementation is required to be in the registry
	 * @param call          The operation to be executed for the plugin, returns a value
	 * @return R            The return type of the function
	 */
	<T extends Plugin<S>, S, R, E extends Exception> R callWithFilterChecked(Class<T> interfaceType, S filter, CheckedFunction<? super T, R, E> call) throws E;

	/**
	 * Invokes the provided function for the plugin of the interface given no filter. If
	 * no or multiple plugins are registered an unchecked {@code NoUniquePluginImplementationFound}
	 * exception is thrown.
	 *
	 * @param <T>           The interface type
	 * @param <R>           The return type
	 * @param interfaceType The interface class for which the plugin is requested
	 * @param call          The operation to be executed for the plugin, returns a value
	 * @return R            The return type of the function
	 */
	<T extends NonFilterPlugin, R> R callFunction(Class<T> interfaceType, Function<? super T, R> call);
}
