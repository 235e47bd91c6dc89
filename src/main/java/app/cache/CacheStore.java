/*
 * Gives typed access to remote configuration values and has a helper that turns a JSON array into
 * maps. Each getter looks up the key in the valueReader's active cache first and, on a hit,
 * reports the read through onValueRead. On a miss it falls back to the defaults cache without
 * reporting the read. If the defaults also miss, it calls reportMissing and returns false, 0 or an
 * empty string. The constructor only stores its collaborators, and getInstance reaches the
 * instance registered on the default FirebaseApp.
 */
package app.cache;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.config.ConfigCacheClient;
import app.config.ConfigContainer;
import app.config.ConfigGetParameterHandler;
import config.FetchStatusStore;
import config.RemoteConfigFetcher;

import com.google.firebase.FirebaseApp;

public final class CacheStore {

    public final Context context;

    public final FirebaseApp serviceHandle;

    public final Executor executor;

    public final ConfigCacheClient primaryCache;

    public final ConfigCacheClient secondaryCache;

    public final ConfigCacheClient tertiaryCache;

    public final RemoteConfigFetcher fetcher;

    /**
     * 快取配置管理器，負責從緩存中獲取配置
     */
    public final ConfigGetParameterHandler valueReader;

    public final FetchStatusStore fetchStatusStore;

    /** 取得預設執行個體。 */
    public static CacheStore getInstance() {
        // get checks that the app is not deleted before the lookup. The registrar must have added
        // a CacheStoreComponent to the app's components.
        FirebaseApp app = FirebaseApp.getInstance();
        return ((CacheStoreComponent) app.get(CacheStoreComponent.class)).getDefault();
    }

    /**
     * A value counts only if it matches TRUE_PATTERN or FALSE_PATTERN; an active value matching
     * neither falls through to the defaults, just as a missing key does.
     */
    public boolean getBoolean(String key) {
        ConfigGetParameterHandler helper = valueReader;
        ConfigCacheClient activeCache = helper.activeCache;
        String activeValue = ConfigGetParameterHandler.getStringFromCache(activeCache, key);
        Pattern falsePattern = ConfigGetParameterHandler.FALSE_PATTERN;
        Pattern truePattern = ConfigGetParameterHandler.TRUE_PATTERN;
        if (activeValue != null) {
            // TRUE_PATTERN is tested first, so a value matching both patterns reads as true.
            if (truePattern.matcher(activeValue).matches()) {
                helper.onValueRead(ConfigGetParameterHandler.getConfigsFromCache(activeCache), key);
                return true;
            }
            if (falsePattern.matcher(activeValue).matches()) {
                helper.onValueRead(ConfigGetParameterHandler.getConfigsFromCache(activeCache), key);
                return false;
            }
        }
        // 目前的快取沒有可用的值時，改用預設值快取
        String defaultValue = ConfigGetParameterHandler.getStringFromCache(helper.defaultsCache, key);
        if (defaultValue != null) {
            // Example: active value "maybe" matches neither pattern and default "true" matches
            // TRUE_PATTERN, so the result is true and no read is reported.
            if (truePattern.matcher(defaultValue).matches()) {
                return true;
            }
            if (falsePattern.matcher(defaultValue).matches()) {
                return false;
            }
        }
        ConfigGetParameterHandler.reportMissing(key, "Boolean");
        return false;
    }

    /**
     * Reads the key with the JSON object's getLong, so a missing key or a value it cannot turn
     * into a number raises JSONException, which becomes null here and is treated as a miss.
     */
    public long getLong(String key) {
        ConfigGetParameterHandler helper = valueReader;
        ConfigCacheClient activeCache = helper.activeCache;
        ConfigContainer activeConfigs = ConfigGetParameterHandler.getConfigsFromCache(activeCache);
        Long defaultValue = null;
        Long activeValue;
        // A null container from the active cache counts as a miss, not an error.
        if (activeConfigs != null) {
            try {
                activeValue = activeConfigs.configsJson.getLong(key);
            } catch (JSONException e) {
                activeValue = null;
            }
        } else {
            activeValue = null;
        }
        long result;
        if (activeValue != null) {
            helper.onValueRead(ConfigGetParameterHandler.getConfigsFromCache(activeCache), key);
            result = activeValue;
        } else {
            // Example: the key is absent from the active configs and is 30 in the defaults, so the
            // result is 30; if it is absent from both, "Long" is reported and the result is 0.
            ConfigContainer defaultConfigs = ConfigGetParameterHandler.getConfigsFromCache(helper.defaultsCache);
            if (defaultConfigs != null) {
                try {
                    defaultValue = defaultConfigs.configsJson.getLong(key);
                } catch (JSONException e) {
                    // 沒有此鍵或值不是數字時，視為沒有預設值
                }
            }
            if (defaultValue != null) {
                result = defaultValue;
            } else {
                ConfigGetParameterHandler.reportMissing(key, "Long");
                result = 0L;
            }
        }
        return result;
    }

    /**
     * Unlike the other getters, no pattern or number check is applied, so any non-null string from
     * getStringFromCache is a hit and only null falls through.
     */
    public String getString(String key) {
        ConfigGetParameterHandler helper = valueReader;
        ConfigCacheClient activeCache = helper.activeCache;
        String value = ConfigGetParameterHandler.getStringFromCache(activeCache, key);
        if (value != null) {
            helper.onValueRead(ConfigGetParameterHandler.getConfigsFromCache(activeCache), key);
        } else {
            value = ConfigGetParameterHandler.getStringFromCache(helper.defaultsCache, key);
            if (value == null) {
                ConfigGetParameterHandler.reportMissing(key, "String");
                value = "";
            }
        }
        return value;
    }

    /** 建構函式。 */
    public CacheStore(
            Context context,
            FirebaseApp serviceHandle,
            ExecutorService executor,
            ConfigCacheClient primaryCache,
            ConfigCacheClient secondaryCache,
            ConfigCacheClient tertiaryCache,
            RemoteConfigFetcher remoteConfigFetcher,
            ConfigGetParameterHandler valueReader,
            FetchStatusStore fetchStatusStore) {
        this.context = context;
        this.serviceHandle = serviceHandle;
        this.executor = executor;
        this.primaryCache = primaryCache;
        this.secondaryCache = secondaryCache;
        this.tertiaryCache = tertiaryCache;
        this.fetcher = remoteConfigFetcher;
        this.valueReader = valueReader;
        this.fetchStatusStore = fetchStatusStore;
    }

    /**
     * Turns an array of JSON objects into a list of maps from each key to its value's string form,
     * kept in array order. Example: [{"a":1},{"b":"x"}] becomes [{a="1"},{b="x"}]. An empty array
     * gives an empty list, and an element that is not an object raises JSONException.
     */
    public static ArrayList toMapList(JSONArray jSONArray) throws JSONException {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < jSONArray.length(); i++) {
            HashMap hashMap = new HashMap();
            JSONObject jSONObject = jSONArray.getJSONObject(i);
            Iterator keys = jSONObject.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                // Each element gets a fresh HashMap, so key order within an element is not kept.
                hashMap.put(key, jSONObject.getString(key));
            }
            arrayList.add(hashMap);
        }
        return arrayList;
    }
}
