// Stand-in for Firebase Remote Config's fetch metadata (firebase-config is not served): the last
// fetch status, written under a lock (1 failure, 2 throttled), and the settings' minimum fetch
// interval.
package config;

import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class FetchStatusStore {
    public final Object lock = new Object();
    public final SharedPreferences preferences;

    public FetchStatusStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void markFailed() {
        synchronized (lock) {
            preferences.edit().putInt("last_fetch_status", 1).apply();
        }
    }

    public void markThrottled() {
        synchronized (lock) {
            preferences.edit().putInt("last_fetch_status", 2).apply();
        }
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        synchronized (lock) {
            preferences.edit().putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds).apply();
        }
    }
}
