// Stand-in for Audience Network's NativeAdsManager (the SDK is not served): hands out the native ads
// it holds, one at a time.
package com.facebook.ads;

import java.util.ArrayList;
import java.util.List;

public class NativeAdsManager {
    private final List<NativeAd> ads = new ArrayList<>();
    private int next;

    public int getUniqueNativeAdCount() {
        return ads.size();
    }

    public NativeAd nextNativeAd() {
        return ads.isEmpty() ? null : ads.get(next++ % ads.size());
    }

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError adError);
    }
}
