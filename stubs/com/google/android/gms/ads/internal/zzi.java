// Stand-in for a Google Mobile Ads internal timing logger (play-services-ads is not served): keeps
// the reports it gets.
package com.google.android.gms.ads.internal;

import java.util.ArrayList;
import java.util.List;

public final class zzi {
    public final List<String> reports = new ArrayList<>();

    public static zzi zza(zzi logger) {
        return logger;
    }

    public synchronized void e(int code, long elapsedMillis, Object first, Object second, String detail) {
        reports.add(code + " " + elapsedMillis + "ms " + detail);
    }

    public synchronized void d(int code, long elapsedMillis) {
        reports.add(code + " " + elapsedMillis + "ms");
    }
}
