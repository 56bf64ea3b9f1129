/*
 * Checks against the H2 schema that the context's RemoveForeignKeyImpl runs a DROP CONSTRAINT only
 * when it targets the eligibility table. A drop for another table is reported as not run and its
 * constraint stays. The eligibility drop is reported as run and its constraint is gone.
 */
package com.sap.ppengine.dataaccess.localdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sap.ppengine.core.spring.impl.ApplicationContextProviderImpl;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.context.ApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The foreign key removal of the module context on the H2 schema that EclipseLink created (eligibility table
 * SAPPSELIGIBILITY).
 */
public class RemoveForeignKeyImplTest {

	@Test
	public void onlyADropOfAForeignKeyOfTheEligibilityTableIsRun() {
		final ApplicationContext modules = new ApplicationContextProviderImpl().getContext();
		final RemoveForeignKeyImpl removeForeignKey = modules.getBean(RemoveForeignKeyImpl.class);
		final JdbcTemplate db = new JdbcTemplate(modules.getBean("sapDataSource", DataSource.class));
		// Counts constraints of one name, so 1 means the constraint still exists and 0 means it
		// was dropped.
		final String countQuery = "SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLE_CONSTRAINTS WHERE CONSTRAINT_NAME = ?";
		try {
			removeForeignKey.setQueryString("ALTER TABLE \"/ROP/PROMO_BU\" DROP CONSTRAINT \"FK_/ROP/PROMO_BU_MANDT\"");
			assertFalse(removeForeignKey.executeInitializationQuery());
			assertEquals(Integer.valueOf(1), db.queryForObject(countQuery, Integer.class, "FK_/ROP/PROMO_BU_MANDT"));

			removeForeignKey.setQueryString("ALTER TABLE SAPPSELIGIBILITY DROP CONSTRAINT FK_SAPPSELIGIBILITY_MANDT");
			assertTrue(removeForeignKey.executeInitializationQuery());
			assertEquals(Integer.valueOf(0), db.queryForObject(countQuery, Integer.class, "FK_SAPPSELIGIBILITY_MANDT"));
		} finally {
			// Clears the query string so the bean from the context does not keep this test's
			// statement, even when an assertion fails.
			removeForeignKey.setQueryString("");
		}
	}
}
