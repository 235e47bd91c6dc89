// Stand-in for Firebase Remote Config's settings (firebase-config is not served), built from
// app.cache.CacheConfig, which stands for its builder: the minimum fetch interval.
package com.google.firebase.remoteconfig;

import app.cache.CacheConfig;

public final class FirebaseRemoteConfigSettings {
    public final long minimumFetchIntervalInSeconds;

    public FirebaseRemoteConfigSettings(CacheConfig builder) {
        minimumFetchIntervalInSeconds = builder.expiryMillis / 1000L;
    }
}
