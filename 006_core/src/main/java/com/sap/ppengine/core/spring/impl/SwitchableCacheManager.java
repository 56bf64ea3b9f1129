/*
 * The constructor flag fixes for the object's lifetime whether calls run through the inherited
 * SimpleCacheManager or go to a NoOpCacheManager. When caching is off, configured caches are
 * dropped and the superclass initialisation in afterPropertiesSet is skipped.
 */
package com.sap.ppengine.core.spring.impl;

import java.util.Collection;

import org.springframework.cache.Cache;
import org.springframework.cache.CacheManager;
import org.springframework.cache.support.NoOpCacheManager;
import org.springframework.cache.support.SimpleCacheManager;

/** 
 * Cache manager which is either a regular cache manager (configured in spring),
 * or a dummy cache manager which does not do any caching.
 * 
 *
 */
public class SwitchableCacheManager extends SimpleCacheManager {

    final CacheManager theManager;
    
    public SwitchableCacheManager(boolean doCaching) {
        // theManager == this marks caching mode; each override below tests that identity instead
        // of keeping the flag.
        this.theManager = (doCaching) ? this : new NoOpCacheManager();
    }

    @Override
    public void setCaches(Collection<? extends Cache> caches) {
        // Dropping the caches when disabled keeps them out of the superclass, so none of them is
        // ever handed out.
        if (theManager == this) {
            super.setCaches(caches);
        }
    }

    @Override
    public Cache getCache(String name) {
        // With caching off, callers still get a Cache for any name, but it stores nothing.
        return (theManager == this) ? super.getCache(name) : theManager.getCache(name);
    }

    @Override
    public Collection<String> getCacheNames() {
        return (theManager == this) ? super.getCacheNames() : theManager.getCacheNames();
    }

    @Override
    public void afterPropertiesSet() {
        if (theManager == this) {
            super.afterPropertiesSet();
        }
    }

    
}
