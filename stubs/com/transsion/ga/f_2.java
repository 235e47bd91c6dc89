// Stand-in for the vendor GA SDK's event sender under its R8 name (not served): there is no GA
// backend here, so the one sender (b) keeps each event it is given, in order.
package com.transsion.ga;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class f_2 {
    public static final f_2 b = new f_2();

    public final List<d_2> events = new CopyOnWriteArrayList<>();

    public void a(d_2 event) {
        events.add(event);
    }
}
