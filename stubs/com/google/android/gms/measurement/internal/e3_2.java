// Stand-in for the measurement utilities part under its R8 name (play-services-measurement is
// not served): event ids.
package com.google.android.gms.measurement.internal;

import java.security.SecureRandom;

public final class e3_2 {
    private final SecureRandom random = new SecureRandom();

    public long v0() {
        return random.nextLong();
    }
}
