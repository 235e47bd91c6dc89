// Stand-in for Google Mobile Ads' NativeAdOptions (play-services-ads is not served).
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

/**
 * Holds only the AdChoices placement and video options, in public fields; the Mobile Ads class
 * offers more options, read through getters.
 */
public final class NativeAdOptions {
    public static final int ADCHOICES_TOP_LEFT = 0;

    public final int adChoicesPlacement;
    public final VideoOptions videoOptions;

    private NativeAdOptions(Builder builder) {
        adChoicesPlacement = builder.adChoicesPlacement;
        videoOptions = builder.videoOptions;
    }

    public static final class Builder {
        private int adChoicesPlacement = 1;
        private VideoOptions videoOptions;

        public Builder setAdChoicesPlacement(int placement) {
            adChoicesPlacement = placement;
            return this;
        }

        public Builder setVideoOptions(VideoOptions options) {
            videoOptions = options;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
