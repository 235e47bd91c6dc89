// Stand-in for Google Mobile Ads' banner AdView (play-services-ads is not served): a load fills the
// view with a banner built from the request; a tap on it is a click, and it counts an impression
// once it is loaded and on screen.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import server.MediatedAdServer;

public final class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private boolean loaded;
    private boolean impressed;
    private int loads;

    public AdView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (loaded && adListener != null) {
                adListener.onAdClicked();
            }
        });
    }

    public void setAdUnitId(String adUnitId) {
        // Setting this again is allowed here, while the SDK throws IllegalStateException when the
        // ID or the size is set a second time.
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(final AdRequest request) {
        // Only the size is checked here, while the SDK also throws when the ad unit ID is unset.
        if (adSize == null) {
            throw new IllegalStateException("The ad size must be set before loadAd is called.");
        }
        MediatedAdServer.MAIN.post(() -> {
            LoadAdError error = LoadAdError.check(adUnitId);
            if (error != null) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(error);
                }
                return;
            }
            removeAllViews();
            TextView banner = new TextView(getContext());
            banner.setText((request.testAds ? "Test Ad: " : "") + MediatedAdServer.headline(adUnitId, loads++));
            banner.setTextColor(Color.WHITE);
            banner.setGravity(Gravity.CENTER);
            banner.setBackground(MediatedAdServer.image(adUnitId, false));
            addView(banner, new LayoutParams(adSize.getWidthInPixels(getContext()), adSize.getHeightInPixels(getContext())));
            loaded = true;
            if (adListener != null) {
                adListener.onAdLoaded();
            }
            countImpression();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        countImpression();
    }

    private void countImpression() {
        if (loaded && !impressed && isAttachedToWindow() && adListener != null) {
            impressed = true;
            adListener.onAdImpression();
        }
    }

    public void destroy() {
        removeAllViews();
        loaded = false;
        adListener = null;
    }
}
