// Stand-in for the measurement ad-exposure tracker under its R8 name (play-services-measurement
// is not served): start times of the ad units now shown.
package com.google.android.gms.measurement.internal;

import java.util.HashMap;
import java.util.Map;

public final class z_2 {
    public final Map<String, Long> exposureStarts = new HashMap<>();

    public synchronized void s(String adUnitId, long elapsedRealtime) {
        if (!exposureStarts.containsKey(adUnitId)) {
            exposureStarts.put(adUnitId, elapsedRealtime);
        }
    }

    public synchronized void t(String adUnitId, long elapsedRealtime) {
        exposureStarts.remove(adUnitId);
    }
}
