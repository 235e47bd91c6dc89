/*
 * Loads AdMob native ads and reports them back through the native-ad base class callbacks.
 * initNative waits for AdMob initialization, then on the shared background handler creates the
 * loader builder, attaches the per-ad listener, builds the loader with ad-choice and video
 * options, and requests mAdCount ads. Each loaded ad is converted, filtered and collected in
 * mNatives. When the loader stops loading, the list is reported as loaded, or as a failure if it
 * is empty. For the Hotapps seat type, a 30-second main-thread timeout sets timedOut, after which
 * late ads are destroyed and late failures are only logged.
 */
package com.tornetra.admoblibrary.excuter;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.tornetra.admoblibrary.check.ExistsCheck;
import com.tornetra.admoblibrary.util.PlatformUtil;
import com.tornetra.common.base.BaseNative;
import com.tornetra.common.bean.AdNativeInfo;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.bean.TAdNativeInfo;
import com.tornetra.common.utils.AdLogUtil;
import com.tornetra.common.utils.AdUtil;
import com.tornetra.common.utils.AdmobInitUtil;

import app.core2.AppContextHolder;

import java.util.List;

/**
 * Admob Native
 */
public class AdmobNative extends BaseNative {

    private static final String TAG = "AdmobNative";

    /**
     * Set by buildAdLoader and cleared by destroyAd. Every callback treats null as destroyed and
     * reports nothing, so results arriving after destroyAd never reach the base class.
     */
    private AdLoader adLoader;
    /**
     * Created in initNative only when the network has a seat id; startLoad returns early while it
     * is null.
     */
    private AdLoader.Builder adLoaderBuilder = null;
    /**
     * Set only by the Hotapps timeout. Once true, loaded ads are destroyed and failures only
     * logged, so the timeout's report is the single outcome.
     */
    private boolean timedOut = false;
    /**
     * Its looper backs handler, which runs the loader setup once initialization completes.
     */
    private HandlerThread handlerThread = AdmobInitUtil.getHanderThread();
    private Handler handler;
    /**
     * Main-thread handler used only for the Hotapps timeout. releaseHandler clears and nulls it,
     * so the timeout is armed at most once per instance.
     */
    private Handler mHandler;

