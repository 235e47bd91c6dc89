// Stand-in for the measurement event and user-property part under its R8 name
// (play-services-measurement is not served): keeps events and properties in memory.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Keeps events, conditional properties and user properties in memory behind synchronized methods:
 * C stores a timestamped copy and maps its name to its value, v drops every entry with that name,
 * and K and L return filtered copies, where a null or empty name matches all.
 */
public final class d2_2 {
    public final v1_2 b_4;
    public final AtomicReference h = new AtomicReference();
    public final List<Bundle> events = new ArrayList<>();
    private final List<Bundle> conditionalProperties = new ArrayList<>();
    private final Map<String, Object> userProperties = new HashMap<>();

    public d2_2(v1_2 service) {
        this.b_4 = service;
    }

    public synchronized void C(Bundle property, long timestampMillis) {
        Bundle stored = new Bundle(property);
        stored.putLong("creation_timestamp", timestampMillis);
        conditionalProperties.add(stored);
        if (stored.getString("name") != null) {
            userProperties.put(stored.getString("name"), stored.get("value"));
        }
    }

    public synchronized void v(String name, Bundle params, String origin) {
        for (int i = conditionalProperties.size() - 1; i >= 0; i--) {
            if (name != null && name.equals(conditionalProperties.get(i).getString("name"))) {
                conditionalProperties.remove(i);
            }
        }
        userProperties.remove(name);
    }

    public synchronized void x(String origin, String name, Bundle params, boolean adjustParams, boolean userInteraction, long timestampMillis) {
        Bundle event = params != null ? new Bundle(params) : new Bundle();
        event.putString("origin", origin);
        event.putString("name", name);
        event.putLong("timestamp", timestampMillis);
        events.add(event);
    }

    public synchronized List K(String origin, String name) {
        List<Bundle> result = new ArrayList<>();
        for (Bundle property : conditionalProperties) {
            if (name == null || name.isEmpty() || name.equals(property.getString("name"))) {
                result.add(new Bundle(property));
            }
        }
        return result;
    }

    public synchronized Map L(String origin, String name, boolean includeInternal) {
        Map<String, Object> result = new HashMap<>();
        for (Map.Entry<String, Object> entry : userProperties.entrySet()) {
            boolean internal = entry.getKey().startsWith("_");
            if ((includeInternal || !internal) && (name == null || name.isEmpty() || entry.getKey().startsWith(name))) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }
}
