/*
 * Binds a Google Mobile Ads NativeAd into a NativeAdView container and keeps filled containers for
 * reuse. getContainer first looks up a container cached under the ad id, and otherwise inflates a
 * new one from the unified layout. The set*View methods register the caller's child views on
 * whichever container is current, and setNativeAd then binds the ad and caches that container. A
 * reused container carries a tag that makes addContentView leave its children alone, and
 * setNativeAd returns early for any container already cached. destroy tears down every cached
 * container and the current one.
 */
package com.tornetra.admoblibrary.holder;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.tornetra.admoblibrary.R;
import com.tornetra.common.base.BaseNativeViewHolder;
import com.tornetra.common.bean.AdSourceConfig;
import com.tornetra.common.bean.TAdNativeInfo;
import com.tornetra.common.utils.AdLogUtil;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NativeAdViewHolder extends BaseNativeViewHolder {

    /**
     * Current container chosen by getContainer. The setters do nothing while it is null.
     */
    private NativeAdView adView;

    private static final String TAG = "NativeAdViewHolder";

    /**
     * Insertion order makes the first iterated entry the oldest, which is the one evicted. Keys
     * are ad ids.
     */
    private final LinkedHashMap<String, NativeAdView> adViewCache = new LinkedHashMap<>();

    /**
     * put on an existing key replaces the view without moving the entry. When a sixth distinct id
     * arrives, the size becomes 6, the first entry is removed and the size returns to 5. The
     * evicted view is destroyed unless it is the view just added.
     */
    private void cacheAdView(String adId, NativeAdView adView) {
        try {
            adViewCache.put(adId, adView);
            if (adViewCache.size() > 5) {
                AdLogUtil.Log().w(TAG, "admob container holders exceed the max threshold");
                Iterator<Map.Entry<String, NativeAdView>> iterator = adViewCache.entrySet().iterator();
                Map.Entry<String, NativeAdView> entry = iterator.next();
                if (entry != null) {
                    NativeAdView evicted = entry.getValue();
                    adViewCache.remove(entry.getKey());
                    if (evicted != null && evicted != adView) {
                        evicted.removeAllViews();
                        evicted.destroy();
                    }
                }
            }
        } catch (Exception e) {
            AdLogUtil.Log().e(TAG, Log.getStackTraceString(e));
        }
    }

    @Override
    public void addContentView(View v) {
        // A cached container already holds its bound content, so it is left as is. Otherwise the
        // previous children are cleared and v becomes the first child.
        if (adView != null && !isCachedAdView()) {
            AdLogUtil.Log().w(TAG, "----> admob,addContentView container:" + adView);
            adView.removeAllViews();
            adView.addView(v, 0);
        }
    }

    @Override
    public View createMediaView(Context context, TAdNativeInfo nativeInfo) {
        // 设置media 媒体
        boolean useImageView = false;
        // An ImageView is used only when media views are disabled in config and the first image
        // has a drawable or a non-empty URL. For example, an empty image list falls back to
        // MediaView.
        if (!AdSourceConfig.isUseMediaView) {
            List<TAdNativeInfo.Image> imageList = nativeInfo.getImageList();
            if (imageList != null && !imageList.isEmpty()
                    && (imageList.get(0).getDrawable() != null || !TextUtils.isEmpty(imageList.get(0).getUrl()))) {
                useImageView = true;
            }
        }
        View mediaView;
        if (useImageView) {
            mediaView = new ImageView(context);
        } else {
            mediaView = new MediaView(context);
        }
        return mediaView;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Every cached container is emptied and destroyed before the map is cleared, so none
        // survive the holder.
        if (adViewCache.size() > 0) {
            Iterator<Map.Entry<String, NativeAdView>> iterator = adViewCache.entrySet().iterator();
            while (iterator != null && iterator.hasNext()) {
                Map.Entry<String, NativeAdView> entry = iterator.next();
                if (entry != null) {
                    if (entry.getValue() != null) {
                        entry.getValue().removeAllViews();
                        entry.getValue().destroy();
                    }
                }
            }
        }
        adViewCache.clear();

        // The current container is released separately because it may not have been cached, for
        // example when setNativeAd was never reached.
        if (adView != null) {
            adView.removeAllViews();
            adView.destroy();
            adView = null;
        }
    }

    @Override
    public View getContainer(TAdNativeInfo nativeInfo, ViewGroup parent) {
        // On a cache hit the view is tagged 1, which makes isCachedAdView true. A freshly inflated
        // view gets no tag and is not attached to parent.
        adView = adViewCache.get(nativeInfo.getAdId());
        if (adView == null) {
            adView = (NativeAdView) LayoutInflater.from(parent.getContext().getApplicationContext())
                    .inflate(R.layout.google_native_app_unified_ad_view, parent, false);
        } else {
            adView.setTag(R.id.native_view_source, 1);
        }
        return adView;
    }

    @Override
    public View getIconView(Context context) {
        // Icon views are built on the application context.
        iconView = createIconView(context.getApplicationContext());
        return iconView;
    }

    @Override
    public View getMediaView(Context context, TAdNativeInfo nativeInfo) {
        mediaView = createMediaView(context.getApplicationContext(), nativeInfo);
        return mediaView;
    }

    @Override
    public boolean isCachedAdView() {
        // The tag must be present and equal to 1. The cast unboxes the stored Integer.
        if (adView != null && adView.getTag(R.id.native_view_source) != null && (int) adView.getTag(R.id.native_view_source) == 1) {
            return true;
        }
        return false;
    }

    @Override
    public void setBodyView(View bodyView) {
        if (adView != null) {
            adView.setBodyView(bodyView);
        }
    }

    @Override
    public void setCallToActionView(View callToActionView) {
        if (adView != null) {
            adView.setCallToActionView(callToActionView);
        }
    }

    @Override
    public void setHeadlineView(View headlineView) {
        if (adView != null) {
            adView.setHeadlineView(headlineView);
        }
    }

    @Override
    public void setIconView(View iconView) {
        if (adView != null) {
            adView.setIconView(iconView);
        }
    }

    @Override
    public void setMediaView(View mediaView) {
        if (adView != null) {
            // A MediaView is registered as the ad's media slot. Any other view is registered as
            // the image view.
            if (mediaView instanceof MediaView) {
                adView.setMediaView((MediaView) mediaView);
            } else {
                //其余类型均认为是jpg 或png
                adView.setImageView(mediaView);
            }
        }
    }

    @Override
    public void setNativeAd(TAdNativeInfo nativeInfo) {
        // A reused cached container was already bound by an earlier call, so binding it again is
        // skipped.
        if (adViewCache.containsValue(adView)) {
            AdLogUtil.Log().w(TAG, "----> admob container has called setNativeAd() before.");
            return;
        }
        if (nativeInfo == null) return;
        try {
            Object sourceObj = nativeInfo.getNativeAdWrapper().getNativeAd();
            if (adView != null) {
                if (sourceObj instanceof NativeAd) {
                    // 将广告变量返回到 NativeAdView 对象。
                    if (adView.getMediaView() != null) {
                        adView.getMediaView().setMediaContent(((NativeAd) sourceObj).getMediaContent());
                    }
                    adView.setNativeAd((NativeAd) sourceObj);
                    // Cached only after a NativeAd is bound, so a later getContainer for the same
                    // ad id reuses this filled container.
                    cacheAdView(nativeInfo.getAdId(), adView);
                    AdLogUtil.Log().w(TAG, "----> call setNativeAd()");
                }
            }

        } catch (Exception e) {
            AdLogUtil.Log().e(TAG, Log.getStackTraceString(e));
        }
    }

}
