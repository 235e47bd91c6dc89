// Stand-in for Audience Network's MediaView (the SDK is not served): shows the ad's media or icon.
package com.facebook.ads;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void show(Drawable drawable) {
        removeAllViews();
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setImageDrawable(drawable);
        addView(image, new LayoutParams(-1, -1));
    }

    public void destroy() {
        removeAllViews();
    }
}
