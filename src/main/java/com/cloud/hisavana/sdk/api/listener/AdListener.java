/*
 * Every callback here is empty, so an event that a subclass doesn't override is dropped without
 * effect.
 */
package com.cloud.hisavana.sdk.api.listener;

import com.cloud.hisavana.sdk.api.adx.TBannerView;
import com.cloud.hisavana.sdk.common.bean.TaNativeInfo;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.response.BidInfo;

import java.util.List;

/**
 * What the app hears from a loader; override the callbacks you need.
 */
public class AdListener {

    /**
     * onAdLoaded and onAdClosed come in overloads carrying nothing, a list of TaNativeInfo, a
     * TBannerView or one TaNativeInfo.
     */
    public void onAdLoaded() {
    }

    public void onAdLoaded(List<TaNativeInfo> ads) {
    }

    public void onAdShow() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdClosed(TBannerView view) {
    }

    public void onAdClosed(TaNativeInfo ad) {
    }

    public void onError(TaErrorCode error) {
    }

    public void onTimeOut() {
    }

    /**
     * Bidding outcomes have their own pair: the BidInfo on success, a TaErrorCode on failure.
     */
    public void onBiddingSuccess(BidInfo bidInfo) {
    }

    public void onBiddingFailed(TaErrorCode error) {
    }
}
