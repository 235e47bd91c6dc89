package com.cloud.hisavana.sdk.common.listener;

import com.cloud.hisavana.sdk.api.listener.AdListener;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.request.AdxImpBean;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import java.util.List;

/**
 * Receives what a loader produces. AdLoader2 reports through onAdResponse and the three-argument
 * onError; by default they reach onAdListLoaded → onAdsLoaded and onAdListError → onLoadFailed, so
 * a subclass overrides whichever level it needs. The other callbacks are AdListener's, which do
 * nothing by default.
 */
public class AdLoadListener extends AdListener {

    public void onAdResponse(List<AdsDTO> ads) {
        onAdListLoaded(ads);
    }

    public void onAdListLoaded(List<AdsDTO> ads) {
        onAdsLoaded(ads);
    }

    public void onAdsLoaded(List<AdsDTO> ads) {
    }

    public void onError(List<AdsDTO> ads, TaErrorCode error, AdxImpBean impBean) {
        onAdListError(ads, error, impBean);
    }

    public void onAdListError(List<AdsDTO> ads, TaErrorCode error, AdxImpBean impBean) {
        onLoadFailed(ads, error, impBean);
    }

    public void onLoadFailed(List<AdsDTO> ads, TaErrorCode error, AdxImpBean impBean) {
    }
}
