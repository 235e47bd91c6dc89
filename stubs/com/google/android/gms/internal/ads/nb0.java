// Stand-in for a Google Mobile Ads internal type under its R8 name (play-services-ads is not
// served): a provider that retrofit2.a_2 implements.
package com.google.android.gms.internal.ads;

public interface nb0 {
    Object zza_2();
}
