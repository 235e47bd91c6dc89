/*
 * Shows an AdMob banner view and forwards its events to the BaseBanner callbacks. ensureAdView,
 * which getBanner calls, builds the AdView lazily with a size chosen from the size type.
 * onBannerLoad then initializes MobileAds and starts the request in the completion callback, so
 * the view must already exist or the load is only logged as skipped. onBannerDestroy detaches the
 * listener and drops the view, after which ensureAdView builds a new one.
 */
package com.tornetra.admoblibrary.excuter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.tornetra.admoblibrary.check.ExistsCheck;
import com.tornetra.admoblibrary.util.PlatformUtil;
import com.tornetra.common.base.BaseBanner;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.utils.AdLogUtil;

public class AdmobBanner extends BaseBanner {
    private AdView adView;

    /**
     * Size code from the constructor: 0 is adaptive, 1 and 3 are large banner, 2 is medium
     * rectangle, and anything else is the standard banner; see ensureAdView.
     */
    private int bannerSizeType;

    public AdmobBanner(Context ctx, Network network, int bannerSize) {
        super(ctx, network);
        bannerSizeType = bannerSize;
        AdLogUtil.Log().d("AdmobBanner", "bannerSize:=" + bannerSize + getLogString());
    }

    /**
     * Gets the anchored adaptive size for size type 0. It falls back to AdSize.BANNER when the
     * context is gone, is not an Activity, has no display, or reports non-positive width or
     * density.
     */
    private AdSize resolveAdSize() {
        AdSize adSize = AdSize.BANNER;
        if (mContext == null || mContext.get() == null) return adSize;
        Context ctx = mContext.get();
        if (ctx != null) {
            if (ctx instanceof Activity) {
                Activity activity = (Activity) ctx;
                Display display = null;
                WindowManager wm = activity.getWindowManager();
                if (wm != null) display = wm.getDefaultDisplay();
                if (display == null) return adSize;

                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float widthPixels = (float) outMetrics.widthPixels;
                float density = (float) outMetrics.density;
                if (widthPixels <= 0 || density <= 0) return adSize;

                // Converts screen width from pixels to dp, truncating. For example, 1080 pixels at
                // density 2.75 gives 392.7, so adWidth is 392.
                int adWidth = (int) (widthPixels / density);
                adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(ctx, adWidth);
            }

        }

        // Guards against a null result from the adaptive-size call, so a size is always returned.
        return adSize != null ? adSize : AdSize.BANNER;
    }


    @Override
    public void onBannerDestroy() {
        // The listener is removed before destroy so late events do not reach this banner's
        // callbacks.
        if (adView != null) {
            adView.setAdListener(null);
            adView.destroy();
            // Clearing the field lets a later ensureAdView call build a fresh view.
            adView = null;
        }
        AdLogUtil.Log().d("AdmobBanner", "banner destroy" + getLogString());
    }

    @Override
    public void onBannerLoad() {
        if (mContext == null || mContext.get() == null) return;
        Context context = mContext.get();
        if (context == null) return;
        // Captured for the log below, which reports how many milliseconds initialization took.
        final long startTime = System.currentTimeMillis();
        ExistsCheck.initAdmob(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                AdLogUtil.Log().d("AdmobBanner", "onInitializationComplete " + (System.currentTimeMillis() - startTime));
                try {
                    // The request is sent only after initialization completes. If ensureAdView has
                    // not built the view yet, nothing loads and no failure callback fires;
                    // exceptions are only printed.
                    if (adView != null) adView.loadAd(PlatformUtil.buildAdRequest());
                    else
                        AdLogUtil.Log().e("AdmobBanner", "onBannerLoad adView is null");

                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void showBanner() {
        // Only changes visibility, and does nothing before the view exists.
        if (adView != null) adView.setVisibility(View.VISIBLE);
    }

    @Override
    public View getBanner() {
        return ensureAdView();
    }


    @Override
    public boolean supportTimer() {
        return false;
    }


    public AdView ensureAdView() {
        // If the context reference is gone, returns whatever view already exists, possibly null,
        // without building one.
        if ((mContext == null || mContext.get() == null)) return adView;
        Context ctx = mContext.get();
        if (adView == null && ctx != null && mNetwork != null) {
            // The view is built on the application context, while resolveAdSize measures through
            // the Activity held in mContext.
            adView = new AdView(ctx.getApplicationContext());
            // The network's code seat id is used as the AdMob ad unit id.
            adView.setAdUnitId(mNetwork.getCodeSeatId());
            switch (bannerSizeType) {
                case 0:
                    adView.setAdSize(resolveAdSize());
                    break;
                case 1:
                    adView.setAdSize(AdSize.LARGE_BANNER);
                    break;
                case 2:
                    adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                    break;
                case 3:
                    adView.setAdSize(AdSize.LARGE_BANNER);
                    break;
                default:
                    adView.setAdSize(AdSize.BANNER);
            }
            // Each AdMob event is forwarded to the matching BaseBanner method; load errors become
            // a TAdErrorCode carrying AdMob's code and message.
            adView.setAdListener(new AdListener() {

                @Override
                public void onAdClosed() {
                    AdmobBanner.this.adClosed();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    AdLogUtil.Log().w("AdmobBanner", "banner onAdFailedToLoad:" + loadAdError.toString() + getLogString());
                    AdmobBanner.this.adFailedToLoad(new TAdErrorCode(loadAdError.getCode(), loadAdError.getMessage()));
                }

                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                    AdLogUtil.Log().d("AdmobBanner", "banner onAdLoaded" + getLogString());
                    AdmobBanner.this.adLoaded();
                }


                @Override
                public void onAdClicked() {
                    // Code to be executed when the user clicks on an ad.
                    AdLogUtil.Log().d("AdmobBanner", "onAdClicked");
                    super.onAdClicked();
                    adClicked();
                }

                @Override
                public void onAdImpression() {

                    AdLogUtil.Log().d("AdmobBanner", "onAdImpression");
                    super.onAdImpression();
                    adImpression();
                }

            });
        }

        return adView;
    }
}
