package com.cloud.hisavana.sdk.ad.load;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.cloud.hisavana.sdk.common.util.FileUtil;
import com.cloud.hisavana.sdk.common.util.MD5Utils;

import app.core2.AppContextHolder;

import java.io.File;

/**
 * Where a downloaded ad resource lives: ad_res/offline or ad_res/online under the app's files,
 * named by the MD5 of its URL.
 */
public final class AdResourceUtil {
    private AdResourceUtil() {
    }

    /** The file path for the URL (whether or not it was downloaded); null for an empty URL. */
    public static String getCachedFilePath(String url, boolean offline) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return FileUtil.getAppFilePath(AppContextHolder.getContext()) + File.separator + "ad_res"
                + File.separator + (offline ? "offline" : "online") + File.separator + MD5Utils.toMd5(url);
    }

    public static void openInBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
