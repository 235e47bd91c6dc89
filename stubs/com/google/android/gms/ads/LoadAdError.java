// Stand-in for Google Mobile Ads' LoadAdError (play-services-ads is not served).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The error for a request that the stand-in server refuses (code 1, invalid request), or null. */
    static LoadAdError check(String adUnitId) {
        String why = server.MediatedAdServer.checkAdUnit(adUnitId);
        return why == null ? null : new LoadAdError(1, why, "com.google.android.gms.ads");
    }
}
