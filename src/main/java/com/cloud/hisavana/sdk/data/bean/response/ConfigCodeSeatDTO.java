package com.cloud.hisavana.sdk.data.bean.response;

import java.util.List;

/**
 * The cloud-control config of one code seat: a show limit (-1 or less: none) and the offline
 * ads it may serve without a network.
 */
public class ConfigCodeSeatDTO {
    private String codeSeatId;
    private boolean offlineAdEnable;
    private int adShowCountLimit;
    private int currentShowTimes;
    private int carouselTime;
    private int carouselCount;
    private List<AdsDTO> offlineAds;

    public String getCodeSeatId() {
        return codeSeatId;
    }

    public boolean isOfflineAdEnable() {
        return offlineAdEnable;
    }

    public int getAdShowCountLimit() {
        return adShowCountLimit;
    }

    public int getCurrentShowTimes() {
        return currentShowTimes;
    }

    public int getCarouselTime() {
        return carouselTime;
    }

    public int getCarouselCount() {
        return carouselCount;
    }

    public List<AdsDTO> getOfflineAds() {
        return offlineAds;
    }
}
