// Stand-in for the Facebook Bidding Kit's logging switch (the kit is not served), R8 name of BkLog:
// a(debug) turns the kit's debug logging on or off.
package com.facebook.biddingkit.logging;

public final class h_2 {
    public static volatile boolean debug;

    private h_2() {
    }

    public static void a(boolean isDebug) {
        debug = isDebug;
    }
}
