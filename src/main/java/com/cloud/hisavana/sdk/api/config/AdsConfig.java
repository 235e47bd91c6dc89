package com.cloud.hisavana.sdk.api.config;

import com.cloud.hisavana.sdk.common.constant.Constants;
import com.cloud.hisavana.sdk.common.util.OfflineAdExpiredUtil;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

/**
 * Whether a held ad may still be shown.
 */
public final class AdsConfig {
    private AdsConfig() {
    }

    /**
     * An online ad is valid for cacheTime ms after it was filled (fill_ts); an offline ad while its
     * launch dates allow it today and its materials are cached.
     */
    public static boolean isAdValid(AdsDTO ad) {
        if (ad == null) {
            return false;
        }
        if (ad.isOfflineAd()) {
            return OfflineAdExpiredUtil.idOfflineAdExpired(ad) == Constants.OfflineAdStatus.AD_NORMAL;
        }
        return System.currentTimeMillis() - ad.getFill_ts() < ad.getCacheTime();
    }
}
