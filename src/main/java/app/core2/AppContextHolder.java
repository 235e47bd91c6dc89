/*
 * Keeps the application Context in a static field: init stores it, calls
 * DeviceInfoManager.initialize() and copies it into ContextUtils.appContext, while getContext
 * returns it or throws NullPointerException if init has not run.
 */
package app.core2;

import android.content.Context;

import com.transsion.core.deviceinfo.DeviceInfoManager;
import com.transsion.core.utils.ContextUtils;

public abstract class AppContextHolder {
    public static Context appContext = null;
    public static boolean enabled = false;
    public static boolean initialized = false;

    public static void init(Context context) {
        // Returns early only when the flag is set and a context is stored, so init runs again if
        // appContext was cleared.
        if (initialized && appContext != null) {
            return;
        }
        initialized = true;
        appContext = context.getApplicationContext();
        DeviceInfoManager.initialize();
        ContextUtils.appContext = getContext();
    }

    public static Context getContext() {
        Context context = appContext;
        if (context != null) {
            return context;
        }
        throw new NullPointerException("u should init first");
    }
}
