// Stand-in for the Facebook Bidding Kit's bid type (the kit is not served; BidWithNotification).
package bidresponse;

public interface BidResponse {
}
