package com.sap.ppengine.core.spring.impl;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.context.ApplicationContextInitializer;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.support.AbstractApplicationContext;
import org.springframework.core.Ordered;

/**
 * class that can be used to make PPE modules known to spring and to register the created application context
 *
 */
public class ApplicationContextCreatingBeanImpl implements InitializingBean {

	private static final Logger LOG = LoggerFactory.getLogger(ApplicationContextCreatingBeanImpl.class);
	/**
	 * List of context initializers
	 */
	private List<ApplicationContextInitializer<ConfigurableApplicationContext>> contextInitializers = Collections.emptyList();

	/** Location pattern for module metadata files. */
	private String metadataResourcePattern = ApplicationContextProviderImpl.DEFAULT_METADATA_RESOURCE_PATTERN;

	/** Location pattern for module application context files. */
	private String springResourcePattern = ApplicationContextProviderImpl.DEFAULT_SPRING_RESOURCE_PATTERN;

	@Override
	public void afterPropertiesSet() {
		LOG.debug("Creating new PPE Application context......");
		AbstractApplicationContext context = new ModuleEnabledXmlApplicationContext(getMetadataResourcePattern(), getSpringResourcePattern());
		applyInitializers(context);
		LOG.debug("Refreshing application context...");
		context.refresh();
		LOG.debug("... now registering the context for later reuse");
		new ApplicationContextProviderImpl().registerContext(getMetadataResourcePattern(), getSpringResourcePattern(), context);
	}

	protected void applyInitializers(ConfigurableApplicationContext context) {
		List<? extends ApplicationContextInitializer<ConfigurableApplicationContext>> initializers = getContextInitializers();

		Collections.sort(initializers, (o1, o2) -> Integer.compare(o1 instanceof Ordered ? ((Ordered) o1).getOrder() : 0,
				o2 instanceof Ordered ? ((Ordered) o2).getOrder() : 0));

		for (ApplicationContextInitializer<ConfigurableApplicationContext> contextInitializer : initializers) {
			contextInitializer.initialize(context);
		}
	}

	/**
	 * @return resource pattern for the module files
	 */
	public String getMetadataResourcePattern() {
		return metadataResourcePattern;
	}

	/**
	 * Set the resource pattern for the module files
	 *
	 * @param metadataResourcePattern
	 *          the resource pattern for module metadata files
	 */
	public void setMetadataResourcePattern(String metadataResourcePattern) {
		this.metadataResourcePattern = metadataResourcePattern;
	}

	/**
	 * @return resource pattern for the module spring files
	 */
	public String getSpringResourcePattern() {
		return springResourcePattern;
	}

	/**
	 * Set the resource pattern for the module spring files
	 *
	 * @param springResourcePattern
	 *          the resource pattern for module spring files
	 */
	public void setSpringResourcePattern(String springResourcePattern) {
		this.springResourcePattern = springResourcePattern;
	}

	/**
	 * @return the contextInitializers
	 */
	public List<ApplicationContextInitializer<ConfigurableApplicationContext>> getContextInitializers() {
		return contextInitializers;
	}

	/**
	 * set the contextInitializers, which are applied to the created context before it is refreshed
	 *
	 * @param contextInitializers
	 *          the contextInitializers to set
	 */
	public void setContextInitializers(List<ApplicationContextInitializer<ConfigurableApplicationContext>> contextInitializers) {
		this.contextInitializers = contextInitializers;
	}
}
