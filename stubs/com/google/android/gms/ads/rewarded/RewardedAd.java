// Stand-in for Google Mobile Ads' RewardedAd (play-services-ads is not served): the reward is
// earned once the ad has played for five seconds without being dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import server.MediatedAdServer;

public class RewardedAd extends FullScreenAd {
    public static final long PLAY_MILLIS = 5000;
    private Runnable reward;

    RewardedAd(String adUnitId, String title) {
        super(adUnitId, title);
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        FullScreenAd.load(adUnitId, request, callback, RewardedAd::new);
    }

    public void show(Activity activity, final OnUserEarnedRewardListener listener) {
        showOver(activity);
        if (activity != null && reward == null) {
            // The reward item is fixed at type "reward" and amount 1, whereas Mobile Ads reports
            // the reward type and amount configured for the ad unit.
            reward = () -> listener.onUserEarnedReward(new RewardItem() {
                @Override
                public String getType() {
                    return "reward";
                }

                @Override
                public int getAmount() {
                    return 1;
                }
            });
            MediatedAdServer.MAIN.postDelayed(reward, PLAY_MILLIS);
        }
    }

    @Override
    protected void onDismissed() {
        MediatedAdServer.MAIN.removeCallbacks(reward);
    }
}
