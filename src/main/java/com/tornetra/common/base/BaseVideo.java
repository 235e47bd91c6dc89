/*
 * Loads a rewarded video by calling initVideo and then onVideoStartLoad. It shows the video with
 * onVideoShow after pointing the context at the showing activity. onReward and onAdShowError
 * forward to the request's listener while one is still attached.
 */
package com.tornetra.common.base;

import android.app.Activity;
import android.content.Context;

import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.interfacz.ICacheAd;
import com.tornetra.common.interfacz.TAdListener;

import java.lang.ref.WeakReference;

/**
 * A rewarded video; a loaded one may wait in the video pool until its TTL ends. It is shown from the
 * activity given to showVideo.
 */
public abstract class BaseVideo extends BaseAd implements ICacheAd {
    public BaseVideo(Context context, Network network) {
        super(context, network);
    }

    @Override
    protected void loadFormat() {
        initVideo();
        onVideoStartLoad();
    }

    /**
     * The context becomes the activity, so onVideoShow can read it from mContext. A null activity
     * keeps the old context and still shows the video.
     */
    public void showVideo(Activity activity) {
        if (activity != null) {
            mContext = new WeakReference<>(activity);
        }
        onVideoShow();
    }

    /**
     * After destroyAd the request body is cleared, so a reward arriving then reaches no listener
     * and is dropped.
     */
    public void onReward() {
        TAdListener listener = listener();
        if (listener != null) {
            listener.onRewarded();
        }
    }

    public void onAdShowError(TAdErrorCode errorCode) {
        TAdListener listener = listener();
        if (listener != null) {
            listener.onShowError(errorCode);
        }
    }

    public abstract void initVideo();

    public abstract void onVideoStartLoad();

    public abstract void onVideoShow();

    public abstract boolean isLoaded();
}
