// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics is not served). Only the
// type is used so far (app.core2.AnalyticsHolder keeps an instance); add the members a caller needs.
package com.google.firebase.analytics;

public final class FirebaseAnalytics {
}
