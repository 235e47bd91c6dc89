// Stand-in for Audience Network's RewardedVideoAd (the SDK is not served): show() plays the ad over
// the activity it was made with; the video completes after five seconds unless closed before.
package com.facebook.ads;

import android.content.Context;

import server.MediatedAdServer;

public class RewardedVideoAd extends LoadedAd {
    public static final long PLAY_MILLIS = 5000;

    public RewardedVideoAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void loadAd(LoadAdConfig config) {
        load(config);
    }

    public boolean show() {
        final RewardedVideoAdListener videoListener = (RewardedVideoAdListener) listener;
        final Runnable completed = videoListener::onRewardedVideoCompleted;
        if (!showFullScreen(v -> videoListener.onAdClicked(this), () -> {
            MediatedAdServer.MAIN.removeCallbacks(completed);
            videoListener.onRewardedVideoClosed();
        })) {
            return false;
        }
        videoListener.onLoggingImpression(this);
        MediatedAdServer.MAIN.postDelayed(completed, PLAY_MILLIS);
        return true;
    }
}
