// Stand-in for a Google Mobile Ads internal type under its R8 name (play-services-ads is not
// served): a codec description; a = the codec name.
package com.google.android.gms.internal.ads;

public final class lh1 {
    public final String a;

    public lh1(String name) {
        this.a = name;
    }
}
