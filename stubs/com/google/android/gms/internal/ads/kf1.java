// Stand-in for a Google Mobile Ads internal interface under its R8 name (play-services-ads is not
// served): a supplier of the ads client type.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zzdk;

public interface kf1 {
    zzdk zza_8();
}
