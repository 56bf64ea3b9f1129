/*
 * Contract for reading a collection of Spring resources and returning the Module objects built
 * from them as a list.
 */
package com.sap.ppengine.core.spring;

import com.sap.ppengine.core.module.Module;

import java.util.Collection;
import java.util.List;

import org.springframework.core.io.Resource;

public interface ModuleUnmarshaller {
	List<Module> unmarshallModules(Collection<Resource> resources);
}
