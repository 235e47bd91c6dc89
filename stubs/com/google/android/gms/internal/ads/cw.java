// Stand-in for the advertising-id info (R8 name; play-services-ads is not served): the id (a).
package com.google.android.gms.internal.ads;

public final class cw {
    public final String a;

    public cw(String a) {
        this.a = a;
    }
}
