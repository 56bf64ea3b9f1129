/*
 * At Spring bean initialization, checks whether the configured DataSource uses one of a
 * subclass-chosen set of JDBC drivers and, if so, hands over to the subclass to check the
 * EntityManagerFactory's platform setting. The driver is found by opening a connection, reading
 * its URL and asking DriverManager which registered driver accepts it. Both the DataSource and the
 * EntityManagerFactory must be set before afterPropertiesSet runs.
 */
package com.sap.ppengine.dataaccess.localdb;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.EntityManagerFactory;
import javax.sql.DataSource;

import org.apache.commons.lang3.StringUtils;
import org.eclipse.persistence.config.PersistenceUnitProperties;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;

public abstract class DatabasePlatformConsistencyChecks implements InitializingBean {

	private final static Logger LOG = LoggerFactory
			.getLogger(DatabasePlatformConsistencyChecks.class);
	private EntityManagerFactory entityManagerFactory;
	private DataSource dataSource;
	/**
	 * Filled by subclass constructors and matched against the driver's fully qualified class name
	 * by exact string equality.
	 */
	protected final Set<String> relevantDriverClassNames = new HashSet<String>();
	/**
	 * Only used in log messages.
	 */
	protected final String dbName;

	public DatabasePlatformConsistencyChecks(String dbName) {
		this.dbName = dbName;
	}

	public DataSource getDataSource() {
		return dataSource;
	}

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	public EntityManagerFactory getEntityManagerFactory() {
		return entityManagerFactory;
	}

	public void setEntityManagerFactory(EntityManagerFactory entityManagerFactory) {
		this.entityManagerFactory = entityManagerFactory;
	}

	protected String getDriverClassName() {
		String driverClassName = null;
		// Try-with-resources closes the connection; a null DataSource causes a
		// NullPointerException, which this catch does not handle.
		try (Connection c = getDataSource().getConnection()) {
			if (c != null) {
				String connUrl = c.getMetaData().getURL();
				LOG.debug("Determined DB connection URL: {}", connUrl);
				// Throws SQLException when no registered driver accepts the URL, which ends in a
				// null result.
				driverClassName = DriverManager.getDriver(connUrl).getClass()
						.getName();
			}
		} catch (SQLException e) {
			LOG.error("Could not determine JDBC driver class name", e);
			// Null tells isRelevantPlatform that the platform cannot be determined, so the checks
			// are skipped rather than failing startup.
			return null;
		}
		LOG.debug("Driver class name of DataSource is {}", driverClassName);
		return driverClassName;
	}

	/**
	 * Checks the used JDBC driver class for matching with the
	 * relevantDriverClassNames set. If driver class name is unset, false is
	 * returned.
	 * 
	 * @return true if a DataSource of the corresponding DB is used, false
	 *         otherwise.
	 */
	protected boolean isRelevantPlatform() {
		String driverClassName = getDriverClassName();

		if (StringUtils.isEmpty(driverClassName)) {
			LOG.warn("Driver class name is not set, not able to perform database specific consistency checks of configuration");
			return false;
		}

		if (!relevantDriverClassNames.contains(driverClassName)) {
			LOG.debug("No {} used, exiting", dbName);
			return false;
		}
		return true;
	}

	@Override
	public void afterPropertiesSet() throws Exception {
		// Unknown or non-matching drivers end initialization here, with only a log message.
		if (!isRelevantPlatform()) {
			return;
		}
		checkEmfDatabasePlatform();
	}

	protected abstract boolean checkEmfDatabasePlatform();

	/**
	 * Reads the eclipselink.target-database property from the properties of
	 * the EntityManagerFactory.
	 * 
	 * @return the target database set for JPA purposes
	 */
	protected Object getTargetDatabaseOfEmf() {
		// Yields null when the property was not set on the factory.
		Object targetDatabase = getEntityManagerFactory().getProperties()
				.get(PersistenceUnitProperties.TARGET_DATABASE);
		LOG.debug("Target database set for EntityManagerFactory: {}",
				targetDatabase);
		return targetDatabase;

	}
}
