// Stand-in for the Facebook Bidding Kit's notifier (the kit is not served, R8 name of
// FacebookNotifier): a(price, winner, isAuction) tells the bid server who won; the stand-in keeps
// each notice ("<placement> <winner> <price>") in NOTICES.
package com.facebook.biddingkit.facebook.bidder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class f_2 {
    public static final List<String> NOTICES = new CopyOnWriteArrayList<>();
    private final String placementId;

    public f_2(String placementId) {
        this.placementId = placementId;
    }

    public void a(double price, String winner, boolean isAuction) {
        NOTICES.add(placementId + " " + winner + " " + price);
    }
}
