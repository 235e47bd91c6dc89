/*
 * Static helpers that share one console-only logger tagged GSLB_SDK, which is built once in the
 * static initializer. One helper reduces an http-style string to its host, and another checks
 * connectivity with an API chosen by platform level. The SSL socket factory field starts null and
 * is left for other code to assign.
 */
package net.taltaza;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.transsion.core.log.LogConfig;
import com.transsion.core.log.Logger;

import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.SSLSocketFactory;

public abstract class GslbUtils {
    public static final Logger LOG;
    public static SSLSocketFactory sslSocketFactory;

    static {
        // File logging is off, so every error written through LOG appears only on the console.
        LogConfig config = new LogConfig();
        config.setTag("GSLB_SDK");
        config.consoleEnabled = true;
        config.fileEnabled = false;
        LOG = new Logger(config);
        sslSocketFactory = null;
    }

    /**
     * Only strings starting with http are parsed as URLs; anything else, including a bare host
     * name or null, is returned unchanged. A string like httpfoo has no valid protocol, so parsing
     * fails and an empty host is returned.
     */
    public static String extractHost(String str) {
        String host;
        if (str != null && str.startsWith("http")) {
            try {
                host = new URL(str).getHost();
            } catch (MalformedURLException e) {
                e.printStackTrace();
                host = "";
            }
        } else {
            host = str;
        }
        // Null or empty results are logged but still returned, so callers have to check them.
        if (TextUtils.isEmpty(host)) {
            LOG.error("the url is illegal->" + str);
        }
        return host;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService("connectivity");
        if (connectivityManager == null) {
            return false;
        }
        try {
            // Before API 23 the older NetworkInfo connected flag decides; from API 23 on, the
            // active network must report at least one of four listed transport types. A missing
            // manager, network or capability set gives false, and so does any exception.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                return activeNetworkInfo != null && activeNetworkInfo.isConnected();
            }
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                if (networkCapabilities != null) {
                    return networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(4) || networkCapabilities.hasTransport(3);
                }
                return false;
            }
            return false;
        } catch (Exception e) {
            LOG.error(Log.getStackTraceString(e));
            return false;
        }
    }
}
