/*
 * Frame that reads a text color and size from its XML attributes and exposes them through getters,
 * holding the size in scaled-pixel units rather than raw pixels.
 */
package com.tornetra.mediation.ad;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.tornetra.mediation.R;

import app.core2.DisplayMetricsHelper;

public class TStoreMarkView extends FrameLayout {

    private int textColor;
    private int textSize;
    public TStoreMarkView(Context context) {
        this(context,null);
    }

    public TStoreMarkView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public TStoreMarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With no attributes, as in the one-argument constructor, both fields stay 0: a
        // transparent color and a size of 0.
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TStoreMarkView);
            textColor = attributes.getColor(R.styleable.TStoreMarkView_storeTextColor, Color.WHITE);
            int storeTextSizePx = attributes.getDimensionPixelSize(R.styleable.TStoreMarkView_storeTextSize, 0);
            // An unset or zero size falls back to 8.
            if (storeTextSizePx == 0){
                textSize = 8;
            }else {
                DisplayMetrics metrics = DisplayMetricsHelper.getDisplayMetrics();
                // Pixels are divided by scaledDensity and rounded half up, e.g. 24px at
                // scaledDensity 3 gives 24/3+0.5=8.5, truncated to 8; the context's metrics are
                // used only when the helper returns null.
                textSize = (int) (storeTextSizePx / (metrics == null ? context.getResources().getDisplayMetrics().scaledDensity : metrics.scaledDensity) + 0.5f);
            }
            attributes.recycle();
        }
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }
}
