// Stand-in for the Google Mobile Ads RewardItem interface (play-services-ads is not served).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    String getType();

    int getAmount();
}
