/*
 * Reads module configuration resources as XML into Module objects with JAXB, one resource at a
 * time in the order given, and attaches each source resource to its Module. Read and parse
 * failures surface as ModuleImportException. Each stream is closed whether or not parsing
 * succeeded.
 */
package com.sap.ppengine.core.spring.impl;

import com.sap.ppengine.core.ModuleImportException;
import com.sap.ppengine.core.module.Dependencies;
import com.sap.ppengine.core.module.Module;
import com.sap.ppengine.core.module.ModuleName;
import com.sap.ppengine.core.spring.ModuleUnmarshaller;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.xml.transform.stream.StreamSource;

import org.springframework.core.io.Resource;
import org.springframework.oxm.UnmarshallingFailureException;
import org.springframework.oxm.jaxb.Jaxb2Marshaller;

/**
 * Unmarshaller class for Modules
 *
 */
public class ModuleUnmarshallerImpl implements ModuleUnmarshaller {

	/*
	 * (non-Javadoc)
	 *
	 * @see com.sap.ppengine.core.spring.ModuleUnmarshaller#unmarshallModules(java.util.Collection )
	 */
	@Override
	public List<Module> unmarshallModules(Collection<Resource> resources) {
		// The first resource that fails aborts the whole call, so no partial list is returned.
		List<Module> modules = new ArrayList<Module>(resources.size());
		for (Resource resource : resources) {
			modules.add(unmarshalModule(resource));
		}
		return modules;
	}

	/**
	 * Unmarshals a module
	 *
	 * @param resource
	 * @return
	 */
	protected Module unmarshalModule(Resource resource) throws ModuleImportException {
		// A new marshaller is built for each resource, so no JAXB state is shared between
		// resources.
		Jaxb2Marshaller jaxb2Marshaller = new Jaxb2Marshaller();
		// Keeps the parser from resolving external entities declared in the XML.
		jaxb2Marshaller.setProcessExternalEntities(false);
		jaxb2Marshaller.setClassesToBeBound(Module.class, Dependencies.class, ModuleName.class);
		InputStream inputStream = null;
		Module module = null;
		try {
			inputStream = resource.getInputStream();
			module = (Module) jaxb2Marshaller.unmarshal(new StreamSource(inputStream));
			module.setResource(resource);
		} catch (UnmarshallingFailureException e) {
			throw new ModuleImportException("Error unmarshalling module configuration file " + resource.getFilename(), e);
		} catch (IOException e) {
			throw new ModuleImportException("Error loading module configuration file ", e);
		} finally {
			// Runs after both success and failure, and a failure to close also becomes a
			// ModuleImportException.
			closeInputStream(inputStream);
		}
		return module;
	}

	/**
	 * Null means the stream was never opened, for example because getInputStream() threw, so there
	 * is nothing to close.
	 */
	protected void closeInputStream(InputStream inputStream) throws ModuleImportException {
		if (inputStream != null) {
			try {
				inputStream.close();
			} catch (IOException e) {
				throw new ModuleImportException("Error loading module configuration file ", e);
			}

		}
	}
}
