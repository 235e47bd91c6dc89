// Stand-in for the Facebook Bidding Kit HTTP client's response (the kit is not served).
package http;

public final class HttpResponse {
    public final int code;
    public final String body;

    public HttpResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
