// Stand-in for the measurement flags (R8 name): the flag list (a) and R, the deferred deep-link timeout in milliseconds.
package com.google.android.gms.measurement.internal;

import java.util.Collections;
import java.util.List;

public final class s0_2 {
    public static final List a = Collections.emptyList();
    public static final Long R = 10000L;
}
