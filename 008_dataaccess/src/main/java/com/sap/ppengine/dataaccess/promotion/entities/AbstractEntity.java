package com.sap.ppengine.dataaccess.promotion.entities;

import java.util.Collections;
import java.util.Map;

/**
 * Basic interface for all promotion entities.
 **/
public interface AbstractEntity {
    /**
     * Returns generic of entity by name.
     *
     * @param name attribute name
     * @param <T>  generic type of entity
     * @return entity attribute
     */
    <T> T get(String name);

    /**
     * Returns key that uniquely identifies instance of entity. Key implementation depends on business entity
     *
     * @return key
     */
    Object getKey();

    /**
     * Returns map of extensions. Extensions are custom fields defined by Promotion Extraction Framework that are not
     * defined by data model. In general extensions are nullable. Default interface implementation returns immutable
     * empty map.
     *
     * @return immutable map of extensions ({@link Collections#emptyMap()} in case of empty extension list)
     */
    default Map<String, ?> getExtensions() {
        return Collections.emptyMap();
    }
}
