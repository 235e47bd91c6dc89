/*
 * Adapts the SDK's native ads to the BaseNative contract. initNative builds the SDK ad object and
 * its listener. When onNativeAdStartLoad is invoked, it initializes the SDK on
 * PltatformUtil.handler and sends the load request, with a bid payload when mNetwork holds one.
 * The listener turns each loaded ad into a TAdNativeInfo, runs the base filter, keeps passing
 * entries in mNatives and reports either adLoaded or a filter failure. registerViewForInteraction
 * later binds a loaded ad to a layout by finding the media and icon views inside it, and the
 * static accessors give listener code access to this instance's state and callbacks.
 */
package com.tornetra.fblibrary.excuter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.tornetra.common.base.BaseNative;
import com.tornetra.common.bean.AdNativeInfo;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.bean.TAdNativeInfo;
import com.tornetra.common.utils.AdLogUtil;
import com.tornetra.common.utils.AdUtil;
import com.tornetra.common.view.TIconView;
import com.tornetra.fblibrary.excuter.check.ExistsCheck;
import com.tornetra.fblibrary.excuter.util.PltatformUtil;

import app.core2.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

public class FanNative extends BaseNative {

    /**
     * Instance field; listener code and FanNativeAdsListener read it through the static getTag
     * accessor.
     */
    private String TAG = "FanNative";

    /**
     * Holds a NativeBannerAd or a NativeAd, chosen by mAdt in initNative. It is null until
     * initNative runs with a non-null mNetwork, and null again after destroyAd.
     */
    private NativeAdBase nativeAd;

    /**
     * Created together with nativeAd in initNative and attached to every load request built in
     * onNativeAdStartLoad.
     */
    private NativeAdListener adListener;

    public FanNative(Context con, Network network, int adType) {
        super(con, network, adType);
    }

    // Static accessors used by the listeners
    public static int filterNativeInfo(FanNative fn, TAdNativeInfo info) {
        // Returns the base-class filter level. In the listeners, 0 keeps the entry and any other
        // value makes them release it.
        return fn.filter(info);
    }

    public static String getTag(FanNative fn) {
        return fn.TAG;
    }

    public static void reportInitFailure(FanNative fn, TAdErrorCode code) {
        fn.adFailedToLoad(code);
    }

    public static int validateNativeInfo(FanNative fn, TAdNativeInfo info) {
        return fn.filter(info);
    }

    public static NativeAdBase getNativeAd(FanNative fn) {
        return fn.nativeAd;
    }

    public static void reportAdError(FanNative fn, TAdErrorCode code) {
        fn.adFailedToLoad(code);
    }

    public static Network getNetworkForCheck(FanNative fn) {
        return fn.mNetwork;
    }

    public static void reportFilterFailure(FanNative fn, TAdErrorCode code) {
        fn.adFailedToLoad(code);
    }

    public static Network getNetworkForBidCheck(FanNative fn) {
        return fn.mNetwork;
    }

    public static void reportNativeFilterFailure(FanNative fn, TAdErrorCode code) {
        fn.adFailedToLoad(code);
    }

    public static Network getNetworkForPayload(FanNative fn) {
        return fn.mNetwork;
    }

    public static void reportAdLoadFailure(FanNative fn, TAdErrorCode code) {
        fn.adFailedToLoad(code);
    }

    public static NativeAdListener getAdListener(FanNative fn) {
        return fn.adListener;
    }

    public static Network getNetworkForBidding(FanNative fn) {
        return fn.mNetwork;
    }

    public static Network getNetworkForReset(FanNative fn) {
        return fn.mNetwork;
    }

    public static int getAdType(FanNative fn) {
        return fn.mAdt;
    }

    /**
     * These list accessors return the live mNatives reference, so entries added through getNatives
     * are counted by getNativesForSize and passed on to adLoaded.
     */
    public static List getNatives(FanNative fn) {
        return fn.mNatives;
    }

    public static List getNativesForSize(FanNative fn) {
        return fn.mNatives;
    }

    public static List getNativesForAdd(FanNative fn) {
        return fn.mNatives;
    }

    public static void notifyClicked(FanNative fn) {
        fn.adClicked();
    }

    public static void notifyImpression(FanNative fn) {
        fn.adImpression();
    }

    public static int getAdTypeValue(FanNative fn) {
        return fn.mAdt;
    }

    public static List getNativesForLoop(FanNative fn) {
        return fn.mNatives;
    }

    public static List getNativesForCount(FanNative fn) {
        return fn.mNatives;
    }

    public static List getNativesForResult(FanNative fn) {
        return fn.mNatives;
    }

