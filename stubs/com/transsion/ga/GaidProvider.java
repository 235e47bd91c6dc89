// Stand-in for the vendor GA SDK's device facts (not served): the mobile country code of the
// network and the installer of this app, read from the context the vendor SDK holds.
package com.transsion.ga;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.transsion.core.utils.ContextUtils;

public final class GaidProvider {
    private GaidProvider() {
    }

    /** The first three digits of the network operator, or empty when unknown. */
    public static String getMcc() {
        Context context = ContextUtils.appContext;
        if (context == null) {
            return "";
        }
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telephony == null ? null : telephony.getNetworkOperator();
        return operator != null && operator.length() >= 3 ? operator.substring(0, 3) : "";
    }

    /** The package that installed this app, or empty when unknown. */
    public static String getInstaller() {
        Context context = ContextUtils.appContext;
        if (context == null) {
            return "";
        }
        try {
            String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            return installer == null ? "" : installer;
        } catch (Exception e) {
            return "";
        }
    }
}
