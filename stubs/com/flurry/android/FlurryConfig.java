// Stand-in for Flurry's remote config (com.flurry.android:config is not served): no Flurry server
// can be reached, so no value is ever fetched and every key answers its default.
package com.flurry.android;

public final class FlurryConfig {
    private static final FlurryConfig INSTANCE = new FlurryConfig();

    private FlurryConfig() {
    }

    public static FlurryConfig getInstance() {
        return INSTANCE;
    }

    public String getString(String key, String defaultValue) {
        return defaultValue;
    }

    public void fetchConfig() {
    }
}
