package com.tornetra.fblibrary.excuter.util;

import android.content.Context;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdBase;
import com.tornetra.common.bean.AdNativeInfo;
import com.tornetra.common.bean.TAdNativeInfo;
import com.tornetra.fblibrary.excuter.FanNative;

import app.core2.DeviceIdHasher;

import java.util.ArrayList;

public final class PltatformUtil {
    /** The sources' handler (AdSourceConfig.handler), set when the source starts. */
    public static Handler handler;

    private PltatformUtil() {
    }

    /** The mediation's view of an Audience Network native ad, which lives ttl minutes. */
    public static TAdNativeInfo getTAdNativeInfo(Ad ad, int adt, int ttl, FanNative loader) {
        if (!(ad instanceof NativeAdBase)) {
            return null;
        }
        NativeAdBase nativeAd = (NativeAdBase) ad;
        TAdNativeInfo.Image icon = nativeAd.getAdIcon() != null ? new TAdNativeInfo.Image(null, nativeAd.getAdIcon().getUrl()) : null;
        return new TAdNativeInfo(new AdNativeInfo.NativeAdWrapper(nativeAd, nativeAd::destroy), loader, ttl,
                nativeAd.getAdHeadline(), nativeAd.getAdBodyText(), nativeAd.getAdCallToAction(), icon, null);
    }

    /** Collects every MediaView under the view, in layout order. */
    public static void findFbMediaViewAndIconView(ViewGroup parent, ArrayList<View> found) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof MediaView) {
                found.add(child);
            } else if (child instanceof ViewGroup) {
                findFbMediaViewAndIconView((ViewGroup) child, found);
            }
        }
    }

    /** Registers this device, by the hash of its Android id, as an Audience Network test device. */
    public static void addTestDevice(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId != null) {
            AdSettings.addTestDevice(DeviceIdHasher.hash(androidId));
        }
    }
}
