/*
 * Handles the batch result of a NativeAdsManager on behalf of a FanNative. Each unique ad is
 * converted, filtered and collected in the owner's mNatives, and then one adLoaded or one failure
 * is reported. Both fields must be set before the manager calls back, and the owner's state is
 * reached only through FanNative's static accessors.
 */
package com.tornetra.fblibrary.excuter;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.bean.TAdNativeInfo;
import com.tornetra.common.utils.AdLogUtil;
import com.tornetra.common.utils.AdUtil;
import com.tornetra.fblibrary.excuter.util.PltatformUtil;

class FanNativeAdsListener implements NativeAdsManager.Listener {

    /**
     * Owner that receives the results; it must be non-null when a callback arrives.
     */
    FanNative fanNative;
    NativeAdsManager nativeAdsManager;

    @Override
    public void onAdError(AdError adError) {
        AdLogUtil.Log().d(FanNative.getTag(fanNative), "adError:" + adError.getErrorCode() + "," + adError.getErrorMessage());
        FanNative.reportAdLoadFailure(fanNative, new TAdErrorCode(adError.getErrorCode(), adError.getErrorMessage()));
    }

    @Override
    public void onAdsLoaded() {
        AdLogUtil.Log().d(FanNative.getTag(fanNative), "onAdsLoaded");

        // filterLevel keeps the level of the last ad checked, so a failure reports that ad's code.
        // With zero ads it stays 0.
        int filterLevel = 0;
        // The unique count is read again on each pass, and nextNativeAd advances the manager to
        // the next ad on each pass.
        for (int i = 0; i < nativeAdsManager.getUniqueNativeAdCount(); i++) {
            NativeAd nativeAd = nativeAdsManager.nextNativeAd();
            TAdNativeInfo info = PltatformUtil.getTAdNativeInfo(nativeAd, FanNative.getAdTypeValue(fanNative),fanNative.getTtl(), fanNative);

            filterLevel = FanNative.validateNativeInfo(fanNative, info);
            if (filterLevel == 0) {
                FanNative.getNativesForLoop(fanNative).add(info);
            } else {
                AdUtil.release(info);

            }
        }

        // One passing ad is enough to report adLoaded with the whole list.
        if (FanNative.getNativesForCount(fanNative).size()>0) {
            fanNative.adLoaded(FanNative.getNativesForResult(fanNative));
        } else {
            FanNative.reportNativeFilterFailure(fanNative, new TAdErrorCode(filterLevel, "ad filter"));
            AdLogUtil.Log().w(FanNative.getTag(fanNative), "ad not pass sensitive check or no icon or image filter:"+filterLevel);
        }
    }
}
