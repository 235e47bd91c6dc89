// Stand-in for the measurement SDK's logger under its R8 name (play-services-measurement is not
// served): D() = its log tag; j and g = its warning and error channels.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public final class c1_2 {
    public final a1_2 j = new a1_2(this, Log.WARN);
    public final a1_2 g = new a1_2(this, Log.ERROR);

    public String D() {
        return "FA";
    }
}
