package com.sap.ppengine.dataaccess.localdb;

import org.eclipse.persistence.platform.database.OraclePlatform;

/**
 * Oracle platform that uses national character varying types for character columns.
 */
public class OraclePlatformOPP extends OraclePlatform {

	private static final long serialVersionUID = 5630119295464822711L;

	public OraclePlatformOPP() {
		this.useNationalCharacterVarying = true;
	}

}
