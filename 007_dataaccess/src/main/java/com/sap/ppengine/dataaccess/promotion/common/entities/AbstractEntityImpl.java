/*
 * Base mapped superclass for the promotion entities. Equality and hash codes go through one shared
 * helper fetched lazily from a provider. A transient map holds extension attributes, which
 * EclipseLink reads and writes through the get and set virtual access methods. Subclasses supply
 * the key.
 */
package com.sap.ppengine.dataaccess.promotion.common.entities;

import com.sap.ppengine.core.EqualsHashCodeHelper;
import com.sap.ppengine.dataaccess.common.util.impl.EqualsHashCodeHelperProvider;
import com.sap.ppengine.dataaccess.promotion.entities.AbstractEntity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.MappedSuperclass;
import javax.persistence.Transient;

import org.eclipse.persistence.annotations.ChangeTracking;
import org.eclipse.persistence.annotations.ChangeTrackingType;
import org.eclipse.persistence.annotations.VirtualAccessMethods;

@MappedSuperclass
@ChangeTracking(ChangeTrackingType.DEFERRED)
@VirtualAccessMethods
public abstract class AbstractEntityImpl implements AbstractEntity {
	/** eclipselink virtual access, will not be persisted */
    @Transient
	private Map<String, Object> extensions;
	
	@Transient
    private static EqualsHashCodeHelper<AbstractEntityImpl> equalsHashCodeHelper;
   
    @Override
    public abstract Object getKey();
    
    @Override
    public boolean equals(final Object obj) {
        return getEqualsHashCodeHelper().isEqual(this, obj);
    }

    @Override
    public int hashCode() {
        return getEqualsHashCodeHelper().hashCodeOf(this);
    }

    /**
     * @return super.hashCode(), bypassing the helper based {@link #hashCode()}
     */
    public int superHashCode() {
        // Returns Object's identity-based hash, because the direct superclass here is Object.
        return super.hashCode();
    }

    protected static EqualsHashCodeHelper<AbstractEntityImpl> getEqualsHashCodeHelper() {
        if (equalsHashCodeHelper == null) {
            equalsHashCodeHelper = EqualsHashCodeHelperProvider.getHelper();
        }
        return equalsHashCodeHelper;
    }
    
    @SuppressWarnings("unchecked")
    public <T> T get(String name) {
		// Returns null both for an absent name and while no extension map exists. The cast is
		// unchecked, so a wrong T fails only where the caller uses the result.
		return extensions == null ? null : (T) extensions.get(name);
	}
	
	public void set(String name, Object value) {
		if(extensions == null) {
			extensions = new HashMap<>();
		}
		extensions.put(name, value);
	}

	public Map<String, Object> getExtensions() {
		// Never returns null. Callers get a read-only view of the live map or an empty map, so
		// changes must go through set or setExtensions.
		return extensions != null ? Collections.unmodifiableMap(extensions) : Collections.emptyMap();
	}
	
	public void setExtensions(Map<String, Object> ext) {
		extensions = ext;
	}
}
