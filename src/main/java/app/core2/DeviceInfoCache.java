package app.core2;

import org.json.JSONObject;

/** The device facts sent with each event upload, read once. */
public final class DeviceInfoCache {
    public static volatile JSONObject deviceInfo;

    private DeviceInfoCache() {
    }

    public static void init() {
        if (deviceInfo == null) {
            deviceInfo = AppUtils.buildDeviceInfoJson();
        }
    }
}
