package app.core2;

import android.util.Log;

import java.util.Map;

/**
 * The app's analytics facade: each event goes to the log with its parameters.
 */
public final class Analytics {
    private static final String TAG = "Analytics";

    private Analytics() {
    }

    public static void logEvent(String name, Map<String, ?> params) {
        Log.i(TAG, params == null ? name : name + " " + params);
    }

    public static void track(String name, Map<String, ?> params) {
        logEvent(name, params);
    }
}
