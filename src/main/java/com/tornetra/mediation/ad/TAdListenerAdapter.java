package com.tornetra.mediation.ad;

import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.bean.TAdNativeInfo;
import com.tornetra.common.interfacz.TAdListener;

import java.util.List;

/**
 * Passes an ad unit's callbacks to the app's listener and keeps its TBaseAd's state: filled (and
 * from where), and cleared once the shown ad closes. The ad may be null for a cache handler that
 * is used on its own.
 */
public class TAdListenerAdapter implements TAdListener {
    /** fill source: loaded for this request. */
    public static final int FILL_LOADED = 1;
    /** fill source: an ad that was waiting in the pool. */
    public static final int FILL_CACHED = 2;

    private final TBaseAd<?> mAd;
    private final TAdListener mListener;

    public TAdListenerAdapter(TBaseAd<?> ad, TAdListener listener) {
        mAd = ad;
        mListener = listener;
    }

    /** An ad of the unit is ready to show. */
    public void onFilled(int fillSource) {
        if (mAd != null) {
            mAd.mIsLoaded = true;
            mAd.mFillSource = fillSource;
        }
        onLoad();
    }

    @Override
    public void onLoad() {
        if (mListener != null) {
            mListener.onLoad();
        }
    }

    @Override
    public void onNativeLoad(List<TAdNativeInfo> natives) {
        if (mListener != null) {
            mListener.onNativeLoad(natives);
        }
    }

    @Override
    public void onError(TAdErrorCode errorCode) {
        if (mListener != null) {
            mListener.onError(errorCode);
        }
    }

    @Override
    public void onShow() {
        if (mListener != null) {
            mListener.onShow();
        }
    }

    @Override
    public void onClicked() {
        if (mListener != null) {
            mListener.onClicked();
        }
    }

    @Override
    public void onClosed() {
        if (mAd != null) {
            mAd.clearCurrentAd();
        }
        if (mListener != null) {
            mListener.onClosed();
        }
    }

    @Override
    public void onRewarded() {
        if (mListener != null) {
            mListener.onRewarded();
        }
    }

    @Override
    public void onShowError(TAdErrorCode errorCode) {
        if (mListener != null) {
            mListener.onShowError(errorCode);
        }
    }

    @Override
    public void onTimeReach() {
        if (mListener != null) {
            mListener.onTimeReach();
        }
    }
}
