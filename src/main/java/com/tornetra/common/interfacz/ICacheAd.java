package com.tornetra.common.interfacz;

/**
 * An ad that can wait in the pool (AdCache) until it expires.
 */
public interface ICacheAd {
    boolean isExpired();

    void destroyAd();
}
