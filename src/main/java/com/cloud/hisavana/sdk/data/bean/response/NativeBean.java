/*
 * Holds a native ad's main images as a list whose entries each carry only the image's URL.
 */
package com.cloud.hisavana.sdk.data.bean.response;

import java.util.List;

/**
 * The material of a native ad.
 */
public class NativeBean {
    private List<MainImagesDTO> mainImages;

    public List<MainImagesDTO> getMainImages() {
        return mainImages;
    }

    public static class MainImagesDTO {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
