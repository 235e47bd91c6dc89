package com.tornetra.common.base;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.bean.TAdRequestBody;
import com.tornetra.common.interfacz.Iad;
import com.tornetra.common.interfacz.TAdListener;
import com.tornetra.common.utils.AdLogUtil;

import java.lang.ref.WeakReference;

/**
 * What every format's adapter shares: its context, network and extras, the listener of its
 * request, its load status and how long a loaded ad may wait to be shown (TTL, minutes).
 */
public abstract class BaseAd implements Iad {
    public static final int STATUS_NEW = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_LOADED = 2;
    public static final int STATUS_FAILED = 3;

    public WeakReference<Context> mContext;
    public Network mNetwork;
    public final Bundle mBundle = new Bundle();
    private TAdRequestBody mRequestBody;
    private int mTtl = 60;
    private int mAdSource;
    private int mLoadStatus = STATUS_NEW;
    private long mLoadedAt;

    public BaseAd(Context context, Network network) {
        mContext = new WeakReference<>(context);
        mNetwork = network;
    }

    @Override
    public void setRequestBody(TAdRequestBody requestBody) {
        mRequestBody = requestBody;
    }

    public TAdRequestBody getRequestBody() {
        return mRequestBody;
    }

    /** Minutes a loaded ad stays usable. */
    public void setTtl(int ttl) {
        mTtl = ttl;
    }

    public int getTtl() {
        return mTtl;
    }

    public void setAdSource(int adSource) {
        mAdSource = adSource;
    }

    public void setLoadStatus(int loadStatus) {
        mLoadStatus = loadStatus;
    }

    /** True once the ad loaded longer ago than its TTL (destroyed or not). */
    public boolean isExpired() {
        return mLoadedAt > 0 && SystemClock.elapsedRealtime() - mLoadedAt > mTtl * 60_000L;
    }

    public String getLogString() {
        return " [source=" + mAdSource + ", seat=" + (mNetwork != null ? mNetwork.getCodeSeatId() : null) + "]";
    }

    /** Starts a load; a load already under way is not started again. */
    @Override
    public void loadAd() {
        if (mLoadStatus == STATUS_LOADING) {
            return;
        }
        mLoadStatus = STATUS_LOADING;
        loadFormat();
    }

    /** The format's own load steps. */
    protected abstract void loadFormat();

    /** Whether the mediation should time the ad (none of the adapters asks it to). */
    public boolean supportTimer() {
        return false;
    }

    @Override
    public void destroyAd() {
        mLoadStatus = STATUS_NEW;
        mRequestBody = null;
    }

    protected TAdListener listener() {
        TAdRequestBody body = mRequestBody;
        return body != null ? body.getAdListener() : null;
    }

    public void adLoaded() {
        mLoadStatus = STATUS_LOADED;
        mLoadedAt = SystemClock.elapsedRealtime();
        TAdListener listener = listener();
        if (listener != null) {
            listener.onLoad();
        }
    }

    public void adFailedToLoad(TAdErrorCode errorCode) {
        if (mLoadStatus == STATUS_LOADING) {
            mLoadStatus = STATUS_FAILED;
        }
        AdLogUtil.Log().w("BaseAd", "failed: " + errorCode + getLogString());
        TAdListener listener = listener();
        if (listener != null) {
            listener.onError(errorCode);
        }
    }

    public void adClicked() {
        TAdListener listener = listener();
        if (listener != null) {
            listener.onClicked();
        }
    }

    public void adClosed() {
        TAdListener listener = listener();
        if (listener != null) {
            listener.onClosed();
        }
    }

    public void adImpression() {
        TAdListener listener = listener();
        if (listener != null) {
            listener.onShow();
        }
    }
}
