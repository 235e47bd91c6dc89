// Stand-in for a Google Mobile Ads internal type under its R8 name (play-services-ads is not
// served): a listener notifier that retrofit2.a_2 and app.util.AppUtils implement.
package com.google.android.gms.internal.ads;

public interface p90 {
    void zza_3(Object listener);
}
