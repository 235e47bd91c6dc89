package com.cloud.hisavana.sdk.common.util;

import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import com.cloud.hisavana.sdk.ad.load.AdResourceUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Serves a page's request from the offline-ad cache when its URL was downloaded there.
 */
public final class WebResponseUtil {
    private WebResponseUtil() {
    }

    /** The cached file as the response, or null (not cached: the WebView loads it). */
    public static WebResourceResponse onInterceptOkRequest(String url) {
        String path = AdResourceUtil.getCachedFilePath(url, true);
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
        try {
            return new WebResourceResponse(type == null ? "text/html" : type, "UTF-8", new FileInputStream(path));
        } catch (IOException e) {
            return null;
        }
    }
}
