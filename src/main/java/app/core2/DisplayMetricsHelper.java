package app.core2;

import java.io.Closeable;
import java.util.Calendar;

/**
 * Small device and date helpers that several screens call.
 */
public final class DisplayMetricsHelper {
    private DisplayMetricsHelper() {
    }

    /**
     * Whether the time in milliseconds falls on today's date in the device's time zone.
     */
    public static boolean isToday(long timeMillis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(timeMillis);
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Closes the stream, ignoring a null stream and any error on closing.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
