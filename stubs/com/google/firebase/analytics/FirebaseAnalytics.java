// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics is not served): there is
// no analytics backend here, so the one instance records each event it is given, with its
// parameters, while collection is enabled.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.AbstractMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** The events logged, in order: name and parameters (null for none). */
    public final List<Map.Entry<String, Bundle>> events = new CopyOnWriteArrayList<>();
    private volatile boolean collectionEnabled = true;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void logEvent(String name, Bundle params) {
        if (collectionEnabled) {
            events.add(new AbstractMap.SimpleImmutableEntry<>(name, params));
        }
    }
}
