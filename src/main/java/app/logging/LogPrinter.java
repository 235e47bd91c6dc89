/*
 * Gates Android debug and error logging behind enabled, which starts false, so nothing is written
 * until a caller turns it on.
 */
package app.logging;

import android.util.Log;

/**
 * Writes to the Android log while enabled.
 */
public final class LogPrinter {
    public boolean enabled;

    public void debug(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }

    public void error(String tag, String message) {
        if (enabled) {
            Log.e(tag, message);
        }
    }
}
