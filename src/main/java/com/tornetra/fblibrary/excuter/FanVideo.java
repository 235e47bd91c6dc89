/*
 * Adapts the SDK's rewarded video ads to BaseVideo. initVideo creates the ad and a listener from
 * the held context, onVideoStartLoad initializes the SDK and requests the ad (with a bid payload
 * when the network holds one), and onVideoShow plays it. The listener maps SDK events to the base
 * callbacks for load, failure, click, impression, reward and close. rewardedVideoAd is set to null
 * on error, close and destroy, which makes isLoaded false and stops onVideoShow and
 * onVideoStartLoad until initVideo creates a new ad. Static accessors give the listener access to
 * private fields and protected callbacks.
 */
package com.tornetra.fblibrary.excuter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.tornetra.common.base.BaseVideo;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.utils.AdLogUtil;
import com.tornetra.fblibrary.excuter.check.ExistsCheck;

import app.core2.AppContextHolder;

public class FanVideo extends BaseVideo {

    private RewardedVideoAd rewardedVideoAd;

    private RewardedVideoAdListener rewardedVideoListener;

    public FanVideo(Context context, Network network) {
        super(context, network);
    }

    // Static accessors used by the listeners
    public static RewardedVideoAd setRewardedVideoAd(FanVideo video, RewardedVideoAd ad) {
        // Returns the value it assigns. The listener passes null to drop the ad after an error or
        // a close.
        video.rewardedVideoAd = ad;
        return ad;
    }

    public static void notifyClicked(FanVideo video) {
        video.adClicked();
    }

    public static void reportVideoError(FanVideo video, TAdErrorCode code) {
        video.adFailedToLoad(code);
    }

    public static void notifyImpression(FanVideo video) {
        video.adImpression();
    }

    public static void reportVideoInitError(FanVideo video, TAdErrorCode code) {
        video.adFailedToLoad(code);
    }

    public static void notifyReward(FanVideo video) {
        video.onReward();
    }

    public static void notifyClosed(FanVideo video) {
        video.adClosed();
    }

    public static RewardedVideoAd getRewardedVideoAd(FanVideo video) {
        return video.rewardedVideoAd;
    }

    public static Network getNetworkForCheck(FanVideo video) {
        return video.mNetwork;
    }

    public static Network getNetworkForBidCheck(FanVideo video) {
        return video.mNetwork;
    }

    public static Network getNetworkForPayload(FanVideo video) {
        return video.mNetwork;
    }

    public static RewardedVideoAdListener getRewardedVideoListener(FanVideo video) {
        return video.rewardedVideoListener;
    }

    public static Network getNetworkForBidding(FanVideo video) {
        return video.mNetwork;
    }

    public static Network getNetworkForReset(FanVideo video) {
        return video.mNetwork;
    }

    @Override
    public void loadAd() {
        loadFanVideo();
    }

    private void loadFanVideo() {
        super.loadAd();

    }

    @Override
    public void onVideoStartLoad() {
        // Both the ad and the listener must exist, which needs an earlier initVideo call with a
        // live context and a network.
        if (rewardedVideoAd != null && rewardedVideoListener != null) {

            try {
                final long startTime = System.currentTimeMillis();
                // Unlike FanNative, init is called on the current thread rather than posted to a
                // handler.
                ExistsCheck.initFan(AppContextHolder.getContext(), new AudienceNetworkAds.InitListener() {
                    @Override
                    public void onInitialized(AudienceNetworkAds.InitResult initResult) {
                        AdLogUtil.Log().d("FanVideo", "onInitialized " + (System.currentTimeMillis() - startTime));
                        // A successful init, a live ad and a network are all required; otherwise
                        // FAN_INIT_ERROR is reported.
                        if (initResult != null && initResult.isSuccess() && getRewardedVideoAd(FanVideo.this) != null && getNetworkForCheck(FanVideo.this) != null) {
                            try {
                                // A null bid info gives a null payload, and a null or empty
                                // payload selects the plain load without withBid.
                                String payload = getNetworkForBidCheck(FanVideo.this).getBidInfo() != null ? getNetworkForPayload(FanVideo.this).getBidInfo().getPayload() : null;

                                if (TextUtils.isEmpty(payload)) {
                                    getRewardedVideoAd(FanVideo.this).loadAd(getRewardedVideoAd(FanVideo.this).buildLoadAdConfig().withAdListener(getRewardedVideoListener(FanVideo.this)).build());
                                } else {
                                    getRewardedVideoAd(FanVideo.this).loadAd(getRewardedVideoAd(FanVideo.this).buildLoadAdConfig()
                                            .withBid(getNetworkForBidding(FanVideo.this).getBidInfo().getPayload()).withAdListener(getRewardedVideoListener(FanVideo.this)).build());

                                   // Clearing the bid info after use means the next load takes the
                                   // plain path unless a new bid is set on the network.
                                   getNetworkForReset(FanVideo.this).setBidInfo(null);
                                }
                            }catch (Throwable e){
                                // Failures while building or sending the request after a
                                // successful init are reported with the same FAN_INIT_ERROR code.
                                AdLogUtil.Log().e("FanVideo", "onVideoStartLoad " + Log.getStackTraceString(e));
                                reportVideoError(FanVideo.this, TAdErrorCode.FAN_INIT_ERROR);
                            }
                        } else {
                            reportVideoInitError(FanVideo.this, TAdErrorCode.FAN_INIT_ERROR);
                        }
                    }
                });
            } catch (Exception e) {
                // Exceptions thrown directly by initFan are only logged; no failure is reported
                // from here.
                AdLogUtil.Log().e("FanVideo", Log.getStackTraceString(e));
            }
        }
    }

