// Stand-in for Audience Network's AdOptionsView (the SDK is not served): the ad's "Ad" mark.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout layout) {
        super(context);
        TextView mark = new TextView(context);
        mark.setText("Ad");
        mark.setTextColor(Color.WHITE);
        mark.setBackgroundColor(Color.GRAY);
        addView(mark);
    }
}
