// Stand-in for Audience Network's NativeAdBase (the SDK is not served): a native ad built from the
// placement; registering its views shows its media and icon, counts the impression once and makes
// the click views report clicks.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

import server.MediatedAdServer;

public abstract class NativeAdBase extends LoadedAd {
    private boolean impressed;

    NativeAdBase(Context context, String placementId) {
        super(context, placementId);
    }

    public void loadAd(LoadAdConfig config) {
        load(config);
    }

    public String getAdHeadline() {
        return MediatedAdServer.headline(placementId, 0);
    }

    public String getAdBodyText() {
        return "Served for " + placementId;
    }

    public String getAdCallToAction() {
        return "Install Now";
    }

    /** The icon's address (the stand-in draws it in the MediaView itself and serves none). */
    public Image getAdIcon() {
        return new Image("standin://audience-network/icon/" + placementId);
    }

    void register(MediaView media, MediaView icon, List<View> clickViews) {
        if (media != null) {
            media.show(MediatedAdServer.image(placementId, false));
        }
        if (icon != null) {
            icon.show(MediatedAdServer.image(placementId, true));
        }
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onAdClicked(this);
                    }
                });
            }
        }
        if (!impressed && listener != null) {
            impressed = true;
            listener.onLoggingImpression(this);
        }
    }

    public void unregisterView() {
    }

    public static class Image {
        private final String url;

        Image(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    public enum MediaCacheFlag {
        NONE, ALL
    }
}
