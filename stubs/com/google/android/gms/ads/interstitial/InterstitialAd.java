// Stand-in for Google Mobile Ads' InterstitialAd (play-services-ads is not served).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
    InterstitialAd(String adUnitId, String title) {
        super(adUnitId, title);
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Unlike the SDK, no main-thread check; any thread may call.
        FullScreenAd.load(adUnitId, request, callback, InterstitialAd::new);
    }

    public void show(Activity activity) {
        showOver(activity);
    }
}
