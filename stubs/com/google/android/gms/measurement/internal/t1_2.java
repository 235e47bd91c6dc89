// Stand-in for the measurement worker (R8 name): its on-worker-thread check, which passes here.
package com.google.android.gms.measurement.internal;

public final class t1_2 {
    public void r() {
    }
}
