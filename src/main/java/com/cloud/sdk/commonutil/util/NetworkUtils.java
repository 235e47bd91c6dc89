package com.cloud.sdk.commonutil.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.cloud.hisavana.sdk.api.config.AdManager;
import com.transsion.core.pool.PoolHelper;

import app.core2.AppContextHolder;

/**
 * Threads, network state and debug output of the SDK.
 */
public final class NetworkUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The kinds of connection; the ordinal is what the ad request reports. */
    public enum NetworkType {
        NONE, WIFI, MOBILE, OTHER
    }

    private NetworkUtils() {
    }

    /** Logs a debug line; level 1 at info, others at debug. */
    public static void printLog(String message, int level) {
        Log.println(level == 1 ? Log.INFO : Log.DEBUG, "ssp_log", message);
    }

    /** Shows the message as a toast, only while the SDK runs in debug mode. */
    public static void showToast(final String message, int level) {
        printLog(message, level);
        if (!AdManager.isDebug()) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppContextHolder.getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Runs the task on the main thread, later. */
    public static void postTask(RunnableTask task) {
        MAIN.post(task);
    }

    /** Runs the task on the vendor pool. */
    public static void execute(RunnableTask task) {
        PoolHelper.getInstance().execute2(task);
    }

    public static NetworkType getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetworkType.NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkType.WIFI;
        }
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? NetworkType.MOBILE : NetworkType.OTHER;
    }

    /** Throws unless called on the main thread. */
    public static void checkThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("must be called on the main thread");
        }
    }
}
