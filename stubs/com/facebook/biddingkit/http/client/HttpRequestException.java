// Stand-in for the Facebook Bidding Kit HTTP client's failure (the kit is not served): the cause and
// the response, if one came back.
package com.facebook.biddingkit.http.client;

import http.HttpResponse;

public class HttpRequestException extends Exception {
    public final HttpResponse response;

    public HttpRequestException(Exception cause, HttpResponse response) {
        super(cause);
        this.response = response;
    }
}
