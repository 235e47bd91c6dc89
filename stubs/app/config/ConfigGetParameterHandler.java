// Stand-in for Firebase Remote Config's get-parameter handler (firebase-config is not served): reads
// a key from the active or the defaults cache. There are no personalization listeners here, so a
// read from the active cache tells nobody.
package app.config;

import android.util.Log;

import org.json.JSONException;

import java.util.regex.Pattern;

public final class ConfigGetParameterHandler {
    public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public final ConfigCacheClient activeCache;
    public final ConfigCacheClient defaultsCache;

    public ConfigGetParameterHandler(ConfigCacheClient activeCache, ConfigCacheClient defaultsCache) {
        this.activeCache = activeCache;
        this.defaultsCache = defaultsCache;
    }

    public static ConfigContainer getConfigsFromCache(ConfigCacheClient cache) {
        return cache.getBlocking();
    }

    /** The key's value as a string, or null if the cache has no container or no such key. */
    public static String getStringFromCache(ConfigCacheClient cache, String key) {
        ConfigContainer container = getConfigsFromCache(cache);
        if (container == null) {
            return null;
        }
        try {
            return container.configsJson.getString(key);
        } catch (JSONException e) {
            return null;
        }
    }

    public static void reportMissing(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }

    public void onValueRead(ConfigContainer container, String key) {
    }
}
