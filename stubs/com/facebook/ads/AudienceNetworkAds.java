// Stand-in for the Audience Network SDK entry class (com.facebook.android:audience-network-sdk is
// not served): only the init-result type that the project's dynamic-loading pieces implement.
package com.facebook.ads;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public interface InitResult {
        boolean isSuccess();

        String getMessage();
    }
}
