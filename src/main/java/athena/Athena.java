package athena;

import android.util.Log;

/**
 * The tracking SDK's log line and its settings read by the rest of the SDK: the advertising id
 * when the host app hands one over, and whether debug lines are wanted.
 */
public final class Athena {
    static final String TAG = "Athena";
    public static final Logger logger = new Logger();
    public static String gaid;

    private Athena() {
    }

    /** Debug lines are wanted when the log level of the tag allows them (setprop log.tag.Athena). */
    public static boolean isDebugEnabled() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static final class Logger {
        public void info(String message) {
            Log.i(TAG, message);
        }

        public void debug(String message) {
            Log.d(TAG, message);
        }

        public void error(String message) {
            Log.e(TAG, message);
        }
    }
}
