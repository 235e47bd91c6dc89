package com.tornetra.mediation.ad;

import android.content.Context;

import com.tornetra.common.interfacz.TAdListener;
import com.tornetra.common.utils.AdLogUtil;
import com.tornetra.mediation.handler.CacheHandler;
import com.tornetra.mediation.manager.AdSdkManager;

import java.lang.ref.WeakReference;

/**
 * The app's handle on one ad unit of a pooled format: set a listener, load (the unit's sources,
 * through the format's cache handler), then show what was filled.
 */
public abstract class TBaseAd<T> {
    protected final WeakReference<Context> mContext;
    public final String mAdUnit;
    public TAdListenerAdapter mListener;
    public boolean mIsLoaded;
    /** Where the ad to show came from (TAdListenerAdapter.FILL_LOADED or FILL_CACHED). */
    public int mFillSource;
    private CacheHandler mCacheHandler;

    public TBaseAd(Context context, String adCode) {
        mContext = new WeakReference<>(context);
        mAdUnit = adCode;
        mListener = new TAdListenerAdapter(this, null);
    }

    public abstract CacheHandler createCacheHandler();

    public void setListener(TAdListener listener) {
        mListener = new TAdListenerAdapter(this, listener);
        if (mCacheHandler != null) {
            mCacheHandler.mListenerAdapter = mListener;
        }
    }

    /** Loads the unit with the sources and TTL that AdSdkManager has for it. */
    public void loadAd() {
        Context context = mContext.get();
        if (context != null) {
            AdSdkManager manager = AdSdkManager.getInstance();
            getCacheHandler().startLoad(context, manager.getNetworks(mAdUnit), manager.getTtl(mAdUnit));
        }
    }

    public CacheHandler getCacheHandler() {
        if (mCacheHandler == null) {
            mCacheHandler = createCacheHandler();
        }
        return mCacheHandler;
    }

    /** Lets go of the held ad (destroyed unless it still waits in the pool); the unit is no longer loaded. */
    public void clearCurrentAd() {
        mIsLoaded = false;
        if (mCacheHandler != null && mCacheHandler.mCachedAd != null) {
            mCacheHandler.releaseAdObject(mCacheHandler.mCachedAd);
            mCacheHandler.mCachedAd = null;
        }
    }

    public boolean isExpired() {
        return mCacheHandler == null || mCacheHandler.isExpired();
    }

    public void trackingTriggerShowError() {
        AdLogUtil.Log().w("TBaseAd", "show asked for without an ad, unit " + mAdUnit);
    }
}
