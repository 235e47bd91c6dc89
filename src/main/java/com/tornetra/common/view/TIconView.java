package com.tornetra.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame a native ad's icon sits in; a network view inside it is taken for the icon.
 */
public class TIconView extends FrameLayout {
    public TIconView(Context context) {
        super(context);
    }

    public TIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
