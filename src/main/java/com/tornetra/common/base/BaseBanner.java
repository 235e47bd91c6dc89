/*
 * Maps the shared load and destroy steps onto banner hooks: loadAd ends in onBannerLoad, and
 * destroyAd ends in onBannerDestroy.
 */
package com.tornetra.common.base;

import android.content.Context;
import android.view.View;

import com.tornetra.common.bean.Network;

/**
 * A banner: the caller puts getBanner() in its layout, loads, shows and destroys it.
 */
public abstract class BaseBanner extends BaseAd {
    public BaseBanner(Context context, Network network) {
        super(context, network);
    }

    @Override
    protected void loadFormat() {
        onBannerLoad();
    }

    public void show() {
        showBanner();
    }

    /**
     * Base state is cleared first, so any callback the subclass fires during teardown finds no
     * listener.
     */
    @Override
    public void destroyAd() {
        super.destroyAd();
        onBannerDestroy();
    }

    public abstract View getBanner();

    public abstract void onBannerLoad();

    public abstract void showBanner();

    public abstract void onBannerDestroy();
}
