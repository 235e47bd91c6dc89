// Stand-in for the vendor Athena tracking SDK's entry class (not served): its log line.
package athena;

import android.util.Log;

public final class Athena {
    private Athena() {
    }

    public static void log(String message) {
        Log.d("Athena", message);
    }
}
