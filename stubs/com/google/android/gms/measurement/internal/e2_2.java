// Stand-in for the measurement SDK's internal API interface under its R8 name
// (play-services-measurement is not served): the calls that the project's analytics facades make.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface e2_2 {
    List a(String origin, String name);

    Map b(String origin, String name, boolean includeInternal);

    void c(Bundle conditionalProperty);

    void d(String name, Bundle params, String origin);

    void e(String origin, Bundle params, String name);

    void h(String adUnitId);

    int zza(String origin);

    long zzb();

    String zzh();

    String zzi();

    String zzj();

    String zzk();

    void zzr(String adUnitId);
}
