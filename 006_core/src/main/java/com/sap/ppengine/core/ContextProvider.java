package com.sap.ppengine.core;

/**
 * Interface to provide threadLocalContext.
 * Using this interface will allow you to completely ignore parameter dependencies between calculation modules.
 *
 */
public interface ContextProvider {
	void init();

	/**
	 * Cleanup threadLocal context.<br>
	 * Should be called after transaction commit/rollback
	 */
	default void cleanUp() {
	}

	Context getContext();
}
