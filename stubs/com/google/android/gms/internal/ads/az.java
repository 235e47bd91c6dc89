// Stand-in for a Google Mobile Ads internal type under its R8 name (play-services-ads is not
// served): a class whose static field is read for its initialization only.
package com.google.android.gms.internal.ads;

public final class az {
    public static int w;
}
