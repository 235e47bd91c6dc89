// Stand-in for Audience Network's BidderTokenProvider (the SDK is not served): a token for the app
// and this run.
package com.facebook.ads;

import android.content.Context;

import java.util.UUID;

public final class BidderTokenProvider {
    private static final String RUN = UUID.randomUUID().toString();

    private BidderTokenProvider() {
    }

    public static String getBidderToken(Context context) {
        return context.getPackageName() + ":" + RUN;
    }
}
