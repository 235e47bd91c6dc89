// Stand-in for a Google Mobile Ads internal listener under its R8 name.
package com.google.android.gms.internal.ads;

public interface x60 {
    void zzb();
}
