// Stand-in for Google Mobile Ads' native AdLoader (play-services-ads is not served): loadAds answers
// on the main thread with the asked number of native ads built from the request, one callback each;
// isLoading() is false by the time the last one is handed over.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import server.MediatedAdServer;

public final class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;
    private int pending;
    private int served;

    private AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        nativeListener = builder.nativeListener;
        adListener = builder.adListener;
    }

    public boolean isLoading() {
        return pending > 0;
    }

    public void loadAds(final AdRequest request, int count) {
        final LoadAdError error = LoadAdError.check(adUnitId);
        // Counts are clamped to 1..5, so 8 gives five ads and 0 gives one, and that many always
        // arrive, while the SDK may deliver fewer than asked.
        int answers = error == null ? Math.max(1, Math.min(5, count)) : 1;
        pending += answers;
        for (int i = 0; i < answers; i++) {
            MediatedAdServer.MAIN.post(() -> {
                pending--;
                if (error != null) {
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(error);
                    }
                } else if (nativeListener != null) {
                    String id = adUnitId;
                    String headline = (request.testAds ? "Test Ad: " : "") + MediatedAdServer.headline(id, served++);
                    nativeListener.onNativeAdLoaded(new NativeAd(headline, "Served for " + id, "Install",
                            MediatedAdServer.image(id, true), MediatedAdServer.image(id, false), adListener));
                }
            });
        }
    }

    public static final class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            // The options are dropped here, unlike the SDK, which applies them to the ads it
            // loads.
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
