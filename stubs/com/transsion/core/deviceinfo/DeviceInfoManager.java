// Stand-in for the vendor core SDK's device-info manager (not served): its start-up call.
package com.transsion.core.deviceinfo;

public final class DeviceInfoManager {
    public static void initialize() {
    }
}
