// Stand-in for Google Mobile Ads' MediaContent (play-services-ads is not served): an image ad's media.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public interface MediaContent {
    Drawable getMainImage();
}
