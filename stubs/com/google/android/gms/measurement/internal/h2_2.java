// Stand-in for the measurement screen record under its R8 name (play-services-measurement is not
// served): a = screen name, b = screen class.
package com.google.android.gms.measurement.internal;

public final class h2_2 {
    public final String a;
    public final String b;

    public h2_2(String screenName, String screenClass) {
        this.a = screenName;
        this.b = screenClass;
    }
}
