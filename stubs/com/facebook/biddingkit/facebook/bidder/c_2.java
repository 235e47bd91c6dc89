// Stand-in for the Facebook Bidding Kit's bidder (the kit is not served, R8 name of FacebookBidder):
// b(listener) asks the stand-in server for a bid on the builder's placement and answers on the main
// thread. A request without a bidder token gets no bid; the payload carries the impression that
// app.core2.FacebookBidJsonBuilder writes.
package com.facebook.biddingkit.facebook.bidder;

import app.core2.FacebookBidJsonBuilder;

import bidcallback.BidResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

import server.MediatedAdServer;

public final class c_2 {
    private final b_2 request;

    public c_2(b_2 request) {
        this.request = request;
    }

    public void b(final BidResponseListener listener) {
        MediatedAdServer.MAIN.post(() -> {
            if (request.d == null || request.d.isEmpty()) {
                listener.handleBidResponseFailure("No bidder token");
                return;
            }
            Double price = MediatedAdServer.bidPrice(request.b);
            if (price == null) {
                listener.handleBidResponseFailure("No bid");
                return;
            }
            try {
                String payload = new JSONObject().put("imp", FacebookBidJsonBuilder.buildBidJson(request))
                        .put("price", price).put("test", request.f).toString();
                listener.handleBidResponse(new a_2(price, payload, new f_2(request.b)));
            } catch (JSONException e) {
                listener.handleBidResponseFailure(e.getMessage());
            }
        });
    }
}
