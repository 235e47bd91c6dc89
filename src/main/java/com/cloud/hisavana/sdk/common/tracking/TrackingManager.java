package com.cloud.hisavana.sdk.common.tracking;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

/**
 * Fills the click macros of an ad's click URL: __DOWN_X__, __DOWN_Y__, __UP_X__, __UP_Y__ with
 * the click's points, __TS__ with the time (ms) and __TRIGGER_ID__ with the ad's trigger id.
 */
public final class TrackingManager {
    private TrackingManager() {
    }

    public static boolean shouldProcessUrl(String url) {
        return url != null && url.matches("(?s).*__(DOWN_X|DOWN_Y|UP_X|UP_Y|TS|TRIGGER_ID)__.*");
    }

    /** isClick: the URL is opened by a click (it then carries the click's time). */
    public static String processUrl(DownUpPointBean point, AdsDTO ad, boolean isClick) {
        String url = ad.getClickUrl()
                .replace("__DOWN_X__", String.valueOf((int) point.downX))
                .replace("__DOWN_Y__", String.valueOf((int) point.downY))
                .replace("__UP_X__", String.valueOf((int) point.upX))
                .replace("__UP_Y__", String.valueOf((int) point.upY))
                .replace("__TRIGGER_ID__", ad.getTriggerId() == null ? "" : ad.getTriggerId());
        return isClick ? url.replace("__TS__", String.valueOf(System.currentTimeMillis())) : url;
    }
}
