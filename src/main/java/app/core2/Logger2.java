/*
 * Thin wrapper over android.util.Log that writes every message under the single tag Logger2.
 */
package app.core2;

import android.util.Log;

/**
 * The app's log, under one tag.
 */
public final class Logger2 {
    public static final String TAG = "Logger2";

    private Logger2() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void error(Exception e) {
        Log.e(TAG, String.valueOf(e), e);
    }

    /**
     * Same output as error, but it accepts any Throwable; the message is the throwable's toString.
     */
    public static void logError(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }
}