    @Override
    public void loadAd() {
        // Delegates to loadFanNative, which runs the base load first and only then logs.
        loadFanNative();
    }
    private void loadFanNative() {
        // No SDK request is sent here; the request goes out from onNativeAdStartLoad.
        super.loadAd();

        // Logs the placement id when a network is set, otherwise the requested count mAdCount.
        AdLogUtil.Log().d(TAG, "fan native load mPlacementId:" + (mNetwork != null ? mNetwork.getCodeSeatId() :"  num:"+mAdCount));
    }

    @Override
    public void onNativeAdStartLoad() {
        // Without an ad object from initNative there is nothing to load, so the call returns and
        // no callback is sent.
        if (nativeAd != null) {
            // Init and load run in a Runnable posted to PltatformUtil.handler rather than on the
            // caller's thread.
            post(PltatformUtil.handler, new Runnable() {
                @Override
                public void run() {
                    try {
                        final long startTime = System.currentTimeMillis();
                        // ExistsCheck.initFan reports back through this listener, and the time
                        // elapsed since startTime is logged when it completes.
                        ExistsCheck.initFan(AppContextHolder.getContext(), new AudienceNetworkAds.InitListener() {
                            @Override
                            public void onInitialized(AudienceNetworkAds.InitResult initResult) {
                                AdLogUtil.Log().d(getTag(FanNative.this), "onInitialized " + (System.currentTimeMillis() - startTime));
                                // nativeAd and mNetwork are checked again inside the callback
                                // because destroyAd can clear nativeAd between posting and
                                // initialization. A failed result or any missing object is
                                // reported as FAN_INIT_ERROR.
                                if (initResult == null || !initResult.isSuccess() || getNativeAd(FanNative.this) == null || getNetworkForCheck(FanNative.this) == null) {
                                    reportInitFailure(FanNative.this, TAdErrorCode.FAN_INIT_ERROR);
                                } else {
                                    // A null bid info gives a null payload. A null or empty
                                    // payload selects the plain load, and any other payload
                                    // selects the bidding load.
                                    String payload = getNetworkForBidCheck(FanNative.this).getBidInfo() != null ? getNetworkForPayload(FanNative.this).getBidInfo().getPayload() : null;
                                    if (TextUtils.isEmpty(payload)) {
                                        // Plain load: the request carries the shared listener and
                                        // caches all media.
                                        getNativeAd(FanNative.this).loadAd(getNativeAd(FanNative.this).buildLoadAdConfig().withAdListener(getAdListener(FanNative.this))
                                                .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).build());
                                    } else {
                                        // Bidding load: the same request plus withBid with the
                                        // payload.
                                        getNativeAd(FanNative.this).loadAd(getNativeAd(FanNative.this).buildLoadAdConfig().withAdListener(getAdListener(FanNative.this))
                                                .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                                                .withBid(getNetworkForBidding(FanNative.this).getBidInfo().getPayload()).build());

                                       // Clearing the bid info after use means a later start-load
                                       // takes the plain path unless a new bid is set on the
                                       // network.
                                       getNetworkForReset(FanNative.this).setBidInfo(null);
                                    }
                                }
                            }
                        });
                    } catch (Throwable e) {
                        // Exceptions from init or from building the request are only logged on
                        // this path; no failure callback is sent.
                        AdLogUtil.Log().e(getTag(FanNative.this), "onNativeAdStartLoad " + Log.getStackTraceString(e));
                    }
                }
            });
        }
    }

    @Override
    public boolean isSupportRtBidding() {
        // Always true for this adapter; the bid payload itself is read from mNetwork in
        // onNativeAdStartLoad.
        return true;
    }

    @Override
    public void initNative() {

        // With no network nothing is created, so nativeAd and adListener stay null and
        // onNativeAdStartLoad does nothing.
        if (mNetwork != null) {
            // Ad type 10 uses the banner-style native format
            nativeAd = mAdt == 10
                    ? new NativeBannerAd(AppContextHolder.getContext().getApplicationContext(), mNetwork.getCodeSeatId())
                    : new NativeAd(AppContextHolder.getContext().getApplicationContext(), mNetwork.getCodeSeatId());

            adListener = new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // The SDK error code and message are passed on unchanged in a TAdErrorCode.
                    AdLogUtil.Log().w(getTag(FanNative.this), "fan native is error, error code is " + adError.getErrorCode()
                            + ", error msg is " + adError.getErrorMessage());
                    reportAdError(FanNative.this, new TAdErrorCode(adError.getErrorCode(), adError.getErrorMessage()));
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Converts the SDK ad into the common TAdNativeInfo, using this instance's ad
                    // type and getTtl().
                    TAdNativeInfo info = PltatformUtil.getTAdNativeInfo(ad, getAdType(FanNative.this), getTtl(), FanNative.this);
                    int filterLevel = filterNativeInfo(FanNative.this, info);

                    // Level 0 keeps the entry; any other level frees it through AdUtil.release.
                    if (filterLevel == 0) {
                        getNatives(FanNative.this).add(info);
                    }else {
                        AdUtil.release(info);
                    }

                    // Success depends on the whole list, not only this ad, so a filtered-out ad
                    // still yields adLoaded if mNatives already holds entries. Example: mNatives
                    // is empty and filter returns 3, so nothing is added, the size is 0, and a
                    // failure with code 3 and the message "ad filter" is reported.
                    if (getNativesForSize(FanNative.this).size()>0) {
                        adLoaded(getNativesForAdd(FanNative.this));
                    }else {
                        reportFilterFailure(FanNative.this, new TAdErrorCode(filterLevel,"ad filter"));
                        AdLogUtil.Log().w(getTag(FanNative.this), "ad not pass sensitive check or no icon or image filter:"+filterLevel);
                    }

                }

                @Override
                public void onAdClicked(Ad ad) {
                    AdLogUtil.Log().d(getTag(FanNative.this), "fan ad clicked");
                    notifyClicked(FanNative.this);
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    AdLogUtil.Log().d(getTag(FanNative.this), "fan ad impression");
                    notifyImpression(FanNative.this);
                }

                @Override
                public void onMediaDownloaded(Ad ad) {
                    // Media download is only logged; no base callback follows.
                    AdLogUtil.Log().d(TAG, "fan native ad media download");

                }
            };
        }
    }

    @Override
    public void registerViewForInteraction(ViewGroup nativeAdLayout, List<View> clickViews, AdNativeInfo adNativeInfo) {
        // The show is logged before any check, so it is recorded even when the method returns
        // early below.
        logTrigerShow(adNativeInfo);
        NativeAdBase nativeAdBase = (NativeAdBase) adNativeInfo.getNativeAdWrapper().getNativeAd();

        // Nothing is bound when the layout or the wrapped SDK ad is missing, or when the ad has
        // not finished loading.
        if (nativeAdLayout == null) {
            return;
        }

        if (nativeAdBase == null) {
            return;
        }

        if (!nativeAdBase.isAdLoaded()) {
            return;
        }

        // Any earlier registration of this ad is removed first, so it is bound only to the new
        // layout.
        unregisterView(adNativeInfo);

        ArrayList<View> foundViews = new ArrayList<>();

        // PltatformUtil fills foundViews with candidates from inside the layout; only the
        // MediaView instances among them are used.
        PltatformUtil.findFbMediaViewAndIconView(nativeAdLayout, foundViews);

        MediaView mediaView = null;
        MediaView iconView = null;
        for (View view : foundViews) {
            if (view instanceof MediaView) {
                MediaView foundMedia = (MediaView) view;
                // A MediaView whose direct parent is a TIconView is taken as the icon, and any
                // other MediaView as the main media. If several match, the last one found in each
                // role is used.
                if (foundMedia.getParent() instanceof TIconView) {
                    iconView = foundMedia;
                } else {
                    mediaView = foundMedia;
                }
            }
        }


        // Full native ads take both the media and icon views, while banner-style ads take only the
        // icon view. Other NativeAdBase types are not bound.
        if (nativeAdBase instanceof NativeAd) {
            NativeAd ad = (NativeAd) nativeAdBase;

            ad.registerViewForInteraction(
                    nativeAdLayout,
                    mediaView,
                    iconView,
                    clickViews);
        }else if (nativeAdBase instanceof NativeBannerAd) {
            NativeBannerAd ad = (NativeBannerAd) nativeAdBase;

            ad.registerViewForInteraction(nativeAdLayout, iconView, clickViews);
        }

    }

    @Override
    public void destroyAd() {
        // Base cleanup runs first. The SDK ad is then destroyed and the field cleared, so
        // start-load calls do nothing until initNative runs again.
        super.destroyAd();
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        AdLogUtil.Log().d(TAG, "fan destroy"+getLogString());
    }

    @Override
    public void unregisterView(AdNativeInfo adNativeInfo) {
        // Uses the ad held by the given info rather than this instance's nativeAd, so any wrapped
        // SDK ad can be unbound. A null SDK ad is ignored.
        NativeAdBase nativeAdBase = (NativeAdBase)adNativeInfo.getNativeAdWrapper().getNativeAd();
        if (nativeAdBase == null) {
            return;
        }
        nativeAdBase.unregisterView();
    }
}
