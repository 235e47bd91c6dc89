/*
 * initInterstitial must run before onInterstitialStartLoad: it makes the SDK ad and the listener
 * every load attaches, and without it the load reports FAN_INIT_ERROR. The load itself waits for
 * the ExistsCheck.initFan callback. A load error and a dismissal both destroy and null the SDK ad,
 * so after either isLoaded is false and initInterstitial has to run again before another load.
 */
package com.tornetra.fblibrary.excuter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.tornetra.common.base.BaseInterstitial;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.fblibrary.excuter.check.ExistsCheck;

import app.core2.AppContextHolder;

/**
 * Interstitial adapter for Audience Network. The ad is made with the adapter's context, which
 * shows it, and loaded after SDK initialisation, with the bid payload once if the network holds one.
 */
public class FanInterstitial extends BaseInterstitial {
    private InterstitialAd interstitialAd;
    /**
     * Kept as a field because it is built in initInterstitial but attached only when the load
     * starts.
     */
    private InterstitialAdListener adListener;

    public FanInterstitial(Context context, Network network) {
        super(context, network);
    }

    @Override
    public void initInterstitial() {
        Context context = mContext.get();
        if (context == null || mNetwork == null) {
            // Leaves interstitialAd null, so a later start load fails with FAN_INIT_ERROR.
            return;
        }
        interstitialAd = new InterstitialAd(context, mNetwork.getCodeSeatId());
        adListener = new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Dropping the ad on a load error keeps isLoaded false and stops a failed ad from
                // being shown.
                if (interstitialAd != null) interstitialAd.destroy();
                interstitialAd = null;
                adFailedToLoad(new TAdErrorCode(adError.getErrorCode(), adError.getErrorMessage()));
            }

            @Override
            public void onAdLoaded(Ad ad) {
                adLoaded();
            }

            @Override
            public void onAdClicked(Ad ad) {
                adClicked();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                adImpression();
            }

            // Display itself is not reported; the impression comes through onLoggingImpression.
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                if (interstitialAd != null) interstitialAd.destroy();
                interstitialAd = null;
                // adClosed comes after the destroy, so the ad is already gone when the close is
                // reported.
                adClosed();
            }
        };
    }

    @Override
    public void onInterstitialStartLoad() {
        if (interstitialAd == null) {
            adFailedToLoad(TAdErrorCode.FAN_INIT_ERROR);
            return;
        }
        ExistsCheck.initFan(AppContextHolder.getContext(), initResult -> {
            // interstitialAd is checked again because destroyAd can null it before the init
            // callback runs.
            if (initResult == null || !initResult.isSuccess() || interstitialAd == null || mNetwork == null) {
                adFailedToLoad(TAdErrorCode.FAN_INIT_ERROR);
                return;
            }
            String payload = mNetwork.getBidInfo() != null ? mNetwork.getBidInfo().getPayload() : null;
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(adListener)
                    .withBid(TextUtils.isEmpty(payload) ? null : payload).build());
            if (!TextUtils.isEmpty(payload)) {
                mNetwork.setBidInfo(null);
            }
        });
    }

    @Override
    public void onInterstitialShow(Activity activity) {
        // A refused show is reported through adFailedToLoad with code 1; with no ad held nothing
        // is reported.
        if (interstitialAd != null && !interstitialAd.show()) {
            adFailedToLoad(new TAdErrorCode(1, "interstitial could not be shown"));
        }
    }

    @Override
    public boolean isLoaded() {
        // True only from a successful load until an error, dismissal or destroyAd drops the ad.
        return interstitialAd != null && interstitialAd.isAdLoaded();
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        adListener = null;
    }

    @Override
    public boolean supportTimer() {
        return false;
    }
}
