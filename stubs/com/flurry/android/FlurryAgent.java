// Stand-in for Flurry Analytics (com.flurry.android:analytics is not served): there is no Flurry
// backend here. build() keeps the API key it is given, as given; each event logged after it is
// recorded with its parameters, and an event logged before it fails, as in Flurry.
package com.flurry.android;

import android.content.Context;

import java.util.AbstractMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FlurryAgent {
    /** The API key of the last build(), null before it. */
    public static volatile String apiKey;
    /** The events recorded, in order: id and parameters (null for none). */
    public static final List<Map.Entry<String, Map<String, String>>> events = new CopyOnWriteArrayList<>();

    private FlurryAgent() {
    }

    public static void onStartSession(Context context) {
    }

    public static void onEndSession(Context context) {
    }

    public static FlurryEventRecordStatus logEvent(String eventId) {
        return logEvent(eventId, null);
    }

    public static FlurryEventRecordStatus logEvent(String eventId, Map<String, String> parameters) {
        if (apiKey == null) {
            return FlurryEventRecordStatus.kFlurryEventFailed;
        }
        events.add(new AbstractMap.SimpleImmutableEntry<>(eventId, parameters));
        return FlurryEventRecordStatus.kFlurryEventRecorded;
    }

    public static final class Builder {
        public Builder withCaptureUncaughtExceptions(boolean capture) {
            return this;
        }

        public Builder withIncludeBackgroundSessionsInMetrics(boolean include) {
            return this;
        }

        public Builder withLogLevel(int level) {
            return this;
        }

        public Builder withLogEnabled(boolean enabled) {
            return this;
        }

        public Builder withPerformanceMetrics(int metrics) {
            return this;
        }

        public void build(Context context, String key) {
            apiKey = key;
        }
    }
}
