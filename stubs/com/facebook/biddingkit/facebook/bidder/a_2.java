// Stand-in for the Facebook Bidding Kit's bid (the kit is not served, R8 name of FacebookBid):
// price (a), payload (b) and the notifier of the auction's outcome (e).
package com.facebook.biddingkit.facebook.bidder;

import bidresponse.BidResponse;

public final class a_2 implements BidResponse {
    public final double a;
    public final String b;
    public final f_2 e;

    public a_2(double price, String payload, f_2 notifier) {
        this.a = price;
        this.b = payload;
        this.e = notifier;
    }
}
