// Stand-in for the Facebook Bidding Kit's ad format (the kit is not served): what a bid request
// says of a placement: interstitial or not, its label, size, linearity and video type.
package com.facebook.biddingkit.gen;

public final class FacebookAdBidFormat {
    public static final FacebookAdBidFormat NATIVE = new FacebookAdBidFormat(0, "native", -1, -1, 0, "");
    public static final FacebookAdBidFormat NATIVE_BANNER = new FacebookAdBidFormat(0, "native_banner", -1, -1, 0, "");
    public static final FacebookAdBidFormat BANNER_HEIGHT_50 = new FacebookAdBidFormat(0, "banner", 50, -1, 0, "");
    public static final FacebookAdBidFormat BANNER_HEIGHT_90 = new FacebookAdBidFormat(0, "banner", 90, -1, 0, "");
    public static final FacebookAdBidFormat BANNER_HEIGHT_250 = new FacebookAdBidFormat(0, "banner", 250, -1, 0, "");
    public static final FacebookAdBidFormat INTERSTITIAL = new FacebookAdBidFormat(1, "banner", 0, 0, 0, "");
    public static final FacebookAdBidFormat REWARDED_VIDEO = new FacebookAdBidFormat(1, "video", 0, 0, 1, "rewarded");

    private final int instl;
    private final String formatLabel;
    private final int height;
    private final int width;
    private final int linearity;
    private final String videoType;

    public FacebookAdBidFormat(int instl, String formatLabel, int height, int width, int linearity, String videoType) {
        this.instl = instl;
        this.formatLabel = formatLabel;
        this.height = height;
        this.width = width;
        this.linearity = linearity;
        this.videoType = videoType;
    }

    public int getInstl() {
        return instl;
    }

    public String getFormatLabel() {
        return formatLabel;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public int getLinearity() {
        return linearity;
    }

    public String getVideoType() {
        return videoType;
    }
}
