// Stand-in for a Google Mobile Ads internal type under its R8 name (play-services-ads is not
// served): the codec score that retrofit2.a_2 implements.
package com.google.android.gms.internal.ads;

public interface rh1 {
    int zza(Object codecInfo);
}
