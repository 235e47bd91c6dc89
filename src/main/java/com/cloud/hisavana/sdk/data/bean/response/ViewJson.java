package com.cloud.hisavana.sdk.data.bean.response;

/**
 * How an ad's landing page is shown; offline: the cached page (res) or page archive (zipRes).
 */
public class ViewJson {
    private Offline offline;

    public Offline getOffline() {
        return offline;
    }

    public static class Offline {
        private String res;
        private String zipRes;

        public String getRes() {
            return res;
        }

        public String getZipRes() {
            return zipRes;
        }
    }
}
