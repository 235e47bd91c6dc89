/*
 * Connects AdMob to the shared ad framework. init stores the alliance flag, can register the
 * current device as an AdMob test device, and copies the shared handler into PlatformUtil. Each
 * getter builds an AdMob-backed ad object and returns it wrapped by Factory.wrap. initAdmob is the
 * static helper the ad classes call to initialize MobileAds before each load.
 */
package com.tornetra.admoblibrary.check;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.tornetra.admoblibrary.excuter.AdmobBanner;
import com.tornetra.admoblibrary.excuter.AdmobInterstitia;
import com.tornetra.admoblibrary.excuter.AdmobNative;
import com.tornetra.admoblibrary.excuter.AdmobSplash;
import com.tornetra.admoblibrary.excuter.AdmobVideo;
import com.tornetra.admoblibrary.holder.NativeAdViewHolder;
import com.tornetra.admoblibrary.mock.Factory;
import com.tornetra.admoblibrary.util.PlatformUtil;
import com.tornetra.common.base.BaseBanner;
import com.tornetra.common.base.BaseInterstitial;
import com.tornetra.common.base.BaseNative;
import com.tornetra.common.base.BaseNativeViewHolder;
import com.tornetra.common.base.BaseQueryPrice;
import com.tornetra.common.base.BaseSplash;
import com.tornetra.common.base.BaseVideo;
import com.tornetra.common.bean.AdSourceConfig;
import com.tornetra.common.bean.Network;
import com.tornetra.common.interfacz.IBaseAdSummary;
import com.tornetra.common.utils.AdLogUtil;
import com.transsion.core.deviceinfo.DeviceInfo;

import app.core2.AppContextHolder;
import app.core2.DeviceIdHasher;
import app.core2.IdEncoder;

import java.util.Arrays;

public class ExistsCheck implements IBaseAdSummary {

    /**
     * Set from config.isInitAlliance on every init call.
     */
    private boolean isInitAlliance = false;

    @Override
    public void init(Context context, AdSourceConfig config) {
        isInitAlliance = config.isInitAlliance;
        // The test-device step runs only when the config asks for it; otherwise init only sets the
        // flag and the handler.
        if (config.testDevice) {
            String androidId;
            try {
                // Read through the caller's context first. If this throws, the fallback below
                // runs, and it also fills DeviceInfo.cachedAndroidId for later calls.
                androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
            } catch (Throwable e) {
                e.printStackTrace();
                // Fall back to the cached id, else read it through the application context
                if (!TextUtils.isEmpty(DeviceInfo.cachedAndroidId)) {
                    androidId = DeviceInfo.cachedAndroidId;
                } else {
                    // Reached only when the cache is empty; it uses the app-wide context from
                    // AppContextHolder instead of the one passed in.
                    String rawId = Settings.Secure.getString(AppContextHolder.getContext().getContentResolver(), "android_id");
                    if (!TextUtils.isEmpty(rawId)) {
                        // Trimming happens before the second emptiness check, so an id made only
                        // of spaces becomes the empty string.
                        rawId = rawId.trim();
                    }
                    if (TextUtils.isEmpty(rawId)) {
                        androidId = "";
                    } else {
                        // A non-empty id goes through IdEncoder.encode before it is used and
                        // cached, unlike the id read on the first path, which is used as read.
                        androidId = IdEncoder.encode(rawId);
                    }
                    // Stored even when empty. An empty cache still fails the check above, so the
                    // next failure reads the setting again.
                    DeviceInfo.cachedAndroidId = androidId;
                }
            }
            // The hashed id is uppercased and then registered as the only test device id.
            String testDeviceId = DeviceIdHasher.hash(androidId).toUpperCase();
            if (!TextUtils.isEmpty(testDeviceId)) {
                RequestConfiguration requestConfiguration =
                        new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList(testDeviceId)).build();
                // This configuration is global to MobileAds, so later requests from every ad type
                // in the process use this test-device list.
                MobileAds.setRequestConfiguration(requestConfiguration);
            }
        }
        // Runs whether or not testDevice is set, so PlatformUtil gets AdSourceConfig's static
        // handler after any init call.
        PlatformUtil.handler = AdSourceConfig.handler;
    }

    /**
     * admob 初始化
     *
     * @param context 上下文
     */
    public static void initAdmob(Context context, OnInitializationCompleteListener onInitializationCompleteListener) {
        try {
            // Called before every banner and interstitial load in these classes; the listener is
            // where those classes start the actual request.
            MobileAds.initialize(context, onInitializationCompleteListener);
            // Mutes AdMob ad audio for the app.
            MobileAds.setAppVolume(0);
        } catch (Throwable e) {
            // Failures are only logged, and the caller gets no error callback from here.
            AdLogUtil.Log().e("sdk_init", "ExistsCheck --> admob--> initialize exception");
        }
    }


    @Override
    public BaseBanner getBanner(Context context, Network network, int size) {
        // The ad getters hand their raw AdMob object to Factory.wrap and return what it gives
        // back; the native one also passes the size.
        return Factory.wrap(context, network,new AdmobBanner(context, network, size));
    }

    @Override
    public BaseInterstitial getInterstitial(Context context, Network network) {
        return Factory.wrap(context, network,new AdmobInterstitia(context, network));
    }


    @Override
    public BaseNative getNative(Context context, Network network, int size) {
        return Factory.wrap(context, network,size,new AdmobNative(context, network, size));
    }


    @Override
    public BaseVideo getVideo(Context context, Network network) {
        return Factory.wrap(context, network,new AdmobVideo(context, network));
    }


    @Override
    public BaseNativeViewHolder getNativeViewHolder() {
        return new NativeAdViewHolder();
    }

    @Override
    public BaseQueryPrice getQueryPrice() {
        // This source offers no price query object, so callers get null.
        return null;
    }


    @Override
    public BaseSplash getSplash(Context context, Network network) {
        return Factory.wrap(context, network,new AdmobSplash(context, network));
    }
}
