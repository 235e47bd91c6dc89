// Stand-in for what Google Mobile Ads' full-screen formats (interstitial, app open, rewarded) share
// (play-services-ads is not served): an ad is loaded on the main thread from the request, shown once
// over the activity, and reports its show, impression, clicks and dismissal.
package com.google.android.gms.ads;

import android.app.Activity;

import java.util.function.BiFunction;

import server.MediatedAdServer;

public abstract class FullScreenAd {
    protected final String adUnitId;
    protected final String title;
    private FullScreenContentCallback callback;
    private boolean shown;

    protected FullScreenAd(String adUnitId, String title) {
        this.adUnitId = adUnitId;
        this.title = title;
    }

    /** Answers the request on the main thread: the ad, titled from the request, or why it is refused. */
    public static <T> void load(final String adUnitId, final AdRequest request, final AdLoadCallback<T> callback,
                                final BiFunction<String, String, T> create) {
        MediatedAdServer.MAIN.post(() -> {
            LoadAdError error = LoadAdError.check(adUnitId);
            if (error != null) {
                callback.onAdFailedToLoad(error);
            } else {
                callback.onAdLoaded(create.apply(adUnitId, (request.testAds ? "Test Ad: " : "") + MediatedAdServer.headline(adUnitId, 0)));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    protected void showOver(Activity activity) {
        if (activity == null || shown) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(activity == null ? 0 : 1,
                        activity == null ? "The activity is null" : "The ad has already been shown", "com.google.android.gms.ads"));
            }
            return;
        }
        shown = true;
        MediatedAdServer.showFullScreen(activity, title, v -> {
            if (callback != null) {
                callback.onAdClicked();
            }
        }, () -> {
            onDismissed();
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
    }

    protected void onDismissed() {
    }
}
