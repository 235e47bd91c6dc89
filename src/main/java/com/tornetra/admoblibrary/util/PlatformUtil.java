/*
 * Builds AdMob requests and turns a loaded AdMob native ad into the mediation's TAdNativeInfo,
 * with each image reduced to a drawable and URL pair.
 */
package com.tornetra.admoblibrary.util;

import android.os.Handler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.tornetra.common.base.BaseNative;
import com.tornetra.common.bean.AdNativeInfo;
import com.tornetra.common.bean.TAdNativeInfo;

import java.util.ArrayList;
import java.util.List;

public final class PlatformUtil {
    /** The sources' handler (AdSourceConfig.handler), set when the source starts. */
    public static Handler handler;

    private PlatformUtil() {
    }

    /**
     * A plain request with no extras or targeting; each call builds a new one.
     */
    public static AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    /** The mediation's view of an AdMob native ad, which lives ttl minutes. */
    public static TAdNativeInfo toNativeInfo(NativeAd nativeAd, int adt, int ttl, BaseNative loader) {
        // A null image list from AdMob gives an empty list, never null.
        List<TAdNativeInfo.Image> images = new ArrayList<>();
        if (nativeAd.getImages() != null) {
            for (NativeAd.Image image : nativeAd.getImages()) {
                images.add(toImage(image));
            }
        }
        // The wrapper's destroyer is nativeAd::destroy, so destroying the wrapper destroys the
        // AdMob ad itself.
        return new TAdNativeInfo(new AdNativeInfo.NativeAdWrapper(nativeAd, nativeAd::destroy), loader, ttl,
                nativeAd.getHeadline(), nativeAd.getBody(), nativeAd.getCallToAction(), toImage(nativeAd.getIcon()), images);
    }

    /**
     * A null image gives null. The URL is null when AdMob has no URI, which is why
     * BaseNative.filter checks both drawable and URL.
     */
    private static TAdNativeInfo.Image toImage(NativeAd.Image image) {
        if (image == null) {
            return null;
        }
        return new TAdNativeInfo.Image(image.getDrawable(), image.getUri() != null ? image.getUri().toString() : null);
    }
}
