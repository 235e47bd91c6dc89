// Stand-in for the Facebook Bidding Kit HTTP client's POST request (the kit is not served).
package http;

public final class PostRequest {
    public final String url;
    public final byte[] body;

    public PostRequest(String url, byte[] body) {
        this.url = url;
        this.body = body;
    }
}
