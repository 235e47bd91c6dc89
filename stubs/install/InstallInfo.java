// Stand-in for the vendor core SDK's install info (not served): when the app was first installed.
package install;

import android.content.Context;

import app.core2.AppContextHolder;

public final class InstallInfo {
    private InstallInfo() {
    }

    /** The first install time in ms, 0 when it can't be read. */
    public static long getInstallTime() {
        try {
            Context context = AppContextHolder.getContext();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (Exception e) {
            return 0;
        }
    }
}
