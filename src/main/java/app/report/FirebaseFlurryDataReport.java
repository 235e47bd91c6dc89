/*
 * Wires Firebase Analytics, Firebase Remote Config and Flurry together behind the
 * DataReportService interface. The constructor does all setup in a fixed order: it publishes the
 * analytics instance and the remote-config store to static holders and applies the config
 * settings. It then loads default key/value pairs from an XML resource into a cache, starts a
 * fetch gated by a stored minimum interval, and finally builds the Flurry agent and asks Flurry
 * Config to fetch. The getters read the store from the shared static holder and throw if it was
 * never set. String lookups fall back to Flurry Config when Firebase returns an empty value, and
 * logEvent sends each event to both Flurry and Firebase Analytics.
 */
package app.report;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.z0_2;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryConfig;
import com.flurry.android.FlurryPerformance;
import com.collo.translateapp.R;
import com.flurry.sdk.i1_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.ts.lib.config.datareport.DataReportService;

import app.core2.AnalyticsHolder;
import app.core2.RemoteConfigHolder;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import app.cache.CacheStore;
import app.cache.CacheConfig;
import app.cache.CacheListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.config.ConfigContainer;
import config.FetchStatusStore;
import config.RemoteConfigFetcher;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseFlurryDataReport implements DataReportService {
    /**
     * Kept for building the Flurry agent and for the Flurry session calls in logEvent.
     */
    public final Context context;

    /**
     * The holders written here are static, so constructing a second instance replaces the
     * analytics instance and remote-config store that every instance reads.
     */
    public FirebaseFlurryDataReport(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // The default FirebaseApp is initialized first because the Firebase getInstance call below
        // relies on it.
        FirebaseApp.initializeApp(context);

        // firebase init
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext);
        Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(context)");
        // logEvent reads the analytics instance from this holder; if it were unset there, the
        // exception thrown would be swallowed by logEvent's catch.
        AnalyticsHolder.firebaseAnalytics = firebaseAnalytics;
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);

        // remoteConfig init
        CacheStore firebaseRemoteConfigInstance = CacheStore.getInstance();
        Intrinsics.checkNotNullExpressionValue(firebaseRemoteConfigInstance, "getInstance()");
        // All three getters read the store from this static field rather than from an instance
        // field.
        RemoteConfigHolder.remoteConfig = firebaseRemoteConfigInstance;
        z0_2 init = z0_2.d;
        Intrinsics.checkNotNullParameter(init, "init");
        // The settings object is built from a CacheConfig that init fills in when invoked on it.
        CacheConfig cacheConfig = new CacheConfig();
        init.invoke(cacheConfig);
        FirebaseRemoteConfigSettings firebaseRemoteConfigSettings = new FirebaseRemoteConfigSettings(cacheConfig);
        CacheStore remoteConfig = RemoteConfigHolder.remoteConfig;
        if (remoteConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFirebaseRemoteConfig");
            throw null;
        }
        // Applying the settings runs on the store's executor via Tasks.call, so the constructor
        // continues without waiting for it.
        Tasks.call(remoteConfig.executor, () -> { remoteConfig.fetchStatusStore.setConfigSettings(firebaseRemoteConfigSettings); return null; });
        CacheStore remoteConfig2 = RemoteConfigHolder.remoteConfig;
        if (remoteConfig2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFirebaseRemoteConfig");
            throw null;
        }
        int remote_config_defaults = R.xml.remote_config_defaults;
        Context configContext = remoteConfig2.context;
        // Collects key to value strings. It stays empty if the resources are missing, and it keeps
        // any pairs read before a parse error; either way it is still written to the cache below.
        HashMap hashMap = new HashMap();
        try {
            Resources resources = configContext.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser xml = resources.getXml(remote_config_defaults);
                String tagName = null;
                String key = null;
                String value = null;
                // XmlPullParser event codes: 1 ends the document, 2 is a start tag, 3 is an end
                // tag and 4 is text.
                for (int eventType = xml.getEventType(); eventType != 1; eventType = xml.next()) {
                    // The open tag's name is remembered so the following text event knows whether
                    // it holds a key or a value.
                    if (eventType == 2) {
                        tagName = xml.getName();
                    } else if (eventType == 3) {
                        // A closing entry commits the pair only when both parts were seen, then
                        // resets both. For example, an entry with a key but no value logs a
                        // warning and cannot leak its key into the next entry.
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                hashMap.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // Clearing the tag name on every end tag makes the text between tags, such
                        // as whitespace, fall outside the text branch.
                        tagName = null;
                    } else if (eventType == 4 && tagName != null) {
                        // Compares hash codes first and confirms with equals, giving 0 for "key",
                        // 1 for "value" and -1 for any other tag.
                        int tagIndex = tagName.hashCode() != 106079 ? tagName.hashCode() != 111972721 ? -1 : !tagName.equals("value") ? -1 : 1 : !tagName.equals("key") ? -1 : 0;
                        if (tagIndex == 0) {
                            key = xml.getText();
                        } else if (1 != tagIndex) {
                            Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                        } else {
                            value = xml.getText();
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // A parse error stops reading but is not rethrown, so the constructor goes on with
            // whatever pairs were collected.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        try {
            if (false) {
                throw (JSONException) null;
            }
            Date defaultFetchTime = ConfigContainer.DEFAULT_FETCH_TIME;
            // Only field a is assigned; b, c and d are passed to ConfigContainer as the builder
            // holds them.
            androidx.work.impl.constraints.trackers.h_2 containerBuilder = new androidx.work.impl.constraints.trackers.h_2(12);
            // The JSON object is built from the map of default pairs.
            containerBuilder.a = new JSONObject(hashMap);
            ConfigContainer configContainer = new ConfigContainer((JSONObject) containerBuilder.a, (Date) containerBuilder.b,
                    (JSONArray) containerBuilder.c, (JSONObject) containerBuilder.d);
            // The defaults are written to the tertiary cache asynchronously, and the constructor
            // does not wait for the write.
            Task putTask = remoteConfig2.tertiaryCache.put(configContainer);
            SuccessContinuation putContinuation = unused -> Tasks.forResult(null);
            Executor executor = TaskExecutors.MAIN_THREAD;
            Task putCompletion = putTask.onSuccessTask(executor, putContinuation);
        } catch (JSONException e) {
            // A JSON failure is logged, and setup continues with the fetch below.
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.forResult(null);
        }

        CacheStore remoteConfig3 = RemoteConfigHolder.remoteConfig;
        if (remoteConfig3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFirebaseRemoteConfig");
            throw null;
        }
        final RemoteConfigFetcher remoteConfigFetcher = remoteConfig3.fetcher;
        final FetchStatusStore fetchStatusStore = remoteConfigFetcher.statusStore;
        fetchStatusStore.getClass();

        long mFetchInterval = RemoteConfigFetcher.DEFAULT_MINIMUM_FETCH_INTERVAL;
        // The minimum fetch interval comes from preferences, falling back to the default constant
        // when no value is stored.
        long mFetchInterval2 = fetchStatusStore.preferences.getLong("minimum_fetch_interval_in_seconds", mFetchInterval);
        final long minimumFetchInterval = mFetchInterval2;
        Task<ConfigContainer> cachedConfigs = remoteConfigFetcher.configsCache.get();
        // Once the cached configs load, their task and the interval are passed to
        // fetchIfCacheExpired on the fetcher's executor.
        Task fetchTask = cachedConfigs.continueWithTask(remoteConfigFetcher.executor, task -> remoteConfigFetcher.fetchIfCacheExpired(task, minimumFetchInterval));
        SuccessContinuation fetchContinuation = unused -> Tasks.forResult(null);

        Executor executor2 = TaskExecutors.MAIN_THREAD;
        Task fetchCompletion = fetchTask.onSuccessTask(executor2, fetchContinuation);
        // addOnCompleteListener runs CacheListener whether the fetch chain succeeds or fails.
        fetchCompletion.addOnCompleteListener(remoteConfig3.executor, new CacheListener(remoteConfig3));

        try {
            // The agent captures uncaught exceptions, counts background sessions, has logging off
            // and records all performance metrics. Any exception here is only printed, leaving the
            // Firebase setup above in place.
            new FlurryAgent.Builder().withCaptureUncaughtExceptions(true).withIncludeBackgroundSessionsInMetrics(true).withLogLevel(2).withLogEnabled(false).withPerformanceMetrics(FlurryPerformance.ALL).build(this.context, "YOUR_FLURRY_API_KEY");
            // The listener is registered before fetchConfig is called, so it is attached by the
            // time the fetch starts.
            FlurryConfig.getInstance().registerListener(new i1_2(1));
            FlurryConfig.getInstance().fetchConfig();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Throws if the remote-config holder was never set; unlike string lookups, there is no Flurry
     * fallback.
     */
    @Override
    public boolean getBooleanFromRemoteConfig(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        CacheStore remoteConfig = RemoteConfigHolder.remoteConfig;
        if (remoteConfig != null) {
            return remoteConfig.getBoolean(key);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mFirebaseRemoteConfig");
            throw null;
        }
    }

    /**
     * Same as the boolean getter: it throws when the holder is unset and has no Flurry fallback.
     */
    @Override
    public long getLongFromRemoteConfig(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        CacheStore remoteConfig = RemoteConfigHolder.remoteConfig;
        if (remoteConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFirebaseRemoteConfig");
            throw null;
        }
        return remoteConfig.getLong(key);
    }

    /**
     * When Firebase gives null or an empty string, the value comes from Flurry Config with a null
     * default, so the result can be null.
     */
    @Override
    public String getStringFromRemoteConfig(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        CacheStore remoteConfig = RemoteConfigHolder.remoteConfig;
        if (remoteConfig != null) {
            // Fetch the value from Firebase first
            String firebaseValue = remoteConfig.getString(key);

            // If Firebase value is empty, fetch from Flurry
            if (TextUtils.isEmpty(firebaseValue)) {
                return FlurryConfig.getInstance().getString(key, null);
            } else {
                // Return Firebase value if it exists
                return firebaseValue;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mFirebaseRemoteConfig");
            throw null;
        }
    }

    @Override
    public void logEvent(String eventId, Map<String, String> parameters) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");

        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // All reporting is skipped while the device is driven by a monkey test run.
        if (!ActivityManager.isUserAMonkey()) {
            // Every failure inside this block, including an unset analytics holder, is swallowed,
            // so logEvent does not throw past the key check.
            try {
                try {
                    // Each event gets its own Flurry session start and end; a failure in either is
                    // logged and the event is still sent.
                    FlurryAgent.onStartSession(context);
                } catch (Exception e) {
                    Log.e("DataAnalysisHelper", "DataAnalysisHelper onStartSession", e);
                }
                if (parameters != null) {
                    Intrinsics.checkNotNullExpressionValue(FlurryAgent.logEvent(eventId, parameters), "if (parameters != null) \u2026ventId)\n                }");
                } else {
                    Intrinsics.checkNotNullExpressionValue(FlurryAgent.logEvent(eventId), "if (parameters != null) \u2026ventId)\n                }");
                }
                try {
                    FlurryAgent.onEndSession(context);
                } catch (Exception e) {
                    Log.e("DataAnalysisHelper", "DataAnalysisHelper onEndSession", e);
                }
                // Firebase receives a null bundle when there are no parameters; otherwise each
                // pair is copied in as a string.
                Bundle bundle = null;
                if (parameters != null) {
                    bundle = new Bundle();
                    for (Map.Entry<String, String> entry : parameters.entrySet()) {
                        bundle.putString(entry.getKey(), entry.getValue());

                    }
                }
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(eventId, bundle);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            } catch (Exception e) {
                // Reporting failures are ignored.
            }
        }
    }

    @Override
    public String getName() {
        // A fixed service name that does not depend on the instance.
        return "DataReportService";
    }
}
