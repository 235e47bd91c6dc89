// Stand-in for a measurement flags provider (R8 name): b.zza() gives the flag holder.
package com.google.android.gms.internal.measurement;

public final class e6_2 {
    public static final Provider b = new Provider();

    public static final class Provider {
        public Object zza() {
            return new g6_2();
        }
    }
}
