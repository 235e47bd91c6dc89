/*
 * Filters analytics events through EventFilter and passes each event that clears every check, with
 * its bundle, to the object held in the executor's field.
 */
package app.analytics;

import android.os.Bundle;

import app.eventfilter.EventFilter;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.u0_2;
import com.transsion.core.pool.h_2;

import java.util.concurrent.ConcurrentHashMap;

public final class AnalyticsEventLogger implements EventSink {
    public static volatile AnalyticsEventLogger instance;
    public final h_2 executor;

    @Override
    public void logEvent(String name, Bundle bundle, String eventOrigin) {
        // Each check returns early, so a rejected event is dropped silently with no error.
        if (EventFilter.blockedOrigins.contains(name)) {
            return;
        }
        if (!EventFilter.isValidParams(bundle, eventOrigin)) {
            return;
        }
        if (!EventFilter.isValidEvent(name, bundle, eventOrigin)) {
            return;
        }
        // Only the name "clx" with origin "_ae" gets an extra "_r" entry set to 1, and it is
        // written into the caller's bundle before forwarding.
        if ("clx".equals(name) && "_ae".equals(eventOrigin)) {
            bundle.putLong("_r", 1L);
        }
        ((u0_2) executor.a).m(name, eventOrigin, bundle, true);
    }

    public AnalyticsEventLogger(h_2 executor) {
        // A null executor fails here at construction rather than on the first logged event.
        Preconditions.checkNotNull(executor);
        this.executor = executor;
        new ConcurrentHashMap();
    }
}
