// Stand-in for the vendor core SDK's device identifiers (not served): the advertising id, read
// through play-services-ads-identifier with the context the vendor SDK holds.
package com.transsion.core.deviceinfo;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.transsion.core.utils.ContextUtils;

public final class DeviceIdentifiers {
    private DeviceIdentifiers() {
    }

    /** Empty when there is no context yet, on the main thread, or without Play services. */
    public static String getGaid() {
        Context context = ContextUtils.appContext;
        if (context == null) {
            return "";
        }
        try {
            String id = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }
}
