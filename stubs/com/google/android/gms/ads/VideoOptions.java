// Stand-in for Google Mobile Ads' VideoOptions (play-services-ads is not served).
package com.google.android.gms.ads;

/**
 * Public fields stand in for the Google Mobile Ads getters, and no custom-controls option is kept.
 */
public final class VideoOptions {
    public final boolean startMuted;
    public final boolean clickToExpandRequested;

    private VideoOptions(Builder builder) {
        startMuted = builder.startMuted;
        clickToExpandRequested = builder.clickToExpandRequested;
    }

    public static final class Builder {
        private boolean startMuted = true;
        private boolean clickToExpandRequested;

        public Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public Builder setClickToExpandRequested(boolean requested) {
            clickToExpandRequested = requested;
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions(this);
        }
    }
}
