/*
 * Mapped superclass that adds a CHANGED_ON timestamp column and gathers an entity's change-aware
 * sub entities into a list of pairs of entity class and collection. The base list is built from
 * the extension values, and subclasses append their own mapped child collections to it.
 */
package com.sap.ppengine.dataaccess.promotion.common.entities;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

import org.apache.commons.lang3.tuple.Pair;

/**
 * MappedSuperclass for entities that track if they have been changed.
 *
 */
@MappedSuperclass
public abstract class ChangeAwareEntity extends AbstractEntityImpl {


	/**
	 * Timestamp of the last change.
	 */
	@Column(name = "CHANGED_ON")
	private Timestamp changedOn;
	
	/**
	 * @return the changedOn
	 */
	public Timestamp getChangedOn() {
		return changedOn;
	}
	/**
	 * @param changedOn the changedOn to set
	 */
	public void setChangedOn(final Timestamp changedOn) {
		this.changedOn = changedOn;
	}

	public List<Pair<Class<? extends ChangeAwareEntity>, Collection<? extends ChangeAwareEntity>>> getSubEntityCollections() {
		// Starts as a mutable, empty ArrayList so overriding subclasses can add pairs to the
		// returned list.
		final List<Pair<Class<? extends ChangeAwareEntity>, Collection<? extends ChangeAwareEntity>>> result = new ArrayList<Pair<Class<? extends ChangeAwareEntity>, Collection<? extends ChangeAwareEntity>>>(0);
		if(getExtensions() != null) {
			Collection<Object> extensionValues = getExtensions().values();
			if(extensionValues != null) {
				addChangeAwareEntities(extensionValues, result);
				
			}
		}
		return result;
	}

	private void addChangeAwareEntities(Collection<Object> extensionValues, final List<Pair<Class<? extends ChangeAwareEntity>, Collection<? extends ChangeAwareEntity>>> result) {
		for(Object value : extensionValues) {
			addChangeAwareEntity(result, value);
		}
	}

	@SuppressWarnings("unchecked")
	private void addChangeAwareEntity(final List<Pair<Class<? extends ChangeAwareEntity>, Collection<? extends ChangeAwareEntity>>> result, Object value) {
		// Example: extensions {a: entity X, b: list [Y1, Y2], c: text} yield two pairs, (class of
		// X, [X]) and (class of Y1, [Y1, Y2]); the text value is skipped.
		if(value instanceof ChangeAwareEntity) {
			final ChangeAwareEntity changeAwareValue = (ChangeAwareEntity)value;
			// A single entity is wrapped in a one-element list so every pair carries a collection.
			result.add(Pair.<Class<? extends ChangeAwareEntity>, Collection<? extends ChangeAwareEntity>> of(changeAwareValue.getClass(), Collections.singletonList(changeAwareValue)));
		} else if(value instanceof Collection) {
			final Collection<?> valueCollection = (Collection<?>)value;
			final Iterator<?> iterator = valueCollection.iterator();
			// the type of the first entry decides about the whole collection
			if(iterator.hasNext()) {
				final Object entry = iterator.next();
				// An empty collection, or one whose first entry is not change-aware, adds nothing.
				// Later entries are never type-checked, so the whole collection is passed on under
				// an unchecked cast.
				if(entry instanceof ChangeAwareEntity) {
					final ChangeAwareEntity changeAwareEntry = (ChangeAwareEntity)entry;
					result.add(Pair.<Class<? extends ChangeAwareEntity>, Collection<? extends ChangeAwareEntity>> of(changeAwareEntry.getClass(), (Collection<? extends ChangeAwareEntity>) valueCollection));
				}
			}
		}
	}

}
