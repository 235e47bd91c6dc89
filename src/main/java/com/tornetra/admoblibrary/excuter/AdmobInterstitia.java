/*
 * Loads and shows an AdMob interstitial and reports its lifecycle to the BaseInterstitial
 * callbacks. initInterstitial must run first because it builds the load callback.
 * onInterstitialStartLoad then initializes MobileAds and, once that is done, requests the ad with
 * that callback, which stores the loaded ad and attaches the full-screen callbacks. isLoaded
 * checks the stored ad and onInterstitialShow displays it. The ad is cleared on dismissal, on a
 * failure to show or load, and by destroyAd.
 */
package com.tornetra.admoblibrary.excuter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.tornetra.admoblibrary.check.ExistsCheck;
import com.tornetra.admoblibrary.util.PlatformUtil;
import com.tornetra.common.base.BaseInterstitial;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.utils.AdLogUtil;

import app.core2.AppContextHolder;

public class AdmobInterstitia extends BaseInterstitial {
    /**
     * Holds the ad between load and show; non-null means an ad is ready.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Created by initInterstitial and reused for every load; it is null before that call and after
     * destroyAd.
     */
    private InterstitialAdLoadCallback loadCallback;


    public AdmobInterstitia(Context ctx, Network network) {
        super(ctx, network);
    }

    @Override
    public void initInterstitial() {
        loadCallback = new InterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // Delegates to a helper that stores the ad, reports the load and attaches the
                // full-screen listener in one place.
                onInterstitialLoaded(interstitialAd);

            }

            public void onInterstitialLoaded(InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                AdLogUtil.Log().d("AdmobInterstitia", "Interstitial is Loaded" + getLogString());
                mInterstitialAd = interstitialAd;
                // adLoaded is reported before the full-screen callback is attached; both happen in
                // the same call, before any show.
                AdmobInterstitia.this.adLoaded();
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        adClicked();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // Clearing the ad on dismissal makes isLoaded false, so a new load is
                        // needed before the next show.
                        mInterstitialAd = null;
                        AdLogUtil.Log().d("AdmobInterstitia", "Interstitial is adClosed" + getLogString());
                        AdmobInterstitia.this.adClosed();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        mInterstitialAd = null;
                        // A show failure is reported through the load-failure callback, with
                        // AdMob's code and message.
                        if (adError != null)
                            AdmobInterstitia.this.adFailedToLoad(new TAdErrorCode(adError.getCode(), adError.getMessage()));
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        AdLogUtil.Log().d("AdmobInterstitia", "Interstitial is onAdImpression" + getLogString());
                        AdmobInterstitia.this.adImpression();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        AdLogUtil.Log().d("AdmobInterstitia", "Interstitial is onAdShowedFullScreenContent" + getLogString());
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // A failed load also drops any ad stored by an earlier successful load.
                mInterstitialAd = null;
                if (loadAdError != null) {
                    AdLogUtil.Log().w("AdmobInterstitia", "ad load failed, error :" + loadAdError.toString() + getLogString());
                    AdmobInterstitia.this.adFailedToLoad(new TAdErrorCode(loadAdError.getCode(), loadAdError.getMessage()));
                }
            }

        };
    }

    @Override
    public void onInterstitialStartLoad() {

        try {
            final long startTime = System.currentTimeMillis();
            // Uses the application context from AppContextHolder rather than the one given to the
            // constructor.
            ExistsCheck.initAdmob(AppContextHolder.getContext(), new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    AdLogUtil.Log().d("AdmobInterstitia", "onInitializationComplete " + (System.currentTimeMillis() - startTime));
                    // Fails with code 1 when there is no network or code seat id, or when the
                    // callback is null because initInterstitial never ran or destroyAd cleared it.
                    if (mNetwork == null || TextUtils.isEmpty(mNetwork.getCodeSeatId()) || loadCallback == null) {
                        AdmobInterstitia.this.adFailedToLoad(new TAdErrorCode(1, "onInterstitialStartLoad loadCallback or codeSeatId is null"));
                        AdLogUtil.Log().e("AdmobInterstitia", "onInterstitialStartLoad loadCallback or codeSeatId is null");
                        return;
                    }
                    InterstitialAd.load(AppContextHolder.getContext(), mNetwork.getCodeSeatId(), PlatformUtil.buildAdRequest(), loadCallback);
                }
            });


        } catch (Throwable e) {
            // Exceptions thrown while starting initialization are only printed, and nothing is
            // reported to the base class.
            e.printStackTrace();
        }
    }

    @Override
    public void onInterstitialShow(Activity activity) {

        // Does nothing, and fires no callback, when no ad is loaded or no activity is given.
        if (mInterstitialAd != null && activity != null) {
            mInterstitialAd.show(activity);
        }
    }

    @Override
    public boolean isLoaded() {
        return mInterstitialAd != null;
    }

    @Override
    public void destroyAd() {
        // Base cleanup runs first, then the ad and the callback are dropped, so a later load fails
        // the check in onInterstitialStartLoad until initInterstitial runs again.
        super.destroyAd();
        if (mInterstitialAd != null) {
            mInterstitialAd = null;
        }

        AdLogUtil.Log().d("AdmobInterstitia", "destroy" + getLogString());
        if (loadCallback != null) loadCallback = null;
    }

    @Override
    public boolean supportTimer() {
        return false;
    }
}
