// Stand-in for the vendor gateway SDK's logger (not served, R8 name): debug lines and errors under
// the tag its settings hold.
package com.transsion.infra.gateway.core.utils;

import android.util.Log;

public final class c_2 {
    public static final class Settings {
        public String b = "Gateway";
    }

    public final Settings c = new Settings();

    public void a(String message) {
        Log.d(c.b, message);
    }

    public void c(int priority, String tag, Throwable error) {
        Log.println(priority, tag, Log.getStackTraceString(error));
    }
}
