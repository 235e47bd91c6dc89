// Stand-in for the measurement SDK client under its R8 name (play-services-measurement is not
// served): keeps the events it is given in memory.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class u0_2 {
    public final List<Bundle> events = new ArrayList<>();

    public synchronized void m(String origin, String name, Bundle params, boolean userInteraction) {
        Bundle event = params != null ? new Bundle(params) : new Bundle();
        event.putString("origin", origin);
        event.putString("name", name);
        events.add(event);
    }

    /** The app instance id: none without the measurement service. */
    public String x() {
        return null;
    }
}
