// Stand-in for Audience Network's banner AdView (the SDK is not served): a load fills the view with
// a banner built from the placement; a tap on it is a click, and it counts its impression once it
// is loaded and on screen.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import server.MediatedAdServer;

public class AdView extends FrameLayout {
    private final LoadedAd ad;
    private boolean impressed;

    public AdView(Context context, String placementId, final AdSize size) {
        super(context);
        ad = new LoadedAd(context, placementId) {
            @Override
            void filled() {
                removeAllViews();
                TextView banner = new TextView(getContext());
                banner.setText(MediatedAdServer.headline(placementId, 0));
                banner.setTextColor(Color.WHITE);
                banner.setGravity(Gravity.CENTER);
                banner.setBackground(MediatedAdServer.image(placementId, false));
                addView(banner, new LayoutParams(-1, Math.round(size.height * getResources().getDisplayMetrics().density)));
                MediatedAdServer.MAIN.post(AdView.this::countImpression);
            }
        };
        setOnClickListener(v -> {
            if (ad.loaded && ad.listener != null) {
                ad.listener.onAdClicked(ad);
            }
        });
    }

    public LoadedAd.LoadConfigBuilder buildLoadAdConfig() {
        return ad.buildLoadAdConfig();
    }

    public void loadAd(LoadedAd.LoadAdConfig config) {
        ad.load(config);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        countImpression();
    }

    private void countImpression() {
        if (ad.loaded && !impressed && isAttachedToWindow() && ad.listener != null) {
            impressed = true;
            ad.listener.onLoggingImpression(ad);
        }
    }

    public void destroy() {
        removeAllViews();
        ad.destroy();
    }
}
