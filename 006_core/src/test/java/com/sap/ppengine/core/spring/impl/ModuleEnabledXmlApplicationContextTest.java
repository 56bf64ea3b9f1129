/*
 * Checks module loading in the module-aware Spring XML context. Modules found on the classpath
 * load in dependency order, and a later module's bean replaces an earlier one of the same name. A
 * missing dependency makes refresh throw ModuleImportException. Two threads asking at once get the
 * same context. The default program context yields a context provider whose contexts carry preset
 * parameters that the shared FeatureCheck plugin reads.
 */
package com.sap.ppengine.core.spring.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sap.ppengine.api.PluginAccess;
import com.sap.ppengine.api.plugin.FeatureCheck;
import com.sap.ppengine.core.Context;
import com.sap.ppengine.core.ContextParameters;
import com.sap.ppengine.core.ContextProvider;
import com.sap.ppengine.core.ModuleImportException;
import com.sap.ppengine.core.module.Module;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

import org.junit.Test;
import org.springframework.context.ApplicationContext;

public class ModuleEnabledXmlApplicationContextTest {

	@Test
	public void modulesLoadInDependencyOrder() {
		// Try-with-resources closes the context even when an assertion fails.
		try (ModuleEnabledXmlApplicationContext context = new ModuleEnabledXmlApplicationContext(
				"classpath*:META-INF/ppetest/**/*-ppetest-module-metadata.xml", "classpath*:META-INF/ppetest/**/*-ppetest-module-spring.xml")) {
			// The tests read the module list and the beans only after refresh.
			context.refresh();
			// Module::getName returns an object whose own getName gives the text, hence the two
			// map steps; the list's toString gives the bracketed form.
			assertEquals("[core, client, ext]",
					context.getContainedModules().stream().map(Module::getName).map(n -> n.getName()).collect(Collectors.toList()).toString());
			// the later module redefines the bean of the earlier one
			assertEquals("ext", context.getBean("greeting"));
			// A bean defined only by client stays visible after ext loads, so a redefinition
			// replaces single beans, not whole modules.
			assertEquals("client", context.getBean("clientBean"));
		}
	}

	@Test
	public void missingDependencyFails() {
		try (ModuleEnabledXmlApplicationContext context = new ModuleEnabledXmlApplicationContext(
				"classpath*:META-INF/ppetestmissing/**/*-ppetest-module-metadata.xml", "classpath*:META-INF/ppetestmissing/**/*-ppetest-module-spring.xml")) {
			context.refresh();
			// Refresh must throw; reaching fail means the missing dependency was accepted.
			fail("module with a missing dependency was loaded");
		} catch (final ModuleImportException e) {
			// The message is also passed as the assertion text, so a failure shows it; it must
			// contain the word absent.
			assertTrue(e.getMessage(), e.getMessage().contains("absent"));
		}
	}

	@Test
	public void contextAskedForByTwoThreadsAtOnceIsCreatedOnce() throws Exception {
		final CyclicBarrier together = new CyclicBarrier(2);
		final Callable<ApplicationContext> getContext = () -> {
			// Both tasks wait here until each has started, so their getContext calls overlap
			// instead of running one after the other.
			together.await();
			// Each task uses a fresh provider instance, so identical results show that the context
			// is shared beyond one provider.
			return new ApplicationContextProviderImpl().getContext("classpath*:META-INF/ppetest/**/*-ppetest-module-metadata.xml",
					"classpath*:META-INF/ppetest/**/*-ppetest-module-spring.xml");
		};
		final ExecutorService threads = Executors.newFixedThreadPool(2);
		try {
			final Future<ApplicationContext> first = threads.submit(getContext);
			final Future<ApplicationContext> second = threads.submit(getContext);
			// Each get blocks until its task ends and rethrows a task failure wrapped in
			// ExecutionException.
			assertSame(first.get(), second.get());
		} finally {
			// Shutdown lets the pool's threads end even when an assertion fails.
			threads.shutdown();
		}
	}

	@Test
	public void programContextStartsEveryContextWithTheSettings() {
		final ApplicationContext modules = new ApplicationContextProviderImpl().getContext();
		final ContextProvider provider = modules.getBean("sapContextProvider", ContextProvider.class);
		// Init comes before getContext, and cleanUp in the finally block pairs with it.
		provider.init();
		try {
			final Context context = provider.getContext();
			assertEquals("100", context.getParameter(ContextParameters.SAP_CLIENT));
			assertEquals("ERPCLNT100", context.getParameter(ContextParameters.SAP_LOGSYS));
			assertEquals("RetailStore", context.getParameter(ContextParameters.SAP_BUTYPE));
			// The engine configuration parameter is a map whose allowZeroRebate entry is the
			// string false.
			assertEquals("false", ((Map<?, ?>) context.getParameter(ContextParameters.SAP_CALCENGINE_CONFIG)).get("allowZeroRebate"));
			// the one FeatureCheck plugin is found through the shared plugin access
			final PluginAccess plugins = modules.getBean("sapPluginAccess", PluginAccess.class);
			// callFunction runs the lambda on the plugin and returns its result.
			assertFalse(plugins.callFunction(FeatureCheck.class, c -> c.isMerchandiseSetEnabled(context)));
			// a configuration without the feature keys turns both features off
			context.setParameter(ContextParameters.SAP_CALCENGINE_CONFIG, Collections.emptyMap());
			// The parameter is replaced on the live context; the || is false only if both checks
			// report false.
			assertFalse(plugins.callFunction(FeatureCheck.class, c -> c.isMerchandiseSetEnabled(context) || c.isAllowZeroRebateEnabled(context)));
		} finally {
			provider.cleanUp();
		}
	}
}
