// Stand-in for the vendor Athena SDK's device-info helper (not served), under the name the app
// calls it by: the app's version code and name and its package name.
package app.core2;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's version code and package name, from the context that AppContextHolder holds; empty
 * values before it is set.
 */
public final class DeviceInfoHelper {
    private DeviceInfoHelper() {
    }

    public static long getAppVersion() {
        Context context = AppContextHolder.appContext;
        if (context == null) {
            return 0;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getVersionName() {
        Context context = AppContextHolder.appContext;
        if (context == null) {
            return "";
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getPackageName() {
        Context context = AppContextHolder.appContext;
        return context == null ? "" : context.getPackageName();
    }
}
