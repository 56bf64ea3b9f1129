package com.sap.ppengine.core;

import org.springframework.core.Ordered;

/**
 * Interface should be implemented by class that intends to participate in threadLocal context initialization
 *
 */
public interface ContextInitializer extends Ordered {
	void initialize(Context context);
}
