// Stand-in for a Google Mobile Ads internal type under its R8 name (play-services-ads is not
// served): the media extractor factory that retrofit2.a_2 implements.
package com.google.android.gms.internal.ads;

public interface v9_2 {
    u9_2[] zza_4();
}
