// Stand-in for what the Audience Network SDK's ad formats share (the SDK is not served): a load is
// answered on the main thread from the stand-in server, with the bid payload if one is given.
package com.facebook.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import server.MediatedAdServer;

public abstract class LoadedAd implements Ad {
    final Context context;
    final String placementId;
    AdListener listener;
    boolean loaded;
    boolean destroyed;

    LoadedAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    void load(LoadAdConfig config) {
        listener = config.listener;
        final String bid = config.bid;
        MediatedAdServer.MAIN.post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            String why = MediatedAdServer.checkPlacement(placementId, bid);
            if (why != null) {
                listener.onError(this, new AdError(1001, why));
            } else {
                loaded = true;
                filled();
                listener.onAdLoaded(this);
            }
        });
    }

    /** Shows a loaded full-screen ad over the activity it was made with, once; false if it cannot. */
    boolean showFullScreen(View.OnClickListener onClick, Runnable onClose) {
        if (!loaded || !(context instanceof Activity)) {
            return false;
        }
        loaded = false;
        MediatedAdServer.showFullScreen((Activity) context, MediatedAdServer.headline(placementId, 0), onClick, onClose);
        return true;
    }

    /** What a format does with its ad before the listener hears of it. */
    void filled() {
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
        listener = null;
    }

    /** The load settings of every format: listener, bid payload and, for natives, the media cache flag. */
    public static final class LoadConfigBuilder {
        private AdListener listener;
        private String bid;

        public LoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfigBuilder withBid(String bid) {
            this.bid = bid;
            return this;
        }

        public LoadConfigBuilder withMediaCacheFlag(NativeAdBase.MediaCacheFlag flag) {
            return this;
        }

        public LoadAdConfig build() {
            return new LoadAdConfig(listener, bid);
        }
    }

    public static final class LoadAdConfig {
        final AdListener listener;
        final String bid;

        LoadAdConfig(AdListener listener, String bid) {
            this.listener = listener;
            this.bid = bid;
        }
    }
}
