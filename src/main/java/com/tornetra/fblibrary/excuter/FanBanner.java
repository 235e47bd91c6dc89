/*
 * getBanner builds the view lazily and must run before onBannerLoad, which otherwise reports
 * FAN_INIT_ERROR; the load starts inside the ExistsCheck.initFan callback, and the SDK listener
 * turns load errors, loads, clicks and impressions into the base class's callbacks.
 * onBannerDestroy drops the view so the next getBanner builds a fresh one.
 */
package com.tornetra.fblibrary.excuter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.tornetra.common.base.BaseBanner;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.fblibrary.excuter.check.ExistsCheck;

import app.core2.AppContextHolder;

/**
 * Banner adapter for Audience Network. getBanner makes the view (size codes: 0 height 50, 1 and 3
 * height 90, 2 rectangle 250); onBannerLoad loads it after SDK initialisation, with the bid payload
 * once if the network holds one.
 */
public class FanBanner extends BaseBanner {
    private final int bannerSize;
    private AdView adView;

    public FanBanner(Context context, Network network, int bannerSize) {
        super(context, network);
        this.bannerSize = bannerSize;
    }

    @Override
    public View getBanner() {
        Context context = mContext.get();
        // Built once per adapter until destroyed; stays null while the context is gone or no
        // network is set.
        if (adView == null && context != null && mNetwork != null) {
            // Size code 3 gives BANNER_HEIGHT_90; any code other than 1, 2 or 3, such as 0 or -1,
            // falls to BANNER_HEIGHT_50.
            AdSize size = bannerSize == 2 ? AdSize.RECTANGLE_HEIGHT_250
                    : bannerSize == 1 || bannerSize == 3 ? AdSize.BANNER_HEIGHT_90 : AdSize.BANNER_HEIGHT_50;
            adView = new AdView(context, mNetwork.getCodeSeatId(), size);
        }
        return adView;
    }

    @Override
    public void onBannerLoad() {
        ExistsCheck.initFan(AppContextHolder.getContext(), initResult -> {
            // adView is checked again here because onBannerDestroy can null it before the init
            // callback runs.
            if (initResult == null || !initResult.isSuccess() || adView == null || mNetwork == null) {
                adFailedToLoad(TAdErrorCode.FAN_INIT_ERROR);
                return;
            }
            String payload = mNetwork.getBidInfo() != null ? mNetwork.getBidInfo().getPayload() : null;
            adView.loadAd(adView.buildLoadAdConfig().withAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // The network's own error code and message pass through unchanged.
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
            }).withBid(TextUtils.isEmpty(payload) ? null : payload).build());
            // The payload is used once: clearing the bid means a later load of this network goes
            // without it.
            if (!TextUtils.isEmpty(payload)) {
                mNetwork.setBidInfo(null);
            }
        });
    }

    @Override
    public void showBanner() {
        // Only changes visibility; it does not attach the view anywhere.
        if (adView != null) {
            adView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBannerDestroy() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }

    @Override
    public boolean supportTimer() {
        return false;
    }
}
