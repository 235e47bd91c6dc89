/*
 * Holds a cache expiry in milliseconds, copied from the fetcher's default.
 */
package app.cache;

import config.RemoteConfigFetcher;

/**
 * 快取配置類。
 */
public final class CacheConfig {

    public final long expiryMillis = RemoteConfigFetcher.DEFAULT_EXPIRY_MILLIS;
}
