// Stand-in for Audience Network's InterstitialAd (the SDK is not served): show() puts the ad over
// the activity it was made with.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends LoadedAd {
    public InterstitialAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void loadAd(LoadAdConfig config) {
        load(config);
    }

    public boolean show() {
        final InterstitialAdListener adListener = (InterstitialAdListener) listener;
        if (!showFullScreen(v -> adListener.onAdClicked(this), () -> adListener.onInterstitialDismissed(this))) {
            return false;
        }
        adListener.onInterstitialDisplayed(this);
        adListener.onLoggingImpression(this);
        return true;
    }
}
