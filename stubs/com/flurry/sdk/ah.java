// Stand-in for a Flurry SDK record under its R8 name (com.flurry.android is not served): a flag,
// two byte arrays and a number. The constructor takes the second array first, as
// app.core2.ServiceHelper's reader hands them.
package com.flurry.sdk;

public final class ah {
    public final boolean a;
    public final byte[] b;
    public final byte[] c;
    public final int d;

    public ah(byte[] c, byte[] b, boolean a, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
