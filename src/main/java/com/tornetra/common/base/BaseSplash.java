package com.tornetra.common.base;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import com.tornetra.common.bean.Network;
import com.tornetra.common.interfacz.TAdListener;

/**
 * A splash (app open) ad: loading takes its view, showing puts that view in the caller's container
 * and shows the ad. A skip closes it; onTimeReach ends it when time is up or nothing can be shown.
 */
public abstract class BaseSplash extends BaseAd {
    private View mSplashView;

    public BaseSplash(Context context, Network network) {
        super(context, network);
    }

    @Override
    protected void loadFormat() {
        onSplashStartLoad();
        mSplashView = getSplash();
    }

    public void showSplash(ViewGroup container) {
        if (mSplashView != null && mSplashView.getParent() == null && container != null) {
            container.addView(mSplashView);
        }
        onSplashShow();
    }

    /** 2 in landscape, else 1 (portrait). */
    public int getOrientation() {
        Context context = mContext.get();
        return context != null && context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE ? 2 : 1;
    }

    public void onSkipClick() {
        adClosed();
    }

    public void onTimeReach() {
        TAdListener listener = listener();
        if (listener != null) {
            listener.onTimeReach();
        }
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        if (mSplashView != null && mSplashView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mSplashView.getParent()).removeView(mSplashView);
        }
        mSplashView = null;
    }

    public abstract void onSplashStartLoad();

    public abstract View getSplash();

    public abstract void onSplashShow();
}
