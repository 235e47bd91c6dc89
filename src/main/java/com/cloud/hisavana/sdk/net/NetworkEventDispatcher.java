package com.cloud.hisavana.sdk.net;

import com.cloud.hisavana.sdk.common.AdLogger;
import com.cloud.hisavana.sdk.common.constant.Constants;

/**
 * Where the ad server is, and what the SDK does on its triggers (Constants.TriggerType: 2 the
 * network came back, 3 an ad was returned): the cloud config is fetched again once it is stale.
 */
public final class NetworkEventDispatcher {
    private static final NetworkEventDispatcher INSTANCE = new NetworkEventDispatcher();

    private NetworkEventDispatcher() {
    }

    public static NetworkEventDispatcher getInstance() {
        return INSTANCE;
    }

    /**
     * The ad server's base URL: the system property "hisavana.host" when set (e.g.
     * -Dhisavana.host=http://127.0.0.1:8080 for a server on this machine), else the release host.
     */
    public String getHost() {
        return System.getProperty("hisavana.host", Constants.HOST.ADN_RELEASE_SERVER_ADDRESS);
    }

    public String getAdUrl() {
        return getHost() + Constants.HOST.API;
    }

    public void dispatchEvent(int triggerType) {
        AdLogger.getInstance().d("ssp", "trigger " + triggerType);
        ConfigCodeSeatManager.getInstance().refreshIfStale();
    }
}
