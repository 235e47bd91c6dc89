// Stand-in for the measurement flags (R8 name): R, the deferred deep-link timeout in milliseconds.
package com.google.android.gms.measurement.internal;

public final class s0_2 {
    public static final Long R = 10000L;
}
