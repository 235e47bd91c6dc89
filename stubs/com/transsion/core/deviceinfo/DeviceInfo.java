// Stand-in for the vendor core SDK's device info (not served): the Android id it caches.
package com.transsion.core.deviceinfo;

public final class DeviceInfo {
    public static String cachedAndroidId;

    private DeviceInfo() {
    }
}
