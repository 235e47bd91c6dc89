// Stand-in for a Google Mobile Ads internal callback under its R8 name (play-services-ads is not
// served): the two timing reports that app.net.ResponseTools implements.
package com.google.android.gms.internal.ads;

public interface bx0 {
    void d(int code, String detail, long startMillis);

    void c(int code, long startMillis);
}
