// Stand-in for the vendor gateway SDK's error answer (not served), read with Gson.
package com.transsion.infra.gateway.core.bean;

public class GatewayResponse {
    public String errorCode;
    public String errorMsg;
}
