// Stand-in for the measurement screen-tracking part under its R8 name (play-services-measurement
// is not served): d = the current screen, null until one is set.
package com.google.android.gms.measurement.internal;

public final class i2_2 {
    public volatile h2_2 d;
}
