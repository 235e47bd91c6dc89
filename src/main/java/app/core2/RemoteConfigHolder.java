package app.core2;

import app.cache.CacheStore;

/** Static remote-config holder, set by FirebaseFlurryDataReport. */
public abstract class RemoteConfigHolder {
    /**
     * Starts null; FirebaseFlurryDataReport sets it before it reads or writes any config.
     */
    public static CacheStore remoteConfig;
}
