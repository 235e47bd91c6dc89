// Stand-in for a Google Mobile Ads internal type under its R8 name (play-services-ads is not
// served): the ad error factory: an error that names its code.
package com.google.android.gms.internal.ads;

public final class x30 {
    private x30() {
    }

    public static Object u(int code, String message, Throwable cause) {
        return new IllegalStateException("Ad error " + code + (message != null ? ": " + message : ""), cause);
    }
}
