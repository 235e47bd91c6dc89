// Stand-in for the Google Mobile Ads "package not signed" exception (play-services-ads is not served).
package com.google.android.gms.internal.ads;

public class zzaie extends Exception {
    public zzaie(String message) {
        super(message);
    }
}
