// Stand-in for the Facebook Bidding Kit's bid request builder (the kit is not served, R8 name of
// FacebookBidder.Builder): app id (a), placement id (b), ad format (c), bidder token (d), test
// mode (f) and stand-alone bidding, outside an auction (i).
package com.facebook.biddingkit.facebook.bidder;

import com.facebook.biddingkit.gen.FacebookAdBidFormat;

public final class b_2 {
    public String a;
    public final String b;
    public final FacebookAdBidFormat c;
    public String d;
    public boolean f;
    public boolean i;

    public b_2(String placementId, FacebookAdBidFormat format) {
        this.b = placementId;
        this.c = format;
    }

    public b_2(String appId, String placementId, FacebookAdBidFormat format, String bidToken) {
        this(placementId, format);
        this.a = appId;
        this.d = bidToken;
    }
}
