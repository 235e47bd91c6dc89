/*
 * Loads and shows an AdMob app-open ad as a splash for the splash base class. getSplash triggers
 * AdMob initialization and then fetchAd. fetchAd requests one ad and, once it loads, stores it and
 * attaches a full-screen callback that maps dismiss, click, show and show-failure events onto
 * base-class callbacks. onSplashShow takes the activity from the context and shows the stored ad,
 * or calls onTimeReach when it cannot. A static flag shared by all instances keeps a second ad
 * from showing while one is on screen.
 */
package com.tornetra.admoblibrary.excuter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.tornetra.admoblibrary.check.ExistsCheck;
import com.tornetra.admoblibrary.util.PlatformUtil;
import com.tornetra.common.base.BaseSplash;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.utils.AdLogUtil;

import app.core2.AppContextHolder;

/**
 * Admob Splash
 */
public class AdmobSplash extends BaseSplash {

    private static final String TAG = "AdmobSplash";

    /**
     * Holds the loaded ad until it is dismissed, fails to show, or the instance is destroyed;
     * non-null means an ad is ready.
     */
    public AppOpenAd appOpenAd = null;
    /**
     * Kept in a field so destroyAd can drop it.
     */
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    private static String AD_UNIT_ID = "";

    /**
     * Static, so shared by every instance in the process. It is set when an ad appears and cleared
     * on dismissal.
     */
    private static boolean isShowingAd = false;

    /**
     * Assigned only when mContext holds an Activity; otherwise it keeps its earlier value, which
     * may be null.
     */
    private Activity currentActivity;

    public AdmobSplash(Context context, Network network) {
        super(context, network);
    }

    @Override
    public void onSplashStartLoad() {

    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        if (appOpenAd != null) {
            // Replacing the callback keeps dismiss, click and show events from reaching a
            // destroyed instance; it only clears the static showing flag.
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    isShowingAd = false;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    isShowingAd = false;
                }
            });
            appOpenAd = null;
        }
        if (loadCallback != null) {
            loadCallback = null;
        }
        AdLogUtil.Log().d(TAG, "destroy "+getLogString());
    }

    @Override
    public void onSplashShow() {
        // When the reference yields null or a non-Activity context, the instanceof check fails and
        // currentActivity is left unchanged.
        if (mContext != null && mContext.get() instanceof Activity) {
            currentActivity = (Activity) mContext.get();
        }
        showAdIfAvailable();
    }

    @Override
    public View getSplash() {
        // Returns right away with an empty View on the application context, or null without a
        // context. The ad request only starts after initialization, and the ad is shown full
        // screen later by onSplashShow.
        final long startTime = System.currentTimeMillis();
        ExistsCheck.initAdmob(AppContextHolder.getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                AdLogUtil.Log().d(TAG, "onInitializationComplete " + (System.currentTimeMillis() - startTime));
                fetchAd();
            }
        });

        return AppContextHolder.getContext() != null ? new View(AppContextHolder.getContext().getApplicationContext()) : null;
    }

    public void fetchAd() {
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    /** Called when an app open ad has loaded. */
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // A null ad is dropped with neither a loaded nor a failure report.
                        if (ad == null) {
                            return;
                        }
                        appOpenAd = ad;
                        adLoaded();
                        AdLogUtil.Log().d(TAG, "admob appOpenAd onAdLoaded"+getLogString());
                        appOpenAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    /** Called when fullscreen content is dismissed. */
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent();
                                        // A dismissal is reported to the base class as a skip.
                                        onSkipClick();
                                        // Set the reference to null so isAdAvailable() returns false.
                                        appOpenAd = null;
                                        isShowingAd = false;
                                        AdLogUtil.Log().d(TAG, "admob splashview onAdClicked"+getLogString());
                                    }

                                    /** Called when fullscreen content has been clicked. **/
                                    @Override
                                    public void onAdClicked() {
                                        super.onAdClicked();
                                        adClicked();
                                    }

                                    /** Called when fullscreen content failed to show. */
                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        super.onAdFailedToShowFullScreenContent(adError);
                                        // Set the reference to null so isAdAvailable() returns false.
                                        appOpenAd = null;
                                        // A show failure is reported through adFailedToLoad, and
                                        // only when the SDK supplies an error.
                                        if (adError != null) {
                                            adFailedToLoad(new TAdErrorCode(adError.getCode(), adError.getMessage()));
                                            AdLogUtil.Log().d(TAG, "admob splashview show fail:"+adError.getMessage()+getLogString());
                                        }
                                    }

                                    /** Called when the ad impression has been recorded. **/
                                    @Override
                                    public void onAdImpression() {
                                        super.onAdImpression();
                                    }

                                    /** Called when fullscreen content is shown. */
                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        super.onAdShowedFullScreenContent();
                                        // The impression is counted when the content is shown, not
                                        // in onAdImpression.
                                        adImpression();
                                        isShowingAd = true;
                                        AdLogUtil.Log().d(TAG, "admob splashview onAdShow"+getLogString());
                                    }
                                });
                    }

                    /** Called when an app open ad has failed to load. */
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A null load error is dropped without any report.
                        if (loadAdError == null) {
                            return;
                        }
                        adFailedToLoad(new TAdErrorCode(loadAdError.getCode(), loadAdError.getMessage()));
                        AdLogUtil.Log().w(TAG, "admob splashview onError:"+loadAdError.toString()+getLogString());
                    }
                };

        // Without a network or seat id, no request is made and no callback fires. An exception
        // from load is only printed.
        if (mNetwork != null && !TextUtils.isEmpty(mNetwork.getCodeSeatId())) {
            try {
                AppOpenAd.load(
                        AppContextHolder.getContext(), mNetwork.getCodeSeatId(), PlatformUtil.buildAdRequest(),
                        getOrientation(), loadCallback);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 判断是否有可用的Admob广告。
     */
    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd && isAdAvailable()) {
            // The ad is only shown when no app-open ad is on screen in any instance. Every path
            // that cannot show, including an exception from show, ends in onTimeReach so the
            // splash flow still continues.
            try {
                appOpenAd.show(currentActivity);
            } catch (Exception e) {
                onTimeReach();
            }
        } else {
            onTimeReach();
        }
    }

    @Override
    public boolean supportTimer() {
        // Returns false, so this splash reports no timer support of its own.
        return false;
    }
}
