/*
 * Supplies interstitial ads for one ad unit and reuses them through the interstitial ad cache.
 * loadAd returns an ad already cached for the network, or else one made by the SDK summary
 * registered for the network's source, then stamps it with type, TTL, source and load status. The
 * peek and consume paths read that cache; consuming removes mCachedAd from it, drops it if
 * expired, and gives it a fresh request body, trigger data and listener. Release destroys an ad
 * only once the cache no longer holds it.
 */
package com.tornetra.mediation.handler.interstitial;

import android.content.Context;

import com.tornetra.common.base.BaseInterstitial;
import com.tornetra.common.bean.AdCache;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdRequestBody;
import com.tornetra.common.interfacz.IBaseAdSummary;
import com.tornetra.common.interfacz.ICacheAd;
import com.tornetra.common.interfacz.Iad;
import com.tornetra.common.interfacz.TAdListener;
import com.tornetra.common.interfacz.WrapTAdAllianceListener;
import com.tornetra.common.manager.AdCacheManager;
import com.tornetra.common.utils.AdLogUtil;
import com.tornetra.mediation.ad.TAdListenerAdapter;
import com.tornetra.mediation.handler.CacheHandler;
import com.tornetra.mediation.manager.AdSdkManager;

/**
 * 插屏广告获取源
 *
 */
public class InterstitialCacheHandler extends CacheHandler {
    public InterstitialCacheHandler(String adUnitId, TAdListenerAdapter adSourceListener) {
        super(adUnitId, adSourceListener);
    }

    @Override
    public Iad loadAd(Context context, Network network, int type, int timeout) {
        // The type argument is not passed on; only network and timeout shape the ad.
        return createInterstitial(context, network, type, timeout);
    }

    @Override
    public boolean isReusable() {
        return true;
    }

    @Override
    public Object peekAdObject() {
        // Reads the cached ad without removing it, unlike consumeAdObject, which removes it
        // explicitly.
        return getCachedInterstitial();
    }

    @Override
    public AdCache<BaseInterstitial> getAdCache() {
        // Uses cache 3, the same number set as the network's adt when an ad is loaded.
        return AdCacheManager.getCache(3);
    }

    @Override
    public Object consumeAdObject() {
        return takeCachedInterstitial();
    }

    public BaseInterstitial createInterstitial(Context context, Network network, int type, int timeout) {
        return newInterstitial(context, network, timeout);
    }

    private BaseInterstitial newInterstitial(Context context, Network network, int timeout) {
        if (network == null) {
            return null;
        }
        // A cached ad for this network spares a new SDK request; the source's summary is asked
        // only when none is found.
        BaseInterstitial interstitial = (BaseInterstitial) findCachedAd(network);

        if (interstitial == null) {
            IBaseAdSummary summary = AdSdkManager.getInstance().getAdSummary(network.getSource());
            if (summary != null) {
                interstitial = summary.getInterstitial(context, network);
            }
        }
        if (interstitial != null) {
            network.setAdt(3);
            // A timeout of zero or less falls back to 60: timeout -1 gives TTL 60, timeout 30
            // gives 30.
            interstitial.setTtl(timeout <= 0 ? 60 : timeout);
            interstitial.setAdSource(network.getSource());
            interstitial.setLoadStatus(0);
        }
        return interstitial;
    }

    public BaseInterstitial getCachedInterstitial() {
        return (BaseInterstitial) getAdCache().getCache(mAdUnit, false);
    }

    public BaseInterstitial takeCachedInterstitial() {
        // mCachedAd comes from the base class; null means there is nothing to hand out.
        if (mCachedAd == null) {
            AdLogUtil.Log().w("InterstitialCacheHandler", "no ad");
            return null;
        }
        ((AdCache) getAdCache()).removeCache(mAdUnit, (ICacheAd) mCachedAd);
        if (((BaseInterstitial) mCachedAd).isExpired()) {
            AdLogUtil.Log().w("InterstitialCacheHandler", "ad is expired");
            return null;
        }
        ((BaseInterstitial) mCachedAd).setRequestBody(buildRequestBody(null, 2));
        // Trigger id and timestamp are copied only when both bundles exist.
        if (((BaseInterstitial) mCachedAd).mBundle != null && mTriggerBundle != null) {
            ((BaseInterstitial) mCachedAd).mBundle.putString("trigger_id", mTriggerBundle.getString("trigger_id"));
            ((BaseInterstitial) mCachedAd).mBundle.putLong("trigger_ts", mTriggerBundle.getLong("trigger_ts"));
        }

        // Points the ad's wrapped listener at this handler's adapter, so callbacks from a reused
        // ad reach the current caller.
        bindAdListener((BaseInterstitial) mCachedAd, mListenerAdapter);
        return (BaseInterstitial) mCachedAd;
    }


    public void onCached(BaseInterstitial interstitial) {
        //nothing
    }

    @Override
    public void addCachedAd(Object ad) {
        // Caching is a no-op here, as onCached does nothing.
        onCached((BaseInterstitial) ad);
    }

    public void bindAdListener(BaseInterstitial interstitial, TAdListenerAdapter adSourceListener) {
        if (interstitial == null) {
            return;
        }
        TAdRequestBody requestBody = interstitial.getRequestBody();
        if (requestBody == null) {
            return;
        }
        TAdListener listener = requestBody.getAdListener();
        if (listener == null) {
            return;
        }
        // Only a wrapped listener can be redirected; any other listener is left as it is.
        if (listener instanceof WrapTAdAllianceListener) {
            ((WrapTAdAllianceListener) listener).setAdListener(adSourceListener);
        }
    }

    public void destroyIfUncached(BaseInterstitial interstitial) {
        // An ad still held in the cache is kept for reuse; only one the cache no longer holds is
        // destroyed.
        if (interstitial != null && !getAdCache().hasAd(mAdUnit, interstitial)) {
            interstitial.destroyAd();
        }
    }

    @Override
    public void releaseAdObject(Object ad) {
        destroyIfUncached((BaseInterstitial) ad);
    }

    @Override
    public boolean isExpired() {
        // Having no cached ad counts as expired.
        return mCachedAd == null || ((BaseInterstitial) mCachedAd).isExpired();
    }
}
