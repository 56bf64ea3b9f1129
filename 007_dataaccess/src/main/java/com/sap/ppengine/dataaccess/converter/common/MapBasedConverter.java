/*
 * Two-way lookup converter: subclasses supply a logger, and setDbToEntity installs the
 * database-to-entity map and derives the reverse map from it. Both convert methods pass null
 * through unchanged. A value missing from their map yields null and an error log. setDbToEntity
 * must run before either convert call.
 */
package com.sap.ppengine.dataaccess.converter.common;

import java.util.HashMap;
import java.util.Map;

import javax.persistence.AttributeConverter;

import org.slf4j.Logger;

public abstract class MapBasedConverter<E, D> implements AttributeConverter<E, D> {

	Map<E, D> entityToDb;
	Map<D, E> dbToEntity;

	@Override
	public D convertToDatabaseColumn(E attribute) {
		if (attribute != null) {
			D result = entityToDb.get(attribute);

			if (result == null) {
				getLogger().error("Could not convert entity field value {} to database field value", attribute);
			} else {
				getLogger().trace("Mapping entity field value {} to db field value {} ", attribute, result);
			}

			return result;
		} else {
			return null;
		}
	}

	@Override
	public E convertToEntityAttribute(D dbData) {
		if (dbData != null) {
			E result = dbToEntity.get(dbData);

			if (result == null) {
				getLogger().error("Could not convert database field value {} to entity field value", dbData);
			} else {
				getLogger().trace("Mapping db field value {} to entity field value {}", dbData, result);
			}

			return result;
		} else {
			return null;
		}
	}

	protected abstract Logger getLogger();

	/**
	 * Building the reverse map rejects two database values that share one entity value;
	 * {"A"->"x","B"->"x"} throws once both entries are seen. The passed map is kept as is, and
	 * after a throw the fields hold it plus a partly built reverse map.
	 */
	public void setDbToEntity(Map<D, E> map) {
		getLogger().debug("Setting entityToDb map, size={}", map.size());
		dbToEntity = map;
		entityToDb = new HashMap<>(map.size());

		for (Map.Entry<D, E> entry : map.entrySet()) {
			if ((entityToDb.put(entry.getValue(), entry.getKey()) != null)) {
				throw new IllegalArgumentException(getClass().getName() + ": Mapping for dbValue " + entry.getKey() + " not unique");
			}
		}
	}
}
