// Stand-in for Flurry's remote config (com.flurry.android:config is not served): a fetch asks the
// config server that the system property config.host names (stubs/server/ConfigServer), on a
// thread of its own, and tells the listeners success (values other than those fetched before), no
// change (the same values) or error (no setting, no answer, no JSON object); activateConfig makes
// the fetched values the ones getString answers, and every other key answers its default.
package com.flurry.android;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import config.RemoteConfigFetcher;

public final class FlurryConfig {
    private static final FlurryConfig INSTANCE = new FlurryConfig();
    private final List<FlurryConfigListener> listeners = new CopyOnWriteArrayList<>();
    private volatile JSONObject fetched = new JSONObject();
    private volatile JSONObject activated = fetched;

    private FlurryConfig() {
    }

    public static FlurryConfig getInstance() {
        return INSTANCE;
    }

    public String getString(String key, String defaultValue) {
        return activated.optString(key, defaultValue);
    }

    public void registerListener(FlurryConfigListener listener) {
        listeners.add(listener);
    }

    public void fetchConfig() {
        new Thread(() -> {
            JSONObject values;
            try {
                values = RemoteConfigFetcher.fetchValues();
            } catch (IOException | JSONException e) {
                for (FlurryConfigListener listener : listeners) {
                    listener.onFetchError(false);
                }
                return;
            }
            boolean changed = !values.toString().equals(fetched.toString());
            if (changed) {
                fetched = values;
            }
            for (FlurryConfigListener listener : listeners) {
                if (changed) {
                    listener.onFetchSuccess();
                } else {
                    listener.onFetchNoChange();
                }
            }
        }, "FlurryConfig fetch").start();
    }

    /** Makes the fetched values current: false if they already are. */
    public boolean activateConfig() {
        JSONObject values = fetched;
        if (values == activated) {
            return false;
        }
        activated = values;
        for (FlurryConfigListener listener : listeners) {
            listener.onActivateComplete(false);
        }
        return true;
    }
}
