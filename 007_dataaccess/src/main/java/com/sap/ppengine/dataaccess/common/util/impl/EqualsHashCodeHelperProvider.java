package com.sap.ppengine.dataaccess.common.util.impl;

import com.sap.ppengine.core.EqualsHashCodeHelper;
import com.sap.ppengine.dataaccess.promotion.common.entities.AbstractEntityImpl;

/**
 * Provides the {@link EqualsHashCodeHelper} used by the entities: two entities are equal if they have the same class
 * and equal keys. As long as the key of an entity is null, the entity is only equal to itself (object identity).
 */
public final class EqualsHashCodeHelperProvider {

	private static final EqualsHashCodeHelper<AbstractEntityImpl> HELPER = new KeyBasedEqualsHashCodeHelper();

	private EqualsHashCodeHelperProvider() {
	}

	/**
	 * @return the helper for the entities
	 */
	public static EqualsHashCodeHelper<AbstractEntityImpl> getHelper() {
		return HELPER;
	}

	/**
	 * Entity identity by class and key; object identity while the key is null.
	 */
	protected static class KeyBasedEqualsHashCodeHelper implements EqualsHashCodeHelper<AbstractEntityImpl> {

		@Override
		public boolean isEqual(final AbstractEntityImpl x, final Object y) {
			if (x == y) {
				return true;
			}
			if (y == null || x.getClass() != y.getClass()) {
				return false;
			}
			Object key = x.getKey();
			return key != null && key.equals(((AbstractEntityImpl) y).getKey());
		}

		@Override
		public int hashCodeOf(final AbstractEntityImpl obj) {
			Object key = obj.getKey();
			return key == null ? obj.superHashCode() : key.hashCode();
		}
	}
}
