// Stand-in for the measurement SDK's logger under its R8 name (play-services-measurement is not
// served): D() = its log tag.
package com.google.android.gms.measurement.internal;

public final class c1_2 {
    public String D() {
        return "FA";
    }
}
