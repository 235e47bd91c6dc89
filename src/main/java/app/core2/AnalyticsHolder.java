/*
 * Holds one shared FirebaseAnalytics instance in a static field.
 */
package app.core2;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Static FirebaseAnalytics holder. */
public abstract class AnalyticsHolder {
    public static FirebaseAnalytics firebaseAnalytics;
}
