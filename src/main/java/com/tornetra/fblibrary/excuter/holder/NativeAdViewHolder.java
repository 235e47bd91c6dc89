/*
 * Supplies the views for a Facebook native ad. getContainer inflates the NativeAdLayout root and
 * keeps it, addContentView fills it, createChoicesView anchors the ad options view to it, and
 * destroy tears the kept views down. getContainer must run first, or the other two have no layout
 * to use.
 */
package com.tornetra.fblibrary.excuter.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.tornetra.common.base.BaseNativeViewHolder;
import com.tornetra.common.bean.TAdNativeInfo;
import com.tornetra.fblibrary.R;

/**
 * NativeView  holder
 */
public class NativeAdViewHolder extends BaseNativeViewHolder {

    private NativeAdLayout adLayout;
    private MediaView mediaView;

    @Override
    public void setIconDrawable(Drawable iconDrawable) {
//        不处理。 iconview 无处展示。
    }

    @Override
    public void addContentView(View contentView) {
        if (null != adLayout) {
            // Previous content is removed so the layout holds only the new view.
            adLayout.removeAllViews();
            adLayout.addView(contentView);
        }
    }

    @Override
    public View createChoicesView(Context context, TAdNativeInfo nativeInfo) {
        LinearLayout holderLayout = new LinearLayout(context);
        // The native ad inside nativeInfo must be a NativeAdBase, or the cast throws
        // ClassCastException.
        AdOptionsView adOptionsView = new AdOptionsView(context, (NativeAdBase) nativeInfo.getNativeAdWrapper().getNativeAd(), adLayout);
        holderLayout.addView(adOptionsView, 0);
        return holderLayout;
    }

    @Override
    public View createIconView(Context context) {
        // A new MediaView that is not stored in a field, so destroy does not release it.
        MediaView mediaView = new MediaView(context);
        return mediaView;
    }

    @Override
    public View createMediaView(Context context, TAdNativeInfo nativeInfo) {
        // Kept in the field so destroy can release it.
        mediaView = new MediaView(context);
        return mediaView;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (mediaView != null) {
            mediaView.destroy();
            mediaView = null;
        }
        if (adLayout != null) {
            adLayout.removeAllViews();
            adLayout = null;
        }
    }

    @Override
    public View getContainer(final TAdNativeInfo baseNativeAd, ViewGroup viewGroup) {
        // Inflated with the application context and not attached to viewGroup, so the caller adds
        // it.
        adLayout = (NativeAdLayout) LayoutInflater.from(viewGroup.getContext().getApplicationContext()).inflate(R.layout.fb_native_ad_view, viewGroup, false);
        return adLayout;
    }
}
