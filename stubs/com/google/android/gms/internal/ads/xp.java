// Stand-in for a Google Mobile Ads internal holder under its R8 name: a holds a provider whose a is
// the measurement client.
package com.google.android.gms.internal.ads;

public class xp extends x00 {
    public Holder a;

    public static final class Holder {
        public Object a;
    }
}
