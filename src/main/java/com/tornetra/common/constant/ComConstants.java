package com.tornetra.common.constant;

public final class ComConstants {
    /** The Audience Network bidder token, fetched when the source starts. */
    public static volatile String fbBidToken = "";
    /** How long a bid may be used, in milliseconds. */
    public static long BID_PRICE_CACHE_TIME = 30 * 60 * 1000L;

    private ComConstants() {
    }
}
