// Stand-in for the vendor gateway SDK's request description (not served): the text that is signed.
package com.transsion.infra.gateway.core.bean;

public final class RequestBean {
    private final String content;

    public RequestBean(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return content;
    }
}
