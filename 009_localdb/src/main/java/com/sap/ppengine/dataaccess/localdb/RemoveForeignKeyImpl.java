package com.sap.ppengine.dataaccess.localdb;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.PersistenceException;
import javax.persistence.Query;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.transaction.annotation.Transactional;

/**
 * Executes optional script to delete foreign key dependencies of {@code SAPPSELIGIBILITY} to reassign eligibilities from parent eligibilities to non optimized eligibilities.
 */
public class RemoveForeignKeyImpl {

	private static final Logger LOG = LoggerFactory.getLogger(RemoveForeignKeyImpl.class);

	protected EntityManager entityManager;

	protected String queryString;

	protected RemoveForeignKeyImpl self;

	/**
	 * Tries to remove the foreign key constraint of SAPPSELIGIBILITY with the configured query.<br>
	 * Errors, e.g. if the constraint was already removed before, are only logged.
	 */
	public void afterPropertiesSet() {
		if (StringUtils.isEmpty(getQueryString())) {
			LOG.warn("No query for removal of foreign key constraint for parent eligibilities specified - see note #2430371");
			return;
		}

		try {
			// call through the self reference so that the transactional proxy is used
			if (getSelf().executeInitializationQuery()) {
				LOG.info("Foreign key constraint successfully removed");
			}
		} catch (PersistenceException e) {
			LOG.warn("Could not remove foreign key constraint - maybe already deleted? - See {}", e.getMessage());

			LOG.debug("Full exception:", e);
		}
	}

	/**
	 * Executes {@code #queryString} as native update if it is an accepted drop statement.
	 *
	 * @return {@code true} if executed
	 */
	@Transactional
	public boolean executeInitializationQuery() {
		if (!isExecutableQuery()) {
			return false;
		}

		EntityManager em = getEntityManager();
		Query query = em.createNativeQuery(getQueryString());
		query.executeUpdate();

		return true;
	}

	/**
	 * Checks if the query matches the formatting rules for dropping a foreign key of the {@code SAPPSELIGIBILITY} table.
	 */
	protected boolean isExecutableQuery() {
		return getQueryString().toUpperCase()
				.matches("^ALTER TABLE [\"`]?[\\w#]*?[\"`]?\\.?[\"`]?SAPPSELIGIBILITY[\"`]? DROP (CONSTRAINT|FOREIGN KEY) [\"`]?\\w+?[\"`]?$");
	}

	@PersistenceContext
	public void setEntityManager(EntityManager entityManager) {
		this.entityManager = entityManager;
	}

	/**
	 * @param queryString
	 *            complete drop statement
	 */
	public void setQueryString(String queryString) {
		this.queryString = queryString;
	}

	@Required
	public void setSelf(RemoveForeignKeyImpl me) {
		this.self = me;
	}

	public EntityManager getEntityManager() {
		return entityManager;
	}

	public String getQueryString() {
		return queryString;
	}

	public RemoveForeignKeyImpl getSelf() {
		return self;
	}

}
