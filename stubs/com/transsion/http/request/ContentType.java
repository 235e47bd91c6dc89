// Stand-in for the vendor HTTP SDK's content type enum (not served by any registry).
package com.transsion.http.request;

public enum ContentType {
    JSON("application/json; charset=utf-8");

    private final String value;

    ContentType(String value) {
        this.value = value;
    }

    /**
     * The Content-Type header value.
     */
    @Override
    public String toString() {
        return value;
    }
}
