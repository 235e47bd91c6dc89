package com.cloud.hisavana.sdk.config;

import com.cloud.hisavana.sdk.api.config.AdManager;
import com.cloud.hisavana.sdk.common.constant.Constants;

public final class AdxServerConfig {
    private AdxServerConfig() {
    }

    /** The ad-close feedback page: the test page for test requests, else the release page. */
    public static String getAdCloseH5Url() {
        return AdManager.isTestRequest() ? Constants.HOST.AD_CLOSE_H5_URL_TEST : Constants.HOST.AD_CLOSE_H5_URL_RELEASE;
    }
}
