/*
 * SQL Server variant of the platform check: it registers the Microsoft JDBC driver as the one to
 * match and, when that driver is used, requires the EntityManagerFactory's target database to be
 * SQLServerPlatformOPP's class name.
 */
package com.sap.ppengine.dataaccess.localdb;

import org.eclipse.persistence.config.PersistenceUnitProperties;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SqlServerPlatformConsistencyChecks extends
		DatabasePlatformConsistencyChecks {
	private final static Logger LOG = LoggerFactory
			.getLogger(SqlServerPlatformConsistencyChecks.class);

	public SqlServerPlatformConsistencyChecks() {
		super("MS SQL Server");
		this.relevantDriverClassNames
				.add("com.microsoft.sqlserver.jdbc.SQLServerDriver");
	}

	@Override
	protected boolean checkEmfDatabasePlatform() {
		String targetDatabase = SQLServerPlatformOPP.class.getName();
		// Comparing from the String side means a null or non-String property value counts as a
		// mismatch.
		if (!targetDatabase.equals(getTargetDatabaseOfEmf())) {
			LOG.error(
					"Using MS SQL Server database, but Eclipselink JPA property {} is not set to {}. This may lead to incorrect database column definitions for character like types.",
					PersistenceUnitProperties.TARGET_DATABASE, targetDatabase);
			return false;
		}
		return true;
	}

}
