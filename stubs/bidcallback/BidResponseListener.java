// Stand-in for the Facebook Bidding Kit's bid callback (the kit is not served; BidResponseCallback).
package bidcallback;

import bidresponse.BidResponse;

public interface BidResponseListener {
    void handleBidResponse(BidResponse response);

    void handleBidResponseFailure(String reason);
}
