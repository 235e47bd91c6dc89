package com.cloud.hisavana.sdk.data.storage;

import m2.Checks;

/**
 * The splash pool's preferences file: one DiskAdBean JSON per placement id.
 */
public final class SplashCacheStore {
    private SplashCacheStore() {
    }

    public static Checks getStore() {
        return new Checks("hisavana_splash");
    }
}
