package com.cloud.hisavana.sdk.net;

import com.cloud.hisavana.sdk.common.AdLogger;
import com.cloud.hisavana.sdk.common.constant.Constants;
import com.cloud.hisavana.sdk.common.util.OfflineAdExpiredUtil;
import com.cloud.hisavana.sdk.data.bean.request.AdxImpBean;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.cloud.hisavana.sdk.data.bean.response.ConfigCodeSeatDTO;
import com.cloud.sdk.commonutil.util.DeviceIds;

/**
 * Picks the offline ad a code seat may show now, from the offline ads its cloud config brought.
 */
public final class OfflineAdHelper {
    private static final OfflineAdHelper INSTANCE = new OfflineAdHelper();

    public interface OfflineAdCallback {
        /** The ad (null: none may be shown) and each offline ad's state, "id:status;" (OfflineAdStatus). */
        void onResult(AdsDTO ad, String state);
    }

    private OfflineAdHelper() {
    }

    public static OfflineAdHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The first offline ad of the seat whose status is AD_NORMAL (launched today, materials
     * cached), stamped as one request of its own; none when the seat has offline ads disabled.
     */
    public void requestOfflineAd(final String codeSeatId, boolean refreshConfig, final OfflineAdCallback callback) {
        ConfigCodeSeatManager.getInstance().loadConfig(codeSeatId, refreshConfig, new ConfigCodeSeatManager.ConfigCallback() {
            @Override
            public void onConfigLoaded(boolean hasCacheNotNull, ConfigCodeSeatDTO seat) {
                if (seat == null || !seat.isOfflineAdEnable() || seat.getOfflineAds() == null) {
                    callback.onResult(null, "no offline ads");
                    return;
                }
                StringBuilder state = new StringBuilder();
                for (AdsDTO ad : seat.getOfflineAds()) {
                    int status = OfflineAdExpiredUtil.idOfflineAdExpired(ad);
                    state.append(ad == null ? null : ad.getId()).append(':').append(status).append(';');
                    if (status == Constants.OfflineAdStatus.AD_NORMAL) {
                        AdxImpBean impBean = new AdxImpBean();
                        impBean.pmid = codeSeatId;
                        impBean.offlineAd = true;
                        impBean.requestId = DeviceIds.generateRequestId();
                        impBean.requestTs = System.currentTimeMillis();
                        ad.setImpBeanRequest(impBean);
                        ad.setUuid(DeviceIds.generateRequestId());
                        callback.onResult(ad, state.toString());
                        return;
                    }
                }
                callback.onResult(null, state.toString());
            }
        });
    }

    /** Logs the seat's offline ads and their states (debug mode). */
    public void reportCodeSeat(String codeSeatId) {
        requestOfflineAd(codeSeatId, false, new OfflineAdCallback() {
            @Override
            public void onResult(AdsDTO ad, String state) {
                AdLogger.getInstance().d("ssp", "code seat " + codeSeatId + " offline ads: " + state);
            }
        });
    }
}
