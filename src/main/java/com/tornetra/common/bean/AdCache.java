package com.tornetra.common.bean;

import com.tornetra.common.interfacz.ICacheAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The pool of loaded ads of one ad type, per ad unit, oldest first. Expired ads are dropped (and
 * destroyed) whenever the pool is looked at.
 */
public class AdCache<T extends ICacheAd> {
    private final Map<String, List<T>> pool = new HashMap<>();

    public synchronized void addCache(String adUnit, T ad) {
        List<T> ads = pool.get(adUnit);
        if (ads == null) {
            ads = new ArrayList<>();
            pool.put(adUnit, ads);
        }
        if (!ads.contains(ad)) {
            ads.add(ad);
        }
    }

    /** The oldest ad of the unit that has not expired, taken out of the pool if remove is set; null if none. */
    public synchronized T getCache(String adUnit, boolean remove) {
        List<T> ads = pool.get(adUnit);
        if (ads == null) {
            return null;
        }
        for (Iterator<T> it = ads.iterator(); it.hasNext(); ) {
            T ad = it.next();
            if (ad.isExpired()) {
                it.remove();
                ad.destroyAd();
            }
        }
        if (ads.isEmpty()) {
            return null;
        }
        return remove ? ads.remove(0) : ads.get(0);
    }

    public synchronized void removeCache(String adUnit, T ad) {
        List<T> ads = pool.get(adUnit);
        if (ads != null) {
            ads.remove(ad);
        }
    }

    public synchronized boolean hasAd(String adUnit, T ad) {
        List<T> ads = pool.get(adUnit);
        return ads != null && ads.contains(ad);
    }
}
