// Stand-in for the measurement service object under its R8 name (play-services-measurement is not
// served): holds its parts in memory; nothing is sent anywhere.
package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

public final class v1_2 {
    public final d2_2 p = new d2_2(this);
    public final e3_2 l = new e3_2();
    public final Clock n = DefaultClock.getInstance();
    public final i2_2 o = new i2_2();
    public final c1_2 i = new c1_2();
    /** Set when the service runs on behalf of another app; empty for this one. */
    public String b;
    private final z_2 adExposure = new z_2();
    public final k1_2 h = new k1_2();
    public final t1_2 j = new t1_2();
    public final Flags g = new Flags();

    /** Whether collection is switched off for this app: it is not here. */
    public boolean d() {
        return false;
    }

    /** The value of a measurement flag. */
    public static final class Flags {
        public long w(String appId, Long flag) {
            return flag;
        }
    }

    public z_2 k() {
        return adExposure;
    }

    /** Checks that a part of the service exists before it is used. */
    public static void h(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void g(Object component) {
        h(component);
    }

    public static void i(Object component) {
        h(component);
    }
}
