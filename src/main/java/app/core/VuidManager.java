/*
 * Holds the module's static state and drives the token flow. init records the application and
 * starts the single-thread fetcher. openWebUrl needs initialized; it resets retryCount, asks
 * refreshToken for a token and opens the web page without waiting for it. refreshToken reuses a
 * recent stored token or hands an ActionRunnable kind 1 to the fetcher, and VuidCallback retries
 * on errors. getVuid and getVToken prefer the in-memory values and fall back to the shared
 * preferences store.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.cloud.tmc.vuid.util.ThreadUtils$PoolThreadFactory;

import app.core2.Logger2;

import kotlin.jvm.internal.Intrinsics;

import token.TokenRequester;

import fetch.FetcherHolder;

import prefs.PrefsHelper;

import callbacks.TokenCallback;

import app.threading.MainThread;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class VuidManager {
    public static Application application = null;
    public static String appId;
    public static TokenCallback listener;
    public static boolean enabled;

    /**
     * Set only after init has created the executor; openWebUrl refuses to run before then.
     */
    public static boolean initialized;
    
    /**
     * Failure count for the current openWebUrl call; reset there and increased by VuidCallback
     * kind 0.
     */
    public static int retryCount;
    public static final TokenRequester helper;
    public static String packageName = "";
    public static String vuid = "";

    public static String cachedToken = "";
    /**
     * In-memory copy of the stored vTokenInfo, updated whenever that value is read from storage.
     */
    public static String vToken = "";

    public static String bindingAppId;

    static {
        helper = new TokenRequester();
    }

    /**
     * Starts the module for the application: without an appId it only says so (MultiTaskRunnable
     * kind 0); else token requests get their background thread, which first reads the advertising
     * id (kind 1).
     */
    public static void init(Application app, String appId) {
        application = app;
        packageName = app.getPackageName();
        if (appId == null || appId.length() == 0) {
            MainThread.post(new MultiTaskRunnable(app, 0));
            return;
        }
        bindingAppId = appId;
        // The executor is created once and kept across repeated init calls.
        if (FetcherHolder.instance == null) {
            FetcherHolder.instance = Executors.newSingleThreadExecutor(new ThreadUtils$PoolThreadFactory("vuid", Thread.NORM_PRIORITY, true));
        }
        FetcherHolder.instance.execute(new MultiTaskRunnable(app, 1));
        initialized = true;
    }

    public static void refreshToken(VuidCallback callback) {
        TokenRequester token = helper;
        token.getClass();
        HashMap instances = PrefsHelper.instances;
        // The shared store is created under the class lock with a second lookup, so concurrent
        // callers end up with one instance.
        PrefsHelper storage = (PrefsHelper) instances.get("vuidSPUtils");
        if (storage == null) {
            synchronized (PrefsHelper.class) {
                storage = (PrefsHelper) instances.get("vuidSPUtils");
                if (storage == null) {
                    storage = new PrefsHelper();
                    instances.put("vuidSPUtils", storage);
                }
            }
        }
        SharedPreferences prefs = storage.prefs;
        long l;
        if (prefs == null) {
            l = 0L;
        } else {
            l = prefs.getLong("vTokenTime", 0L);
        }
        // Example: with vTokenTime 1,000,000 and now 18,999,999 the age is under 18,000,000 ms, so
        // the stored token is read. At 19,000,000, or with no stored time (0), a new request is
        // needed.
        long currentTimeMillisec = System.currentTimeMillis();
        String cached;
        // a stored token is reused for five hours
        if (l != 0 && currentTimeMillisec - l < 18000000) {
            SharedPreferences tokenPrefs = getStorage2().prefs;
            if (tokenPrefs == null) {
                cached = "";
            } else {
                cached = tokenPrefs.getString("vTokenInfo", "");
            }
            vToken = cached == null ? "" : cached;
        } else {
            cached = null;
        }

        if (cached != null && cached.length() != 0) {
            // A recent, non-empty stored token ends here with onResult(false).
            callback.onResult(false);
            return;
        }

        Executor fetcher = FetcherHolder.instance;

        // Without an executor, meaning init never ran with an appId, no request is made and the
        // callback is never called.
        if (fetcher != null) {
            fetcher.execute(new ActionRunnable(1, token, callback));
        }
    }

    public static void openWebUrl(Context context,String webUrl) {
        Intrinsics.checkNotNullParameter(webUrl, "webUrl");
        retryCount = 0;

        if (!initialized) {
            Toast.makeText(context, "Please initialize first...", Toast.LENGTH_SHORT).show();
            Logger2.info("Please initialize first...");
            return;
        }

        refreshToken(new VuidCallback(context,0));
        // The page is opened on the main thread right away; it does not wait for the refresh
        // started above.
        MainThread.post(new ActionRunnable(0, context, webUrl));
    }

    public static PrefsHelper getStorage2() {
        HashMap instances = PrefsHelper.instances;
        PrefsHelper storage = (PrefsHelper) instances.get("vuidSPUtils");
        if (storage == null) {
            synchronized (PrefsHelper.class) {
                storage = (PrefsHelper) instances.get("vuidSPUtils");
                if (storage == null) {
                    storage = new PrefsHelper();
                    instances.put("vuidSPUtils", storage);
                }
            }
        }
        return storage;
    }

    public static String getVuid() {
        int length = vuid.length();
        String v = vuid;

        // An empty in-memory vuid falls back to the stored "vtoken_vuid" value, or "" when
        // preferences are missing.
        if ((length == 0 ? 1 : 0) != 0) {
            PrefsHelper prefs = VuidManager.getStorage2();
            SharedPreferences sharedPreferences = prefs.prefs;
            String stored = "";

            if (sharedPreferences != null) {
                stored = sharedPreferences.getString("vtoken_vuid", "");
            }

            Intrinsics.checkNotNullExpressionValue(stored, "getStorage().getString(SP_VUID_LAST, \"\")");
            v = stored;
        }

        return v;
    }

    public static String getVToken() {
        int length = vToken.length();
        String token = vToken;
        if ((length == 0 ? 1: 0) != 0) {
            PrefsHelper prefs = VuidManager.getStorage2();
            token = vToken;
            SharedPreferences sharedPreferences = prefs.prefs;
            if (sharedPreferences != null) {
                // The default passed to getString is vToken itself, which is empty in this branch.
                token = sharedPreferences.getString("vTokenInfo", token);
            }
            Intrinsics.checkNotNullExpressionValue(token, "getStorage().getString(SP_VTOKEN_LAST, vToken)");
        }

        return token;
    }

    public static Application getApplication() {
        Application app = application;
        if (app != null) {
            return app;
        }
        // Throws when init has not yet stored the application.
        Intrinsics.throwUninitializedPropertyAccessException("APPLICATION");
        throw null;
    }
}
