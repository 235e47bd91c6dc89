package com.tornetra.common.base;

import android.app.Activity;
import android.content.Context;

import com.tornetra.common.bean.Network;
import com.tornetra.common.interfacz.ICacheAd;

/**
 * A full-screen interstitial; a loaded one may wait in the interstitial pool until its TTL ends.
 */
public abstract class BaseInterstitial extends BaseAd implements ICacheAd {
    public BaseInterstitial(Context context, Network network) {
        super(context, network);
    }

    @Override
    protected void loadFormat() {
        initInterstitial();
        onInterstitialStartLoad();
    }

    public void show(Activity activity) {
        onInterstitialShow(activity);
    }

    public abstract void initInterstitial();

    public abstract void onInterstitialStartLoad();

    public abstract void onInterstitialShow(Activity activity);

    public abstract boolean isLoaded();
}