    public AdmobNative(Context context, Network network, int adt) {
        super(context, network, adt);
        AdmobInitUtil.start();
        handler = new Handler(handlerThread.getLooper());
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Ends a load early after a failure or timeout. Ads already collected win over the error, so a
     * partial batch is still delivered as loaded. With a null loader (destroyed), only a log line
     * is written.
     */
    private void onLoadFailed(TAdErrorCode error) {
        if (adLoader != null) {
            if (!mNatives.isEmpty()) {
                adLoaded(mNatives);
            } else {
                adFailedToLoad(error);
            }
        } else {
            AdLogUtil.Log().d(TAG, " adLoader isLoading");
        }
    }

    /**
     * Must run after attachNativeAdListener, since the native-ad listener has to be on the builder
     * before build() creates adLoader.
     */
    private void buildAdLoader() {
        //the function to build an ad loader
        AdLoader.Builder builder = adLoaderBuilder.withAdListener(new AdListener() {

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                adClicked();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                adClosed();
            }


            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                AdLogUtil.Log().w(TAG, "ad load failed, error " + (error != null ? error.toString() : ""));
                if (adLoader != null) {
                    // For Hotapps, a failure while the loader is still fetching other ads of the
                    // batch is ignored so the rest can arrive. A failure after the timeout is
                    // ignored because the timeout already reported.
                    if (isHotapps() && adLoader.isLoading()) {
                        AdLogUtil.Log().d(TAG, " adLoader load fail");
                    } else if (timedOut) {
                        AdLogUtil.Log().d(TAG, " adLoader load fail");
                    } else {
                        // Cancels the pending Hotapps timeout first so the same load is not
                        // reported a second time by it.
                        releaseHandler();
                        // A null SDK error becomes code 0 with an empty message.
                        onLoadFailed(new TAdErrorCode(error != null ? error.getCode() : 0, error != null ? error.getMessage() : ""));
                    }
                } else {
                    AdLogUtil.Log().d(TAG, " adLoader isLoading");
                }
            }

            @Override
            public void onAdImpression() {
                AdLogUtil.Log().d(TAG, "ad impression");
                adImpression();
            }

        });

        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        // A choicesPosition of 4 is mapped to top-left; any other value goes to the SDK unchanged.
        // Video starts unmuted with click-to-expand requested.
        adLoader = builder
                .withNativeAdOptions(optionsBuilder.setAdChoicesPlacement(choicesPosition == 4 ? NativeAdOptions.ADCHOICES_TOP_LEFT : choicesPosition)
                        .setVideoOptions(new VideoOptions.Builder()
                                .setStartMuted(false)
                                .setClickToExpandRequested(true)
                                .build())
                        .build())
                .build();
    }

    /**
     * Each ad of a multi-ad request arrives here separately; the batch is reported once, when the
     * loader has stopped loading.
     */
    private void attachNativeAdListener() {
        //add platform Listener

        adLoaderBuilder
                .forNativeAd(
                        new NativeAd.OnNativeAdLoadedListener() {
                            @Override
                            public void onNativeAdLoaded(NativeAd nativeAd) {
                                if (timedOut) {
                                    if (nativeAd != null) {
                                        nativeAd.destroy();
                                    }
                                    return;
                                }

                                if (adLoader != null) {
                                    AdLogUtil.Log().d(TAG, "adLoader isLoading ====" + adLoader.isLoading());
                                    TAdNativeInfo tAdNativeInfo = null;
                                    try {
                                        // A conversion exception is swallowed and leaves
                                        // tAdNativeInfo null, which is then handed to filter.
                                        tAdNativeInfo = PlatformUtil.toNativeInfo(nativeAd, mAdt, getTtl(), AdmobNative.this);
                                    } catch (Exception ignore) {
                                    }
                                    // A result of 0 accepts the ad; any other code releases it. If
                                    // the batch ends empty, the last ad's code becomes the error.
                                    // For example, with mAdCount 3, two passing ads are reported
                                    // as loaded, but three rejected ads report the third one's
                                    // code.
                                    int filterRet = filter(tAdNativeInfo);
                                    if (filterRet == 0) {
                                        mNatives.add(tAdNativeInfo);
                                    } else {
                                        AdUtil.release(tAdNativeInfo);
                                    }
                                    // isLoading turns false only after the whole request has
                                    // finished, so the report happens after the last ad.
                                    if (adLoader != null && !adLoader.isLoading()) {
                                        releaseHandler();
                                        AdLogUtil.Log().d(TAG, " ad load finish ==" + mNatives.size());
                                        if (mNatives.size() > 0) {
                                            adLoaded(mNatives);
                                        } else {
                                            adFailedToLoad(new TAdErrorCode(filterRet, "adMob load failed filter"));
                                            AdLogUtil.Log().w(TAG, "ad not pass sensitive check or no icon or image filter:" + filterRet);
                                        }
                                    }
                                } else {
                                    if (nativeAd != null) {
                                        nativeAd.destroy();
                                    }
                                    AdLogUtil.Log().w(TAG, "adLoader is null");
                                }
                            }
                        });
    }

    /**
     * Exact, case-sensitive match; a null adSeatType is not Hotapps.
     */
    private boolean isHotapps() {
        return "Hotapps".equals(adSeatType);
    }

    /**
     * Only Hotapps instances arm the timeout. Nulling the handler after removal also keeps
     * startLoad from arming another one.
     */
    private void releaseHandler() {
        if (isHotapps() && mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    private void startLoad() {
        //check adloader and start ad request
        if (adLoaderBuilder == null) {
            AdLogUtil.Log().d(TAG, "builder is null");
            return;
        }

        // Without a loader, or while a request is running, nothing is sent, so one instance never
        // has overlapping requests.
        if (adLoader == null || adLoader.isLoading()) {
            return;
        }

        try {
            adLoader.loadAds(PlatformUtil.buildAdRequest(), mAdCount);
            if (isHotapps() && mHandler != null) {
                // Hotapps requests give up after 30 seconds
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Set before reporting so that ads or failures arriving afterwards are
                        // dropped.
                        timedOut = true;
                        onLoadFailed(TAdErrorCode.AD_FILL_FAILED);
                    }
                }, 30000L);
            }
        } catch (Throwable e) {
            AdLogUtil.Log().e(TAG, Log.getStackTraceString(e));
        }
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickableViews, AdNativeInfo tAdNativeInfo) {
        // Only logs the show; clicks and impressions come from the AdListener set in
        // buildAdLoader.
        logTrigerShow(tAdNativeInfo);
    }


    @Override
    public void destroyAd() {
        super.destroyAd();
        // Nulling the loader makes every pending callback drop its result.
        adLoader = null;
        releaseHandler();
        AdLogUtil.Log().d(TAG, "destroy"+getLogString());
    }

    @Override
    public void onNativeAdStartLoad() {
    }

    @Override
    public void initNative() {
        final long startTime = System.currentTimeMillis();
        // The elapsed initialization time is logged, and all loader work is posted to the
        // background handler.
        ExistsCheck.initAdmob(AppContextHolder.getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                AdLogUtil.Log().d(TAG, "onInitializationComplete " + (System.currentTimeMillis() - startTime));
                post(handler, new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A missing network or blank seat id is reported as error code 1
                            // before any builder exists.
                            if (mNetwork == null || TextUtils.isEmpty(mNetwork.getCodeSeatId())) {
                                adFailedToLoad(new TAdErrorCode(1, "codeSeatId is null"));
                                return;
                            }
                            // The seat id is trimmed, so surrounding whitespace in the
                            // configuration does not reach the SDK.
                            adLoaderBuilder = new AdLoader.Builder(AppContextHolder.getContext(), mNetwork.getCodeSeatId().trim());
                            AdLogUtil.Log().d(TAG, "start load native ad");
                            // Order matters: the listener is attached, then the loader is built
                            // with its options, then the request starts.
                            attachNativeAdListener();
                            buildAdLoader();
                            startLoad();
                        } catch (Exception ex) {
                            AdLogUtil.Log().d(TAG, Log.getStackTraceString(ex));
                            // 1204 is reported when the builder was never created, and 9011 when a
                            // later step threw.
                            adFailedToLoad(new TAdErrorCode(
                                    adLoaderBuilder == null ? 1204 : 9011,
                                    "adMob builder is null"
                            ));
                        }
                    }
                });
            }
        });
    }

    @Override
    public void unregisterView(AdNativeInfo adInfo) {
    }

    @Override
    public boolean isNativeBanner() {
        return false;
    }

    @Override
    public boolean supportTimer() {
        return false;
    }

    /**
     * Read once in buildAdLoader, so setChoicesPosition only takes effect if called before
     * initNative's setup runs.
     */
    private int choicesPosition = NativeAdOptions.ADCHOICES_TOP_LEFT;

    @Override
    public void setChoicesPosition(int position) {
        choicesPosition = position;
    }
}
