package com.cloud.hisavana.sdk.common.bean;

import android.net.Uri;

/**
 * One screenshot of an app ad; uri points at its cached file.
 */
public class ImgListDTO {
    private String url;
    private transient Uri uri;

    public String getUrl() {
        return url;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
