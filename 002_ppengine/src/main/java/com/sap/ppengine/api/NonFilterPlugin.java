package com.sap.ppengine.api;

import org.springframework.plugin.core.Plugin;

/**
 *  An interface that should be implemented by any Plugin interface used for SAP PP Engine extension.
 *
 *  The default behavior of {@link Plugin#supports(Object)} is overwritten by always returning true.
 *  That means that without specific configuration all implemented plugins of a certain interface
 *  are used that this interface extends NonFilterPlugin.
 *
 */
public interface NonFilterPlugin extends Plugin<Void> {

	@Override
	default boolean supports(Void delimiter) {
		return true;
	}
}
