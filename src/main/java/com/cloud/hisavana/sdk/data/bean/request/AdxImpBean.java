package com.cloud.hisavana.sdk.data.bean.request;

import java.util.Map;

/**
 * What one ad request asked for; each loaded ad keeps it (impBeanRequest) for its tracking.
 */
public class AdxImpBean {
    public String requestId;
    public String triggerId;
    public String gameName;
    public String gameScene;
    public String pmid;
    public Map<String, Object> extInfo;
    public int adt;
    public int requestType;
    public int mAdCount;
    public long requestTs;
    /** 1 when the answer came after the loader's timeout. */
    public int isTimeOut;
    public boolean offlineAd;

    @Override
    public String toString() {
        return "AdxImpBean{requestId=" + requestId + ", triggerId=" + triggerId + ", pmid=" + pmid
                + ", adt=" + adt + ", requestType=" + requestType + ", mAdCount=" + mAdCount
                + ", isTimeOut=" + isTimeOut + ", offlineAd=" + offlineAd + "}";
    }
}
