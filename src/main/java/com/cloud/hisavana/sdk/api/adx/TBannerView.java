package com.cloud.hisavana.sdk.api.adx;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view a banner ad shows in.
 */
public class TBannerView extends FrameLayout {
    public TBannerView(Context context) {
        super(context);
    }
}
