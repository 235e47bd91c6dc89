// Stand-in for the vendor core SDK's device info (not served): the fields the ad request caches
// and what it reads from the system.
package device;

import android.content.Context;
import android.content.res.Configuration;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import app.core2.AppContextHolder;

public final class DeviceInfo {
    public static String versionCode;
    public static String versionName;
    public static String sdkVersion;
    public static String brand;
    public static String model;
    public static String maker;
    public static String osVersion;
    /** -1 until read. */
    public static int screenDensity = -1;
    /** 0 until read. */
    public static int osApiLevel;

    private DeviceInfo() {
    }

    public static String getUserAgent() {
        return System.getProperty("http.agent", "");
    }

    /** 2 for a tablet (large screen), else 1. */
    public static int getDeviceType() {
        int size = AppContextHolder.getContext().getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? 2 : 1;
    }

    /** The network operator's country code, or "". */
    public static String getMcc() {
        String operator = operator();
        return operator.length() >= 3 ? operator.substring(0, 3) : "";
    }

    /** The network operator's network code, or "". */
    public static String getMnc() {
        String operator = operator();
        return operator.length() > 3 ? operator.substring(3) : "";
    }

    private static String operator() {
        TelephonyManager manager = (TelephonyManager) AppContextHolder.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        String operator = manager == null ? null : manager.getNetworkOperator();
        return operator == null ? "" : operator;
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    private static DisplayMetrics metrics() {
        return AppContextHolder.getContext().getResources().getDisplayMetrics();
    }
}
