// Stand-in for Audience Network's AdSettings (the SDK is not served): test mode and test devices.
package com.facebook.ads;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public final class AdSettings {
    private static boolean testMode;
    private static final Set<String> testDevices = new LinkedHashSet<>();

    private AdSettings() {
    }

    public static boolean isTestMode(Context context) {
        return testMode || testDevices.size() > 0;
    }

    public static void setTestMode(boolean testMode) {
        AdSettings.testMode = testMode;
    }

    public static void addTestDevice(String deviceIdHash) {
        testDevices.add(deviceIdHash);
    }
}
