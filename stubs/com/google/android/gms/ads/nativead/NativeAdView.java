// Stand-in for Google Mobile Ads' NativeAdView (play-services-ads is not served): binding an ad
// counts its impression, and a tap on any registered asset view is a click.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class NativeAdView extends FrameLayout {
    private final List<View> assets = new ArrayList<>();
    private MediaView mediaView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Setters append to one list, so a replaced view stays registered for clicks; the Mobile Ads
     * class keeps one view per role, with getters.
     */
    public void setHeadlineView(View view) {
        assets.add(view);
    }

    public void setBodyView(View view) {
        assets.add(view);
    }

    public void setCallToActionView(View view) {
        assets.add(view);
    }

    public void setIconView(View view) {
        assets.add(view);
    }

    public void setImageView(View view) {
        assets.add(view);
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
        assets.add(view);
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setNativeAd(final NativeAd ad) {
        nativeAd = ad;
        for (View asset : assets) {
            if (asset != null) {
                asset.setOnClickListener(v -> {
                    if (ad.listener != null) {
                        ad.listener.onAdClicked();
                    }
                });
            }
        }
        if (ad.listener != null && !ad.destroyed) {
            ad.listener.onAdImpression();
        }
    }

    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }
}
