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
     * Whether the time in milliseconds lies before the start of today.
     */
    public static boolean isExpired(long timeMillis) {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return timeMillis < today.getTimeInMillis();
    }

    /**
     * Whether the device has a connected network.
     */
    public static boolean isNetworkAvailable(android.content.Context context) {
        android.net.ConnectivityManager manager =
                (android.net.ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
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

    /**
     * Whether the long-speech engine, which streams the voice to the speech server, can run: the
     * device is online.
     */
    public static boolean supportsLongSpeech() {
        android.content.Context context = prefs.PreferencesProvider.getAppContext();
        return context != null && isNetworkAvailable(context);
    }

    /**
     * The display's metrics (of the whole screen, whatever app context there is).
     */
    public static android.util.DisplayMetrics getDisplayMetrics() {
        return android.content.res.Resources.getSystem().getDisplayMetrics();
    }

    /**
     * The display's width in pixels.
     */
    public static int getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }

    /**
     * Whether the user owns a subscription, as the app's SubscriptionManager knows it.
     */
    public static boolean isSubscribed() {
        return ((app.billing.SubscriptionManager) com.ts.lib.common.mediator.MediatorService.INSTANCE
                .getService(app.billing.SubscriptionListener2.class)).isPurchased();
    }
}
