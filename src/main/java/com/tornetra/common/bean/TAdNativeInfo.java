package com.tornetra.common.bean;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import com.tornetra.common.base.BaseNative;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A native ad's assets (headline, body, call to action, icon, images), the loader that made it and
 * how long it may be shown (TTL in minutes from when it was made).
 */
public class TAdNativeInfo extends AdNativeInfo {
    private final String adId = UUID.randomUUID().toString();
    private final BaseNative loader;
    private final long expiresAt;
    private final String title;
    private final String description;
    private final String callToAction;
    private final Image icon;
    private final List<Image> imageList;

    public TAdNativeInfo(NativeAdWrapper wrapper, BaseNative loader, int ttl, String title, String description,
                         String callToAction, Image icon, List<Image> images) {
        super(wrapper);
        this.loader = loader;
        this.expiresAt = SystemClock.elapsedRealtime() + ttl * 60_000L;
        this.title = title;
        this.description = description;
        this.callToAction = callToAction;
        this.icon = icon;
        this.imageList = images == null ? new ArrayList<>() : images;
    }

    public String getAdId() {
        return adId;
    }

    public BaseNative getLoader() {
        return loader;
    }

    public boolean isExpired() {
        return SystemClock.elapsedRealtime() > expiresAt;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public Image getIcon() {
        return icon;
    }

    public List<Image> getImageList() {
        return imageList;
    }

    /** An image asset: a drawable the network already has, or where to fetch it. */
    public static class Image {
        private final Drawable drawable;
        private final String url;

        public Image(Drawable drawable, String url) {
            this.drawable = drawable;
            this.url = url;
        }

        public Drawable getDrawable() {
            return drawable;
        }

        public String getUrl() {
            return url;
        }
    }
}
