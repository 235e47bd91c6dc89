// Stand-in for the measurement service's preference values (R8 name; play-services-measurement is
// not served): a stored string (v) and a stored time (w), kept in memory.
package com.google.android.gms.measurement.internal;

public final class k1_2 {
    public final StringValue v = new StringValue();
    public final LongValue w = new LongValue();

    public static final class StringValue {
        private String value;

        public void k(String value) {
            this.value = value;
        }
    }

    public static final class LongValue {
        private long value;

        public long a() {
            return value;
        }

        public void c(long value) {
            this.value = value;
        }
    }
}
