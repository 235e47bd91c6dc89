/*
 * Decides whether an ad may show the store mark or the half-screen store view, based on the ad's
 * fields, installed packages and the installed store app's version code. canShowPsMark runs a
 * chain of checks and ends with isPsVersionSuitable. Both version checks find the store package
 * through getPsPackageInfo and getPackage and compare its version code with a fixed threshold.
 */
package com.cloud.hisavana.sdk.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.cloud.hisavana.sdk.common.AdLogger;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

public class PsUtil {
    private static final String TAG = "PsUtil";
    /**
     * Minimum store version code for the mark; the half-view threshold below is higher, so a store
     * that passes isPsVersionSuitableHalf also passes isPsVersionSuitable.
     */
    private static final int SUITABLE_PS_VERSION = 8400300;
    private static final int SUITABLE_PS_HALF_VERSION = 8403100;

    private PsUtil() {
        // do nothing
    }

    /**
     * 判断是否展示ps图标
     *
     * @param ads      广告ads
     * @param context context
     * @return true 显示ps图标 false 不显示
     */
    public static boolean canShowPsMark(AdsDTO ads, Context context) {
        // Checks run in order and the first failing one returns false: null arguments, dspType 2,
        // empty psLink, no package names, target app already installed, then the store version.
        if (ads == null || context == null) {
            AdLogger.getInstance().d(TAG, "canShowPsMark ads or context is null");
            return false;
        }
        if (ads.getDspType() == 2) {
            AdLogger.getInstance().d(TAG, "canShowPsMark ad is not ew");
            return false;
        }

        if (TextUtils.isEmpty(ads.getPsLink())) {
            AdLogger.getInstance().d(TAG, "canShowPsMark psLink is empty");
            return false;
        }

        String packageName = ads.getPackageName();
        String psPackageName = ads.getPsPackageName();
        if (TextUtils.isEmpty(packageName) && TextUtils.isEmpty(psPackageName)) {
            AdLogger.getInstance().d(TAG, "canShowPsMark ad is not download type");
            return false;
        }

        PackageInfo packageInfo = getPackage(packageName, context);
        PackageInfo psPackageInfo = getPackage(psPackageName, context);
        // Either package being installed hides the mark; an empty package name makes getPackage
        // return null, so it counts as not installed.
        if (packageInfo != null || psPackageInfo != null) {
            AdLogger.getInstance().d(TAG, "canShowPsMark, app is already installed");
            return false;
        }
        boolean isPsVersionSuitable = isPsVersionSuitable(context);
        AdLogger.getInstance().d(TAG, "canShowPsMark isPsVersionSuitable " + isPsVersionSuitable);
        return isPsVersionSuitable;
    }

    /**
     * 根据包名获取PackageInfo
     *
     * @return 未安装或获取失败时为null
     */
    public static PackageInfo getPackage(String packageName, Context context) {
        PackageInfo info = null;
        if (context == null || TextUtils.isEmpty(packageName)) {
            return info;
        }
        try {
            PackageManager pm = context.getPackageManager();
            // Flag 0 requests no extra data; a package that is not installed throws
            // NameNotFoundException, which is caught and logged so null is returned.
            info = pm.getPackageInfo(packageName, 0);
        } catch (Exception e) {
            AdLogger.getInstance().d(TAG, "getPackage get package info wrong "
                    + Log.getStackTraceString(e));
        }
        return info;
    }

    public static PackageInfo getPsPackageInfo(Context context) {
        return getPackage("com.transsnet.store", context);
    }

    /**
     * 按照版本来展示ps图标
     *
     * @param context context
     * @return true 显示ps图标 false 不显示
     */
    public static boolean isPsVersionSuitable(Context context) {
        PackageInfo psPackage = getPsPackageInfo(context);
        if (psPackage == null) {
            return false;
        }
        boolean res;
        // From Android P the long version code is compared; it carries versionCodeMajor in its
        // upper 32 bits, so any nonzero major version passes. Earlier releases only have the int
        // versionCode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            res = psPackage.getLongVersionCode() >= SUITABLE_PS_VERSION;
        } else {
            @SuppressWarnings("deprecation")
            int versionCode = psPackage.versionCode;
            res = versionCode >= SUITABLE_PS_VERSION;
        }
        return res;
    }

    /**
     * 按照版本来展示psHalf
     *
     * @return true 有psHalf显示
     */
    public static boolean isPsVersionSuitableHalf(Context context) {
        PackageInfo psPackage = getPsPackageInfo(context);
        if (psPackage == null) {
            return false;
        }
        boolean res;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Same comparison as isPsVersionSuitable, using the higher half-view threshold.
            res = psPackage.getLongVersionCode() >= SUITABLE_PS_HALF_VERSION;
        } else {
            @SuppressWarnings("deprecation")
            int versionCode = psPackage.versionCode;
            res = versionCode >= SUITABLE_PS_HALF_VERSION;
        }
        return res;
    }
}
