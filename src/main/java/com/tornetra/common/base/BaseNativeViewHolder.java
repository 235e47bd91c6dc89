/*
 * Builds a native ad's card in code when the network's container is new: a white column with an
 * icon and text row, a media view, and a row with the optional ad choices view and the
 * call-to-action button. Subclasses supply the container and media view, and may override the
 * setters to pass each view to their network. The icon and media fields keep the views made by the
 * last bind.
 */
package com.tornetra.common.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornetra.common.bean.TAdNativeInfo;
import com.tornetra.common.view.TIconView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Binds a native ad to views in the form its network wants: bindNativeView builds the ad's view
 * (icon, headline, body, media, ad choices, call to action) inside the network's container, hands
 * each view to the network and registers the clickable ones with the ad's loader.
 */
public abstract class BaseNativeViewHolder {
    /**
     * Replaced on every bind by getIconView and getMediaView, and nulled by destroy.
     */
    public View iconView;
    public View mediaView;

    /** The ad's view inside parent's context, or null for an ad past its TTL. */
    public View bindNativeView(ViewGroup parent, TAdNativeInfo info) {
        // A null or expired ad gives null, so the caller gets nothing to attach.
        if (info == null || info.isExpired()) {
            return null;
        }
        Context context = parent.getContext();
        // The container is taken first; the content built below is put into it by addContentView.
        View container = getContainer(info, parent);
        List<View> clickViews = new ArrayList<>();
        // A reused container keeps its views, so only setNativeAd and registration run, with an
        // empty click list.
        if (!isCachedAdView()) {
            // One dp in whole pixels, rounded: density 2.75 gives 3, so the 8 dp padding is 24 px;
            // density 1.5 gives 2.
            int dp = Math.round(context.getResources().getDisplayMetrics().density);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setBackgroundColor(Color.WHITE);
            content.setPadding(8 * dp, 8 * dp, 8 * dp, 8 * dp);

            View icon = getIconView(context);
            TIconView iconFrame = new TIconView(context);
            iconFrame.addView(icon, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // This works only because getIconView above stored the new icon in iconView. Only the
            // drawable is set, so an icon given by URL alone stays blank.
            if (info.getIcon() != null) {
                setIconDrawable(info.getIcon().getDrawable());
            }
            TextView headline = text(context, info.getTitle(), 16);
            headline.setTypeface(Typeface.DEFAULT_BOLD);
            TextView body = text(context, info.getDescription(), 13);
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(8 * dp, 0, 0, 0);
            texts.addView(headline);
            texts.addView(body);
            LinearLayout top = new LinearLayout(context);
            // The icon is a 48 dp square; zero width with weight 1 gives the text column all the
            // remaining width.
            top.addView(iconFrame, new LinearLayout.LayoutParams(48 * dp, 48 * dp));
            top.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            content.addView(top);

            View media = getMediaView(context, info);
            // Only an ImageView media gets the first image's drawable, stretched with FIT_XY to
            // the 160 dp box; any other media view is left to render itself.
            if (media instanceof ImageView && !info.getImageList().isEmpty()) {
                ((ImageView) media).setScaleType(ImageView.ScaleType.FIT_XY);
                ((ImageView) media).setImageDrawable(info.getImageList().get(0).getDrawable());
            }
            LinearLayout.LayoutParams mediaParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160 * dp);
            mediaParams.topMargin = 8 * dp;
            content.addView(media, mediaParams);

            LinearLayout bottom = new LinearLayout(context);
            View choices = createChoicesView(context, info);
            if (choices != null) {
                bottom.addView(choices, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            Button callToAction = new Button(context);
            callToAction.setText(info.getCallToAction());
            // Without a choices view the button spans the row; with one, the button wraps its text
            // and the choices take the rest.
            bottom.addView(callToAction, new LinearLayout.LayoutParams(choices != null ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            content.addView(bottom);

            // The default setters do nothing; a subclass overrides them to hand each view to its
            // network's ad view.
            addContentView(content);
            setHeadlineView(headline);
            setBodyView(body);
            setCallToActionView(callToAction);
            setIconView(icon);
            setMediaView(media);
            // The icon is left out, so it is not passed on as a clickable view.
            clickViews.addAll(Arrays.asList(headline, body, callToAction, media));
        }
        setNativeAd(info);
        // Registration needs the ad's loader and a ViewGroup container; otherwise the view is
        // returned without click registration.
        if (info.getLoader() != null && container instanceof ViewGroup) {
            info.getLoader().registerViewForInteraction((ViewGroup) container, clickViews, info);
        }
        return container;
    }

    private static TextView text(Context context, String text, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.BLACK);
        view.setTextSize(sizeSp);
        return view;
    }

    /** The network's root view for the ad. */
    public abstract View getContainer(TAdNativeInfo nativeInfo, ViewGroup parent);

    public abstract void addContentView(View contentView);

    public abstract View createMediaView(Context context, TAdNativeInfo nativeInfo);

    public View createIconView(Context context) {
        return new ImageView(context);
    }

    public View createChoicesView(Context context, TAdNativeInfo nativeInfo) {
        return null;
    }

    public View getIconView(Context context) {
        iconView = createIconView(context);
        return iconView;
    }

    public View getMediaView(Context context, TAdNativeInfo nativeInfo) {
        mediaView = createMediaView(context, nativeInfo);
        return mediaView;
    }

    /**
     * Does nothing when createIconView returned something other than an ImageView.
     */
    public void setIconDrawable(Drawable drawable) {
        if (iconView instanceof ImageView) {
            ((ImageView) iconView).setImageDrawable(drawable);
        }
    }

    /** True when the container is one bound before, whose content stands. */
    public boolean isCachedAdView() {
        return false;
    }

    public void setHeadlineView(View view) {
    }

    public void setBodyView(View view) {
    }

    public void setCallToActionView(View view) {
    }

    public void setIconView(View view) {
    }

    public void setMediaView(View view) {
    }

    public void setNativeAd(TAdNativeInfo nativeInfo) {
    }

    /**
     * Only drops the view references; the ad itself is not destroyed here.
     */
    public void destroy() {
        iconView = null;
        mediaView = null;
    }
}
