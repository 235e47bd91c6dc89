// Stand-in for the vendor HTTP SDK's request method enum (not served by any registry).
package com.transsion.http.request;

public enum HttpMethod {
    GET, POST;

    /**
     * Whether HttpConnection writes a body for this method.
     */
    public static boolean permitsRequestBody(HttpMethod method) {
        return method == POST;
    }
}
