/*
 * Wraps a rewarded video ad from the Google Mobile Ads SDK so that it works under the shared
 * BaseVideo lifecycle, and passes SDK events on through the base-class hooks. initVideo must run
 * before onVideoStartLoad, because the load callback it builds is checked and passed to
 * RewardedAd.load once SDK initialization completes. The loaded ad is kept in rewardedAd, and
 * isLoaded reads that field. onVideoShow attaches full-screen callbacks and shows the ad once, and
 * dismissal or show failure clears it, so another load is needed before the next show.
 */
package com.tornetra.admoblibrary.excuter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.tornetra.admoblibrary.check.ExistsCheck;
import com.tornetra.admoblibrary.util.PlatformUtil;
import com.tornetra.common.base.BaseVideo;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.utils.AdLogUtil;

import app.core2.AppContextHolder;

public class AdmobVideo extends BaseVideo {
    /**
     * Set only by a successful load, and nulled on load failure, dismissal, show failure and
     * destroyAd.
     */
    private RewardedAd rewardedAd;
    /**
     * Built by initVideo. While it is null, the load path reports failure code 1 instead of
     * requesting an ad.
     */
    private RewardedAdLoadCallback rewardedAdLoadCallback;

    public AdmobVideo(Context context, Network network) {
        super(context, network);

    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        if (rewardedAd != null) {
            rewardedAd = null;
        }
        AdLogUtil.Log().d("AdmobVideo", "AdmobVideo --> destroy" + getLogString());
        // After this, onVideoStartLoad fails until initVideo is called again, because the load
        // step rejects a null callback.
        if (rewardedAdLoadCallback != null) {
            rewardedAdLoadCallback = null;
        }
    }

    @Override
    public void initVideo() {
        rewardedAdLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                // Stored before adLoaded() is called, so isLoaded already returns true inside the
                // base-class load handler.
                rewardedAd = ad;
                AdLogUtil.Log().d("AdmobVideo", "AdmobVideo --> Video Ad was loaded." + getLogString());
                adLoaded();
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Clearing this drops any earlier ad, so isLoaded returns false after a failed
                // reload.
                rewardedAd = null;
                AdLogUtil.Log().w("AdmobVideo", "AdmobVideo --> ad load failed, error :" + loadAdError.toString() + getLogString());
                adFailedToLoad(new TAdErrorCode(loadAdError.getCode(), loadAdError.getMessage()));
            }
        };
    }

    @Override
    public boolean isLoaded() {
        return rewardedAd != null;
    }

    @Override
    public void onVideoShow() {
        // Both the holder and its referent are checked, because the context may have been released
        // since the ad was created.
        if (null == mContext || null == mContext.get()) {
            AdLogUtil.Log().w("AdmobVideo", "AdmobVideo --> onVideoShow null == mContext.get() || null == mContext" + getLogString());
            return;
        }
        Context context = mContext.get();
        if (rewardedAd == null || null == context) {
            AdLogUtil.Log().w("AdmobVideo", "AdmobVideo --> The rewarded ad wasn't ready yet." + getLogString());
            return;
        }
        try {
            // Attached before show() so that impression, click and dismissal events from this
            // display are delivered.
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    adClicked();
                }

            @Override
            public void onAdDismissedFullScreenContent() {
                // A rewarded ad is shown only once, so clearing it makes isLoaded false and the
                // caller must load again.
                rewardedAd = null;
                AdLogUtil.Log().d("AdmobVideo","AdmobVideo --> video is adClosed");
                adClosed();
            }
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                AdLogUtil.Log().w("AdmobVideo", "AdmobVideo --> Ad failed to show." + getLogString());
                rewardedAd = null;
                // rewardedAd is cleared either way, but onAdShowError is reported only when the
                // SDK supplies an error.
                if (adError != null) {
                    onAdShowError(new TAdErrorCode(adError.getCode(), adError.getMessage()));
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {
                AdLogUtil.Log().d("AdmobVideo","AdmobVideo --> Ad was shown." + getLogString());
                adImpression();
            }
        });
            // The SDK needs an Activity to show. With any other Context the callbacks are attached
            // but nothing is shown and no error is reported.
            if (context instanceof Activity) {
                Activity activity = (Activity)context;
                AdLogUtil.Log().d("AdmobVideo"," activity is finish =" + activity.isFinishing());
                rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {
                        AdLogUtil.Log().d("AdmobVideo", "AdmobVideo --> The user earned the reward." + getLogString());
                        onReward();
                    }
                });
            }

        } catch (Exception exception) {
            exception.printStackTrace();
            // Any exception from attaching or showing is reported as a show error with code 1 and
            // the exception message.
            onAdShowError(new TAdErrorCode(1, exception.getMessage()));
            AdLogUtil.Log().e("AdmobVideo", "AdmobVideo --> onVideoShow 展示异常" + Log.getStackTraceString(exception) + getLogString());
        }

    }

    @Override
    public void onVideoStartLoad() {
        // Captured so the log can report how many milliseconds SDK initialization took before the
        // callback ran.
        long startTime = System.currentTimeMillis();
        // Loading waits until initialization completes, and it uses the application context from
        // AppContextHolder rather than mContext.
        ExistsCheck.initAdmob(AppContextHolder.getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                AdLogUtil.Log().d("AdmobVideo", "onInitializationComplete " + (System.currentTimeMillis() - startTime));
                try {
                    // The load is rejected with code 1 when there is no network config, the code
                    // seat id is empty, or initVideo has not built the callback.
                    if (mNetwork == null || TextUtils.isEmpty(mNetwork.getCodeSeatId()) || rewardedAdLoadCallback == null) {
                        adFailedToLoad(new TAdErrorCode(1, "rewardedAdLoadCallback or codeSeatId is null"));
                        return;
                    }
                    // The result comes back asynchronously through rewardedAdLoadCallback, which
                    // stores the ad or reports failure.
                    RewardedAd.load(AppContextHolder.getContext(), mNetwork.getCodeSeatId(),
                            PlatformUtil.buildAdRequest(), rewardedAdLoadCallback);
                } catch (Exception e) {
                    adFailedToLoad(new TAdErrorCode(1, e.getMessage()));
                    e.printStackTrace();
                    AdLogUtil.Log().e("AdmobVideo", "AdmobVideo --> RewardedAd.load exception " + Log.getStackTraceString(e) + getLogString());
                }
            }
        });
    }

    @Override
    public boolean supportTimer() {
        // Reports that this video type does not use the base timer.
        return false;
    }
}
