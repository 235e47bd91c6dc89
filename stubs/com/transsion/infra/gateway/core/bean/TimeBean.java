// Stand-in for the vendor gateway SDK's server-time answer (not served), read with Gson.
package com.transsion.infra.gateway.core.bean;

public class TimeBean {
    public long time;
}
