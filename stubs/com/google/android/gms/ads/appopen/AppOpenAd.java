// Stand-in for Google Mobile Ads' AppOpenAd (play-services-ads is not served).
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class AppOpenAd extends FullScreenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;
    public static final int APP_OPEN_AD_ORIENTATION_LANDSCAPE = 2;

    AppOpenAd(String adUnitId, String title) {
        super(adUnitId, title);
    }

    /**
     * Unlike the SDK, which throws when load is called off the main UI thread, this stub makes no
     * thread check.
     */
    public static void load(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAdLoadCallback callback) {
        if (orientation != APP_OPEN_AD_ORIENTATION_PORTRAIT && orientation != APP_OPEN_AD_ORIENTATION_LANDSCAPE) {
            throw new IllegalArgumentException("orientation must be portrait or landscape");
        }
        FullScreenAd.load(adUnitId, request, callback, AppOpenAd::new);
    }

    public void show(Activity activity) {
        showOver(activity);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
