// Stand-in for Google Mobile Ads' AdRequest (play-services-ads is not served): a request made for
// a test device (RequestConfiguration) is served test ads.
package com.google.android.gms.ads;

public class AdRequest {
    final boolean testAds;

    AdRequest(boolean testAds) {
        this.testAds = testAds;
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest(!MobileAds.getRequestConfiguration().getTestDeviceIds().isEmpty());
        }
    }
}
