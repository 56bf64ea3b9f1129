package com.sap.ppengine.dataaccess.common.util.impl;

import com.sap.ppengine.api.PluginAccess;
import com.sap.ppengine.api.PluginAccessImpl;
import com.sap.ppengine.core.Context;
import com.sap.ppengine.core.ContextParameters;
import com.sap.ppengine.core.ContextProvider;
import com.sap.ppengine.core.util.Stringifier;
import com.sap.ppengine.core.util.impl.DefaultStringifier;
import com.sap.ppengine.dataaccess.common.util.SelectionIntervalCreator;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

/**
 * Base class of the data access services. Gives access to the shared (transaction scoped) entity manager, the
 * context and its standard parameters (client, logical system, default business unit type), the plugins, the
 * stringifier used for trace output and the selection interval creator.
 */
public class PersistenceServiceImpl {

	private EntityManager entityManager;

	private ContextProvider contextProvider;

	private PluginAccess pluginAccess = new PluginAccessImpl();

	private Stringifier stringifier = new DefaultStringifier();

	private SelectionIntervalCreator selectionIntervalCreator = new DaySelectionIntervalCreatorImpl();

	/**
	 * @return the shared entity manager
	 */
	public EntityManager getEntityManager() {
		return entityManager;
	}

	/**
	 * Injected by Spring (<code>PersistenceAnnotationBeanPostProcessor</code>, e.g. via
	 * <code>&lt;context:annotation-config/&gt;</code>).
	 *
	 * @param entityManager
	 *            the shared entity manager
	 */
	@PersistenceContext
	public void setEntityManager(final EntityManager entityManager) {
		this.entityManager = entityManager;
	}

	/**
	 * @return the context of the current thread
	 */
	protected Context getContext() {
		return contextProvider.getContext();
	}

	public void setContextProvider(final ContextProvider contextProvider) {
		this.contextProvider = contextProvider;
	}

	/**
	 * @return the client (MANDT), context parameter {@link ContextParameters#SAP_CLIENT}
	 */
	protected String getClient() {
		return (String) getContext().getParameter(ContextParameters.SAP_CLIENT);
	}

	/**
	 * @return the logical system, context parameter {@link ContextParameters#SAP_LOGSYS}
	 */
	protected String getLogSys() {
		return (String) getContext().getParameter(ContextParameters.SAP_LOGSYS);
	}

	/**
	 * @return the default business unit type, context parameter {@link ContextParameters#SAP_BUTYPE}
	 */
	protected String getBusinessUnitType() {
		return (String) getContext().getParameter(ContextParameters.SAP_BUTYPE);
	}

	/**
	 * @return the plugin access; an empty {@link PluginAccessImpl} unless injected
	 */
	public PluginAccess getPluginAccess() {
		return pluginAccess;
	}

	public void setPluginAccess(final PluginAccess pluginAccess) {
		this.pluginAccess = pluginAccess;
	}

	/**
	 * @return the stringifier used for trace output; a {@link DefaultStringifier} unless injected
	 */
	public Stringifier getStringifier() {
		return stringifier;
	}

	public void setStringifier(final Stringifier stringifier) {
		this.stringifier = stringifier;
	}

	/**
	 * @return the creator of the selection intervals; a {@link DaySelectionIntervalCreatorImpl} unless injected
	 */
	public SelectionIntervalCreator getSelectionIntervalCreator() {
		return selectionIntervalCreator;
	}

	public void setSelectionIntervalCreator(final SelectionIntervalCreator selectionIntervalCreator) {
		this.selectionIntervalCreator = selectionIntervalCreator;
	}
}
