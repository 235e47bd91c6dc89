// Stand-in for the vendor gateway SDK's signing key (not served).
package com.transsion.infra.gateway.core.bean;

public final class GatewaySignKey {
    private final String key;

    public GatewaySignKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
