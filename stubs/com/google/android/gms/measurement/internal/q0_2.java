// Stand-in for a measurement flag supplier (R8 name) that app.util.AppUtils implements.
package com.google.android.gms.measurement.internal;

public interface q0_2 {
    Object zza_2();
}
