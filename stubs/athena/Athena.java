// Stand-in for the vendor Athena tracking SDK's entry class (not served): its log line, and its
// logger (error lines to the Android log).
package athena;

import android.util.Log;

public final class Athena {
    public static final Logger logger = new Logger();

    private Athena() {
    }

    public static void log(String message) {
        Log.d("Athena", message);
    }

    public static final class Logger {
        public void error(String message) {
            Log.e("Athena", message);
        }
    }
}
