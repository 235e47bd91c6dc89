// Stand-in for the Google Mobile Ads logging helper (play-services-ads is not served): debug log.
package com.google.android.gms.ads.internal.util;

import android.util.Log;

public final class zze {
    private zze() {
    }

    public static void zza(String message) {
        Log.d("Ads", message);
    }
}
