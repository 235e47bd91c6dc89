// Stand-in for Google Mobile Ads' MobileAds (play-services-ads is not served): initialisation
// needs the app id in the manifest, as the real SDK does, and answers on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import server.MediatedAdServer;

public final class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();
    private static float appVolume = 1f;

    private MobileAds() {
    }

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        String appId = null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            appId = info.metaData == null ? null : info.metaData.getString("com.google.android.gms.ads.APPLICATION_ID");
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // The SDK raises this error as the app starts, from its own content provider; here it
        // comes only from initialize.
        if (appId == null || !appId.matches("ca-app-pub-\\d{16}~\\d{10}")) {
            throw new IllegalStateException("Missing application ID: add com.google.android.gms.ads.APPLICATION_ID to the manifest");
        }
        if (listener != null) {
            MediatedAdServer.MAIN.post(() -> listener.onInitializationComplete(new InitializationStatus() {
            }));
        }
    }

    public static void setAppVolume(float volume) {
        appVolume = volume;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }
}
