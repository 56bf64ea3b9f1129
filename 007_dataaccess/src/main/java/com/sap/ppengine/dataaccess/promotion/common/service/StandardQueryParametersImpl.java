/*
 * Bundles five query filter values (business unit id and type code, a validity timestamp, a status
 * code and a line-item flag) into a value object whose fields are final and set once by the
 * constructor. equals and hashCode both use all five fields and treat null as a value of its own,
 * so instances built from equal inputs match and hash alike and can serve as keys in hash-based
 * collections.
 */
package com.sap.ppengine.dataaccess.promotion.common.service;

import java.sql.Timestamp;

public class StandardQueryParametersImpl {
	public final String businessUnitId;
	public final String businessUnitTypeCode;
	public final Timestamp validForDate;
	public final boolean lineItemMode;
	public final String statusCode;

	/**
	 * Parameter order differs from field order: statusCode comes before lineItemMode, so
	 * positional callers must follow this signature.
	 */
	public StandardQueryParametersImpl(String businessUnitId, String businessUnitTypeCode, Timestamp validForDate,
			String statusCode, boolean lineItemMode) {
		this.businessUnitId = businessUnitId;
		this.businessUnitTypeCode = businessUnitTypeCode;
		this.validForDate = validForDate;
		this.statusCode = statusCode;
		this.lineItemMode = lineItemMode;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((businessUnitId == null) ? 0 : businessUnitId.hashCode());
		result = prime * result + ((businessUnitTypeCode == null) ? 0 : businessUnitTypeCode.hashCode());
		// The constants 1231 and 1237 are the ones Boolean.hashCode uses, so true and false hash
		// differently.
		result = prime * result + (lineItemMode ? 1231 : 1237);
		result = prime * result + ((statusCode == null) ? 0 : statusCode.hashCode());
		result = prime * result + ((validForDate == null) ? 0 : validForDate.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing exact classes rather than using instanceof means a subclass instance never
		// equals a base instance, which keeps equals symmetric.
		if (getClass() != obj.getClass())
			return false;
		StandardQueryParametersImpl other = (StandardQueryParametersImpl) obj;
		if (businessUnitId == null) {
			if (other.businessUnitId != null)
				return false;
		} else if (!businessUnitId.equals(other.businessUnitId))
			return false;
		if (businessUnitTypeCode == null) {
			if (other.businessUnitTypeCode != null)
				return false;
		} else if (!businessUnitTypeCode.equals(other.businessUnitTypeCode))
			return false;
		if (lineItemMode != other.lineItemMode)
			return false;
		if (statusCode == null) {
			if (other.statusCode != null)
				return false;
		} else if (!statusCode.equals(other.statusCode))
			return false;
		// Timestamp.equals also compares nanoseconds, so dates that differ only below the
		// millisecond are unequal.
		if (validForDate == null) {
			if (other.validForDate != null)
				return false;
		} else if (!validForDate.equals(other.validForDate))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "StandardQueryParameters [businessUnitId=" + businessUnitId + ", businessUnitTypeCode="
				+ businessUnitTypeCode + ", validForDate=" + validForDate + ", lineItemMode=" + lineItemMode
				+ ", statusCode=" + statusCode + "]";
	}
}
