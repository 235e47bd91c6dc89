/*
 * One shared instance forwards debug, warning and error messages to android.util.Log, prefixing
 * each tag.
 */
package com.tornetra.common.utils;

import android.util.Log;

/**
 * The mediation's log, under tags prefixed "ad_".
 */
public final class AdLogUtil {
    private static final AdLogUtil LOG = new AdLogUtil();

    private AdLogUtil() {
    }

    public static AdLogUtil Log() {
        return LOG;
    }

    public void d(String tag, String msg) {
        // Tag "CacheHandler" is logged as "ad_CacheHandler".
        Log.d("ad_" + tag, msg);
    }

    public void w(String tag, String msg) {
        Log.w("ad_" + tag, msg);
    }

    public void e(String tag, String msg) {
        Log.e("ad_" + tag, msg);
    }
}
