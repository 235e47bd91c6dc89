// Stand-in for a log channel of the measurement SDK's logger under its R8 name
// (play-services-measurement is not served): writes each message to android.util.Log at the
// channel's priority under the logger's tag.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public final class a1_2 {
    private final c1_2 logger;
    private final int priority;

    public a1_2(c1_2 logger, int priority) {
        this.logger = logger;
        this.priority = priority;
    }

    public void a(String message) {
        Log.println(priority, logger.D(), message);
    }

    public void b(Object value, String message) {
        Log.println(priority, logger.D(), message + ": " + value);
    }

    public void c(String message, Object first, Object second) {
        Log.println(priority, logger.D(), message + ": " + first + ", " + second);
    }
}
