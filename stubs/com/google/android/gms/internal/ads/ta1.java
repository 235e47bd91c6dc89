// Stand-in for an R8-merged Google Mobile Ads internal class (play-services-ads is not served);
// app.compat.CompatHelper only takes it as a constructor argument. l is R8's sink for a value that
// is read and then dropped (OkHttp 2's request body in com.squareup.okhttp.h_2).
package com.google.android.gms.internal.ads;

public final class ta1 {
    public static void l(Object value) {
    }
}
