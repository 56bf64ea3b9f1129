package com.sap.ppengine.dataaccess.localdb;

import org.eclipse.persistence.platform.database.SQLServerPlatform;

/**
 * This database platform inherits from {@link SQLServerPlatform} and enables
 * national character varying types for character columns. This platform
 * should be used with PersistenceUnit property
 * <code>eclipselink.target-database</code>.
 */
public class SQLServerPlatformOPP extends SQLServerPlatform {

	private static final long serialVersionUID = 4532364501141337780L;

	public SQLServerPlatformOPP() {
		super();
		this.useNationalCharacterVarying = true;
	}
}