    @Override
    public void initVideo() {
        // mContext.get() may yield null. In that case, or with no network, nothing is created and
        // onVideoStartLoad stays a no-op.
        if (mContext != null && mContext.get() != null) {
            Context context = mContext.get();
            if (context != null) {
                if (mNetwork != null) {
                    // Unlike FanNative, the ad is built with the held context rather than the
                    // application context.
                    rewardedVideoAd = new RewardedVideoAd(context, mNetwork.getCodeSeatId());
                    rewardedVideoListener = new RewardedVideoAdListener() {
                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // A null error sends no failure callback, but the ad is still dropped
                            // below.
                            if (adError != null) {
                                AdLogUtil.Log().w("video", "FanVideo --> ad load failed, error :" + adError.getErrorMessage()+getLogString());
                                reportVideoError(FanVideo.this, new TAdErrorCode(adError.getErrorCode(),adError.getErrorMessage()));
                            }
                            // Dropping the ad makes isLoaded false and makes onVideoShow log a
                            // not-ready warning.
                            setRewardedVideoAd(FanVideo.this, null);
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            AdLogUtil.Log().d("video", "FanVideo --> Video Ad was loaded."+getLogString());
                            adLoaded();
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            AdLogUtil.Log().d("video", "FanVideo --> Ad onAdClicked."+getLogString());
                            notifyClicked(FanVideo.this);
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            AdLogUtil.Log().d("video", "FanVideo --> Ad was shown."+getLogString());
                            notifyImpression(FanVideo.this);
                        }

                        @Override
                        public void onRewardedVideoCompleted() {
                            AdLogUtil.Log().d("video", "FanVideo --> The user earned the reward."+getLogString());
                            notifyReward(FanVideo.this);

                        }

                        @Override
                        public void onRewardedVideoClosed() {
                            // The ad is dropped before adClosed is sent, so isLoaded is already
                            // false when the base handles the close. A new initVideo is needed
                            // before the next load.
                            setRewardedVideoAd(FanVideo.this, null);
                            AdLogUtil.Log().d("video", "FanVideo --> video is adClosed"+getLogString());
                            notifyClosed(FanVideo.this);

                        }
                    };
                }
            }
        }
    }

    @Override
    public void onVideoShow() {
        // This checks only that an ad object is held; isLoaded also checks the SDK's loaded flag.
        if (rewardedVideoAd != null) {
            AdLogUtil.Log().d("video", "FanVideo --> onVideoShow."+getLogString());
            rewardedVideoAd.show();
        } else {
            AdLogUtil.Log().w("video", "FanVideo --> The rewarded ad wasn't ready yet.");
        }
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        // The SDK ad is destroyed and the references are dropped here. isLoaded becomes false and
        // onVideoStartLoad does nothing until initVideo runs again.
        if(rewardedVideoAd!=null){
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
        }
        if(rewardedVideoListener!=null){
            rewardedVideoListener = null;
        }
        AdLogUtil.Log().d("video", "destroyAd "+getLogString());
    }

    @Override
    public boolean isLoaded() {
        // True once the ad has loaded; false again after an error, a close or destroyAd.
        return rewardedVideoAd != null && rewardedVideoAd.isAdLoaded();
    }

}
