/*
 * Resolves plugins for a requested plugin interface and invokes caller-supplied callbacks on them,
 * looking up a registry by the interface class in the map given at construction. Interfaces with
 * no map entry fall back to a shared registry with no plugins, so every lookup gets a registry.
 * The multi-plugin calls apply the callback to each matching plugin in registry order. The
 * single-plugin calls go through getSingleImpl, which demands exactly one match before the
 * callback runs.
 */
package com.sap.ppengine.api;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.plugin.core.Plugin;
import org.springframework.plugin.core.PluginRegistry;
import org.springframework.plugin.core.SimplePluginRegistry;

public class PluginAccessImpl implements PluginAccess {

	static final Logger LOG = LoggerFactory.getLogger(PluginAccessImpl.class);

	/**
	 * Each key is expected to map to a registry of that same plugin type, because getRegistry
	 * casts the value to the key's type unchecked.
	 */
	private final Map<Class<? extends Plugin<?>>, PluginRegistry<? extends Plugin<?>, ?>> registries;
	/**
	 * It holds no plugins, so casting it to any plugin type is harmless and every lookup on it
	 * returns an empty list.
	 */
	private final PluginRegistry<Plugin<Object>, Object> EMPTY_REGISTRY = SimplePluginRegistry.create();

	public PluginAccessImpl() {
		// With an empty map, every interface resolves to EMPTY_REGISTRY: multi-plugin calls do
		// nothing and single-plugin calls throw.
		this(Collections.emptyMap());
	}

	public PluginAccessImpl(Map<Class<? extends Plugin<?>>, PluginRegistry<? extends Plugin<?>, ?>> registries) {
		this.registries = registries;
	}

	@SuppressWarnings("unchecked")
	private <T extends Plugin<S>, S> PluginRegistry<T, S> getRegistry(Class<T> clazz) {
		PluginRegistry<? extends Plugin<?>, ?> result = registries.get(clazz);
		return result == null ? (PluginRegistry<T, S>) EMPTY_REGISTRY : (PluginRegistry<T, S>) result;
	}

	@Override
	public <T extends Plugin<S>, S> void callWithFilter(Class<T> interfaceType, S filter, Consumer<? super T> call) {
		// If nothing matches the filter, the list is empty and the callback is never invoked.
		List<T> plugins = getRegistry(interfaceType).getPluginsFor(filter);
		LOG.debug("Found plugins in registry for interface {} and filter {}: {}", interfaceType.getName(), filter, plugins);
		plugins.stream().forEach(call);
	}

	@Override
	public <T extends Plugin<S>, S, R, E extends Exception> R callWithFilterChecked(Class<T> interfaceType, S filter, CheckedFunction<? super T, R, E> call) throws E {
		T plugin = getSingleImpl(interfaceType, filter);
		LOG.debug("Found plugin in registry for interface {} and filter {}: {}", interfaceType.getName(), filter, plugin);
		return call.apply(plugin);
	}

	@Override
	public <T extends Plugin<S>, S, R> R callFunction(Class<T> interfaceType, S filter, Function<? super T, R> call) {
		T plugin = getSingleImpl(interfaceType, filter);
		LOG.debug("Found plugin in registry for interface {} and filter {}: {}", interfaceType.getName(), filter, plugin);
		return call.apply(plugin);
	}

	@Override
	public <T extends Plugin<S>, S> void callSingleConsumer(Class<T> interfaceType, S filter, Consumer<? super T> call) {
		T plugin = getSingleImpl(interfaceType, filter);
		LOG.debug("Found plugin in registry for plugin interface {} and filter {}: {}", interfaceType.getName(), filter, plugin);
		call.accept(plugin);
	}

	@Override
	public <T extends NonFilterPlugin> void callAll(Class<T> interfaceType, Consumer<? super T> call) {
		List<T> plugins = getRegistry(interfaceType).getPlugins();
		LOG.debug("Found plugins in registry for interface {}: {}", interfaceType.getName(), plugins);
		plugins.stream().forEach(call);
	}

	@Override
	public <T extends Plugin<S>, S, E extends Exception> void callAllChecked(Class<T> interfaceType, CheckedConsumer<? super T, E> call) throws E {
		List<T> plugins = getRegistry(interfaceType).getPlugins();
		LOG.debug("Found plugins in registry for interface {}: {}", interfaceType.getName(), plugins);
		// A plain loop is used because stream forEach cannot let the checked E escape; the first
		// exception stops the remaining plugins.
		for (T plugin : plugins) {
			call.accept(plugin);
		}
	}

	@Override
	public <T extends Plugin<S>, S> T getSingleImpl(Class<T> interfaceType, S filter) {
		List<T> plugins = getRegistry(interfaceType).getPluginsFor(filter);
		// Only a result of size exactly 1 succeeds; null, zero matches or, for example, two
		// matching plugins all throw NoUniquePluginImplementationFound.
		if (plugins == null) {
			throw new NoUniquePluginImplementationFound(interfaceType, filter);
		} else if (plugins.size() == 1) {
			return plugins.get(0);
		} else {
			throw new NoUniquePluginImplementationFound(interfaceType, filter);
		}
	}

	@Override
	public <T extends NonFilterPlugin, R> R callFunction(Class<T> interfaceType, Function<? super T, R> call) {
		// Non-filter plugins are looked up with a null filter, so the single result depends on how
		// each registered plugin's supports treats null.
		T plugin = getSingleImpl(interfaceType, null);
		LOG.debug("Found plugin in registry for interface {}: {}", interfaceType.getName(), plugin);
		return call.apply(plugin);
	}

}
