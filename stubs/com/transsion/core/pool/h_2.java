// Stand-in for the measurement SDK's public facade (AppMeasurementSdk) under its R8 name
// (play-services-measurement is not served): a = the client that takes the events.
package com.transsion.core.pool;

import com.google.android.gms.internal.measurement.u0_2;

public final class h_2 {
    public final u0_2 a;

    public h_2(u0_2 client) {
        this.a = client;
    }
}
