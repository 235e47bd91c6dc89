// Stand-in for the Facebook Bidding Kit's bid signal (the kit is not served, R8 name): the
// placement id (b) and its ad format (c).
package com.facebook.biddingkit.facebook.bidder;

import com.facebook.biddingkit.gen.FacebookAdBidFormat;

public final class b_2 {
    public final String b;
    public final FacebookAdBidFormat c;

    public b_2(String placementId, FacebookAdBidFormat format) {
        this.b = placementId;
        this.c = format;
    }
}
