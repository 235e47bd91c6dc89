/*
 * Adapts the generic cache handler to interstitial ads held as BaseVideo, where the Object-typed
 * overrides cast and delegate to typed methods. loadAd goes through createVideo and obtainVideo,
 * which reuse an ad from findCachedAd or build one from the network's ad summary, then set its
 * TTL, source and load status. consumeAd hands out the inherited mCachedAd: it is removed from the
 * pool, rejected if expired, or else given a new request body, trigger data and this handler's
 * listener. releaseAd destroys an ad only once the pool no longer holds it.
 */
package com.tornetra.mediation.handler.interstitial2;

import android.content.Context;

import com.tornetra.common.base.BaseVideo;
import com.tornetra.common.bean.AdCache;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdRequestBody;
import com.tornetra.common.interfacz.IBaseAdSummary;
import com.tornetra.common.interfacz.Iad;
import com.tornetra.common.interfacz.TAdListener;
import com.tornetra.common.interfacz.WrapTAdAllianceListener;
import com.tornetra.common.manager.AdCacheManager;
import com.tornetra.common.utils.AdLogUtil;
import com.tornetra.mediation.ad.TAdListenerAdapter;
import com.tornetra.mediation.handler.CacheHandler;
import com.tornetra.mediation.manager.AdSdkManager;

public class InterstitialCacheHandler extends CacheHandler {

    public InterstitialCacheHandler(String adUnit, TAdListenerAdapter originListener) {
        super(adUnit, originListener);
    }

    @Override
    public boolean isReusable() {
        return false;
    }

    @Override
    public Object peekAdObject() {
        return peekAd();
    }

    @Override
    public AdCache<BaseVideo> getAdCache() {
        return AdCacheManager.getCache(5);
    }

    @Override
    public Object consumeAdObject() {
        return consumeAd();
    }

    /**
     * The body is empty, so addCachedAd only casts, and a non-BaseVideo argument throws
     * ClassCastException.
     */
    public void onAdCached(BaseVideo baseInfoBean) {

    }

    @Override
    public void addCachedAd(Object ad) {
        onAdCached((BaseVideo) ad);
    }

    @Override
    public Iad loadAd(Context context, Network network, int maxTtl, int secondTtl) {
        return createVideo(context, network, maxTtl, secondTtl);
    }

    /**
     * 查看缓存池中有没有广告，有就返回第一条
     */
    public BaseVideo peekAd() {
        // Reads the shared pool directly rather than mCachedAd, so it may return a different ad
        // than consumeAd would.
        return (BaseVideo) getAdCache().getCache(mAdUnit, false);
    }

    public BaseVideo consumeAd() {
        if(mCachedAd == null){
            AdLogUtil.Log().w("InterstitialCacheHandler", "no ad");
            return null;
        }else {
            // Removal comes before the expiry check, so an expired ad still leaves the pool and
            // the caller gets null.
            getAdCache().removeCache(mAdUnit, (BaseVideo) mCachedAd);
            if(((BaseVideo) mCachedAd).isExpired()){
                AdLogUtil.Log().w("InterstitialCacheHandler", "ad is expired");
                return null;
            }
            ((BaseVideo) mCachedAd).setRequestBody(buildRequestBody(null, 2));
            // Trigger id and timestamp are copied only when both bundles exist; otherwise the ad's
            // bundle is left unchanged.
            if(((BaseVideo) mCachedAd).mBundle != null && mTriggerBundle != null){
                ((BaseVideo) mCachedAd).mBundle.putString("trigger_id", mTriggerBundle.getString("trigger_id"));
                ((BaseVideo) mCachedAd).mBundle.putLong("trigger_ts", mTriggerBundle.getLong("trigger_ts"));
            }
            // Points the wrapped listener at this handler's adapter so the ad's callbacks reach
            // the current caller.
            bindListener((BaseVideo) mCachedAd, mListenerAdapter);
            return (BaseVideo) mCachedAd;
        }
    }

    /**
     * 释放资源
     */
    public void releaseAd(BaseVideo ad) {
        if (ad != null) {
            // Null is ignored, and an ad still in the pool stays alive for later use.
            if (!getAdCache().hasAd(mAdUnit, (BaseVideo) ad)) {
                ad.destroyAd();
            }
        }
    }

    @Override
    public void releaseAdObject(Object ad) {
        releaseAd((BaseVideo) ad);
    }

    public BaseVideo createVideo(final Context context, final Network item,
                                  final int loadNum, final int cacheNum) {
        return obtainVideo(context, item, cacheNum);
    }

    private BaseVideo obtainVideo(final Context context, final Network item, final int cacheNum) {
        if (item == null) {
            return null;
        }
        // An ad already cached for this network is preferred over creating a new one.
        BaseVideo baseVideo = (BaseVideo) findCachedAd(item);
        item.setAdt(5);
        if (baseVideo == null) {
            IBaseAdSummary summary = AdSdkManager.getInstance().getAdSummary(item.getSource());
            if (summary != null) {
                baseVideo = summary.getVideo(context, item);
            }
        }
        if (baseVideo != null) {
            // A cacheNum of 30 gives a TTL of 30, while 0 or a negative value falls back to 60.
            baseVideo.setTtl(cacheNum > 0 ? cacheNum : 60);
            baseVideo.setAdSource(item.getSource());
            // Reused and new ads alike restart with load status 0.
            baseVideo.setLoadStatus(0);
        }
        return baseVideo;
    }


    @Override
    public boolean isExpired() {
        // Having no cached ad counts as expired.
        return mCachedAd == null || ((BaseVideo) mCachedAd).isExpired();
    }


    public void bindListener(BaseVideo item, TAdListenerAdapter adListener) {
        if (item != null) {
            TAdRequestBody requestBody = item.getRequestBody();
            if (requestBody != null) {
                TAdListener listener = requestBody.getAdListener();
                // Any other listener type is left as is, so the binding is skipped without notice.
                if (listener != null && listener instanceof WrapTAdAllianceListener) {
                    ((WrapTAdAllianceListener) listener).setAdListener(adListener);
                }
            }
        }
    }
}
