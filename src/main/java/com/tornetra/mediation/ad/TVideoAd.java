/*
 * Video ad built on the shared base ad: caching goes to an interstitial cache handler, readiness
 * combines the loaded flag with expiry, and showing takes the next cached ad from that handler and
 * reports any failure to the listener.
 */
package com.tornetra.mediation.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.tornetra.common.base.BaseVideo;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.utils.AdLogUtil;
import com.tornetra.mediation.handler.CacheHandler;
import com.tornetra.mediation.handler.interstitial2.InterstitialCacheHandler;

public class TVideoAd extends TBaseAd<BaseVideo> {

    public TVideoAd(Context context, String adCode) {
        super(context, adCode);
    }

    @Override
    public CacheHandler createCacheHandler() {
        return new InterstitialCacheHandler(mAdUnit,mListener);
    }

    @Override
    public void clearCurrentAd() {
        super.clearCurrentAd();
    }

    /**
     * 视频广告是否填充
     */
    public boolean isReady() {
        return mIsLoaded && !isExpired();
    }

    /**
     * 展示广告
     */
    public void show(Activity activity) {
        try {
            // With no cache handler nothing is shown and the listener is not told.
            if (getCacheHandler() != null) {
                // The cast assumes the handler only holds BaseVideo objects.
                BaseVideo ad = (BaseVideo) getCacheHandler().consumeAdObject();
                if (ad != null) {
                    ad.mBundle.putInt("filling_source", mFillSource);
                    ad.showVideo(activity);
                } else {
                    AdLogUtil.Log().w("video","no ad or ad is expired ");
                    // A missing ad is tracked as a show error and reported as no ad or expired.
                    trackingTriggerShowError();
                    TAdListenerAdapter listener = this.mListener;
                    if (listener != null)
                        listener.onError(TAdErrorCode.NO_AD_OR_AD_IS_EXPIRED);
                }

            }
        } catch (Throwable e) {
            // Any failure while showing is logged and reported to the listener.
            AdLogUtil.Log().e("video","show exception " + Log.getStackTraceString(e));
            // The listener is read once into a local before the null check, so the check and the
            // call use the same reference.
            TAdListenerAdapter listener = this.mListener;
            if (listener != null)
                listener.onError(TAdErrorCode.NO_AD_OR_AD_IS_EXPIRED);
        }
    }
}
