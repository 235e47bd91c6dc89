/*
 * Reads the app's own version code as a string. If the package cannot be found, it logs the error
 * and returns an empty string.
 */
package app.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.gms.internal.measurement.b3_2;

public abstract class AppVersionUtils {

    public static final b3_2 logger = new b3_2("CommonUtils");


    /**
     * Returns application version string from package info.
     *
     * @param context Non-null context.
     * @return Version String.
     */
    public static String getVersionCodeString(Context context) {
        String msg = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo info = packageManager.getPackageInfo(context.getPackageName(), 0);
            // The int versionCode is turned into text, so a code of 42 comes back as "42".
            msg = String.valueOf(info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            String message = "Exception thrown when trying to get app version ".concat(e.toString());
            // Logging depends on Log.isLoggable at ERROR level; whether or not it logs, the caller
            // gets the empty string.
            if (Log.isLoggable((String) logger.b, Log.ERROR)) {
                Log.e("CommonUtils", logger.n(message));
            }
        }
        return msg;
    }
}
