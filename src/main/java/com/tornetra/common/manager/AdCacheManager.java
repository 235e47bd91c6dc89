/*
 * One process-wide pool per ad type, made on first request; later calls with that type return the
 * same instance.
 */
package com.tornetra.common.manager;

import com.tornetra.common.bean.AdCache;
import com.tornetra.common.interfacz.ICacheAd;

import java.util.HashMap;
import java.util.Map;

/**
 * One ad pool per ad type (3 interstitial, 5 rewarded video).
 */
public final class AdCacheManager {
    private static final Map<Integer, AdCache<?>> caches = new HashMap<>();

    private AdCacheManager() {
    }

    /**
     * Synchronized so two first calls cannot make two pools; the unchecked cast means all callers
     * of one type must share one T.
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T extends ICacheAd> AdCache<T> getCache(int adt) {
        AdCache<?> cache = caches.get(adt);
        if (cache == null) {
            cache = new AdCache<T>();
            caches.put(adt, cache);
        }
        return (AdCache<T>) cache;
    }
}
