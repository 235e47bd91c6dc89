/*
 * Wraps the shared icon view so that each instance, whichever constructor builds it, gets a child
 * ImageView filling the whole view and carrying a fixed id to look it up by.
 */
package com.tornetra.mediation.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tornetra.mediation.R;

public class TIconView extends com.tornetra.common.view.TIconView {
    public TIconView(Context context) {
        super(context);
        init();
    }

    public TIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 添加必要视图
     */
    public void init() {
        // Both axes use MATCH_PARENT so the image covers the view; calling init again would add
        // another ImageView with the same id.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView iconImageView = new ImageView(getContext());
        iconImageView.setId(R.id.icon_image_view);
        addView(iconImageView, params);
    }


}
