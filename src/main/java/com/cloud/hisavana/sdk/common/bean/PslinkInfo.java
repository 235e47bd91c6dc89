package com.cloud.hisavana.sdk.common.bean;

import android.net.Uri;

import java.util.List;

/**
 * The store details of an app ad (from the ad's appInfo JSON), with what the loader adds for the
 * show tracking. The Uris point at the cached materials.
 */
public class PslinkInfo {
    private String gaid;
    private String showId;
    private String appPackageName;
    private boolean offlineAd;
    private String showTrackingSecretKey;
    private String iconUrl;
    private transient Uri iconUri;
    private List<ImgListDTO> imgList;

    public void setGaid(String gaid) {
        this.gaid = gaid;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public void setOfflineAd(boolean offlineAd) {
        this.offlineAd = offlineAd;
    }

    public void setShowTrackingSecretKey(String showTrackingSecretKey) {
        this.showTrackingSecretKey = showTrackingSecretKey;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUri(Uri iconUri) {
        this.iconUri = iconUri;
    }

    public List<ImgListDTO> getImgList() {
        return imgList;
    }
}
