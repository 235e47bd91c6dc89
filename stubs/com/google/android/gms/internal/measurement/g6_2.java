// Stand-in for a measurement flag holder (R8 name): n, a flag whose value b() is a Long (0 here:
// no measurement service sets it).
package com.google.android.gms.internal.measurement;

public final class g6_2 {
    public static final Flag n = new Flag();

    public static final class Flag {
        public Object b() {
            return 0L;
        }
    }
}
