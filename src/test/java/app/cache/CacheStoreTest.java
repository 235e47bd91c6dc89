/*
 * Builds a CacheStore over three ConfigCacheClient instances (fetched, active and defaults) that
 * share one single-thread executor, fills only the defaults in setUp, and exercises the typed
 * getters. With nothing active, the default values come back, and a key found nowhere reads as
 * false, 0 or an empty string. Once an active config is put, its values win. The exception is a
 * flag whose active value is not a boolean: there the default true still stands.
 */
package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.config.ConfigCacheClient;
import app.config.ConfigContainer;
import app.config.ConfigGetParameterHandler;
import app.config.InitLanguageTagJob;
import config.FetchStatusStore;
import config.RemoteConfigFetcher;

/** CacheStore's reads: the active configs first, then the defaults. */
@RunWith(RobolectricTestRunner.class)
public class CacheStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private ConfigCacheClient active;
    private CacheStore store;

    /**
     * Each client gets its own name, fetch.json, activate.json or defaults.json, and all of them
     * run their work on the same single-thread executor.
     */
    private ConfigCacheClient cache(String name) {
        return new ConfigCacheClient(executor, new InitLanguageTagJob(context, name));
    }

    private static ConfigContainer configs(String json) throws Exception {
        // Only the config JSON is given; the other three constructor arguments are left null.
        return new ConfigContainer(new JSONObject(json), null, null, null);
    }

    @Before
    public void setUp() throws Exception {
        ConfigCacheClient fetched = cache("fetch.json");
        active = cache("activate.json");
        ConfigCacheClient defaults = cache("defaults.json");
        FetchStatusStore status = new FetchStatusStore(context.getSharedPreferences("settings", Context.MODE_PRIVATE));
        // The fetcher and the parameter handler get the same client and status objects as
        // CacheStore itself, so reads through the handler see the puts made in the tests.
        store = new CacheStore(context, null, executor, fetched, active, defaults,
                new RemoteConfigFetcher(status, fetched, executor), new ConfigGetParameterHandler(active, defaults), status);
        // flag is stored as the string true while count is a JSON number; the getters are expected
        // to read both forms.
        defaults.put(configs("{\"flag\":\"true\",\"count\":5,\"text\":\"default\"}"));
    }

    @Test
    public void defaultsStandWhileNothingIsActiveAndAMissingKeyReadsEmpty() {
        assertTrue(store.getBoolean("flag"));
        assertEquals(5L, store.getLong("count"));
        assertEquals("default", store.getString("text"));

        assertFalse(store.getBoolean("absent"));
        assertEquals(0L, store.getLong("absent"));
        assertEquals("", store.getString("absent"));
    }

    @Test
    public void activeValuesOverrideTheDefaultsUnlessTheyAreNoBoolean() throws Exception {
        active.put(configs("{\"count\":7,\"text\":\"fetched\",\"flag\":\"maybe\",\"on\":\"off\"}"));

        assertEquals(7L, store.getLong("count"));
        assertEquals("fetched", store.getString("text"));
        // on holds the text off, which getBoolean reads as false.
        assertFalse(store.getBoolean("on"));
        // maybe is no boolean, so the read falls back to the default flag of true rather than
        // giving false.
        assertTrue(store.getBoolean("flag"));
    }
}
