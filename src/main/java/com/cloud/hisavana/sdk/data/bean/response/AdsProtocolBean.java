package com.cloud.hisavana.sdk.data.bean.response;

/**
 * What every ad carries: whether it is an offline ad, and its AdChoices page.
 */
public class AdsProtocolBean {
    private boolean offlineAd;
    private String adChoiceClickUrl;

    public boolean isOfflineAd() {
        return offlineAd;
    }

    public String getAdChoiceClickUrl() {
        return adChoiceClickUrl;
    }
}
