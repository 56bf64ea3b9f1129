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
import org.springframework.beans.factory.annotation.Required;

/**
 * Checks for consistency of Oracle JDBC driver and correctly specified database platform for EclipseLink integration.
 */
public class OraclePlatformConsistencyChecks implements InitializingBean {

	private static final Logger LOG = LoggerFactory.getLogger(OraclePlatformConsistencyChecks.class);

	/** For reading the JPA properties */
	private EntityManagerFactory entityManagerFactory;
	/** To access DB connection */
	private DataSource dataSource;

	public DataSource getDataSource() {
		return dataSource;
	}

	@Required
	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	/** Class names of relevant Oracle driver implementations */
	protected final Set<String> relevantDriverClassNames = new HashSet<String>();

	public EntityManagerFactory getEntityManagerFactory() {
		return entityManagerFactory;
	}

	@Required
	public void setEntityManagerFactory(EntityManagerFactory entityManagerFactory) {
		this.entityManagerFactory = entityManagerFactory;
	}

	public OraclePlatformConsistencyChecks() {
		// Both class names are listed so either registered driver counts as Oracle.
		relevantDriverClassNames.add("oracle.jdbc.driver.OracleDriver");
		relevantDriverClassNames.add("oracle.jdbc.OracleDriver");
	}

	/** Performs the checks if an Oracle database is used. */
	@Override
	public void afterPropertiesSet() throws Exception {
		if (!isOraclePlatform()) {
			return;
		}

		// The result is ignored, so a mismatch is only logged and bean initialization still
		// succeeds.
		checkEmfDatabasePlatform();
	}

	/**
	 * Check whether JPA property {@code eclipselink.target-database} is set correctly to {@link OraclePlatformOPP}
	 */
	protected boolean checkEmfDatabasePlatform() {
		Object targetDatabase = getEntityManagerFactory().getProperties().get(PersistenceUnitProperties.TARGET_DATABASE);
		LOG.debug("Target database set for EntityManagerFactory: {}", targetDatabase);

		String sapOraclePlatform = OraclePlatformOPP.class.getName();
		// Only the exact fully qualified class name as a String matches; an unset property or a
		// value of another type fails.
		if (!sapOraclePlatform.equals(targetDatabase)) {
			LOG.error("Using Oracle database, but Eclipselink JPA property {} is not set to {}. This may lead to incorrect database column definitions for character like types.", PersistenceUnitProperties.TARGET_DATABASE,
					sapOraclePlatform);

			return false;
		}

		return true;
	}

	/**
	 * Checks whether the JDBC driver of the data source is one of the known Oracle drivers.
	 *
	 * @return <code>true</code> if DB platform is <code>Oracle</code>
	 */
	protected boolean isOraclePlatform() {
		String driverClassName = null;
		try {
			// The connection is only borrowed to read the URL and is closed by try-with-resources.
			try (Connection connection = getDataSource().getConnection()) {
				if (connection != null) {
					String url = connection.getMetaData().getURL();

					LOG.debug("Determined DB connection URL: {}", url);
					// Resolves the driver that DriverManager has registered for the URL, which
					// need not be the DataSource's own driver object. If no registered driver
					// accepts the URL, an SQLException is thrown and the check is skipped.
					driverClassName = DriverManager.getDriver(url).getClass().getName();
				}
			}
		} catch (SQLException e) {
			LOG.error("Could not determine JDBC driver class name", e);
			return false;
		}

		LOG.debug("Driver class name of DataSource is {}", driverClassName);
		// Also covers a null connection, which leaves the name null.
		if (StringUtils.isEmpty(driverClassName)) {
			LOG.warn("Driver class name is not set, not able to perform database specific consistency checks of configuration");
			return false;
		}

		if (!relevantDriverClassNames.contains(driverClassName)) {
			LOG.debug("No Oracle DB used, exiting");
			return false;
		}

		return true;
	}

}
