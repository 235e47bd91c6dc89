// Stand-in for Flurry's remote config (com.flurry.android:config is not served): no Flurry server
// can be reached, so no value is ever fetched (a fetch tells the listeners there is no change) and
// every key answers its default.
package com.flurry.android;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FlurryConfig {
    private static final FlurryConfig INSTANCE = new FlurryConfig();
    private final List<FlurryConfigListener> listeners = new CopyOnWriteArrayList<>();

    private FlurryConfig() {
    }

    public static FlurryConfig getInstance() {
        return INSTANCE;
    }

    public String getString(String key, String defaultValue) {
        return defaultValue;
    }

    public void registerListener(FlurryConfigListener listener) {
        listeners.add(listener);
    }

    public void fetchConfig() {
        for (FlurryConfigListener listener : listeners) {
            listener.onFetchNoChange();
        }
    }

    /** Makes the fetched values current: false, since nothing is ever fetched. */
    public boolean activateConfig() {
        return false;
    }
}
