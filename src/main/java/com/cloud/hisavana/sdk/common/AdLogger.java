/*
 * A single shared wrapper over android.util.Log that reads AdManager's debug flag on every call,
 * so turning debug on or off takes effect on the next line logged.
 */
package com.cloud.hisavana.sdk.common;

import android.util.Log;

import com.cloud.hisavana.sdk.api.config.AdManager;

/**
 * The SDK's log: debug, info and warning lines only in debug mode, errors always.
 */
public final class AdLogger {
    private static final AdLogger INSTANCE = new AdLogger();

    private AdLogger() {
    }

    public static AdLogger getInstance() {
        return INSTANCE;
    }

    public void d(String tag, String message) {
        // Not cached: each call checks the static flag again.
        if (AdManager.isDebug()) {
            Log.d(tag, message);
        }
    }

    public void i(String tag, String message) {
        if (AdManager.isDebug()) {
            Log.i(tag, message);
        }
    }

    public void w(String tag, String message) {
        if (AdManager.isDebug()) {
            Log.w(tag, message);
        }
    }

    public void e(String tag, String message) {
        Log.e(tag, message);
    }

    /**
     * With no tag given, the error goes under "ssp".
     */
    public void e(String message) {
        Log.e("ssp", message);
    }
}
