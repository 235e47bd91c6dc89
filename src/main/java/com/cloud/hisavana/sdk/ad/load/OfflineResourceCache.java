package com.cloud.hisavana.sdk.ad.load;

import android.net.Uri;

import java.io.File;

/**
 * Looks up downloaded ad resources (see AdResourceUtil).
 */
public final class OfflineResourceCache {
    private OfflineResourceCache() {
    }

    /** The downloaded file's Uri, or null when it isn't downloaded. */
    public static Uri getResourceUri(String url, boolean offline) {
        return isResourceDownloaded(url, offline) ? Uri.fromFile(new File(AdResourceUtil.getCachedFilePath(url, offline))) : null;
    }

    public static boolean isResourceDownloaded(String url, boolean offline) {
        String path = AdResourceUtil.getCachedFilePath(url, offline);
        return path != null && new File(path).isFile();
    }
}
