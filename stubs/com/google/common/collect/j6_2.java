// Stand-in for Guava's MapMaker internals under their R8 names (package-private in Guava): the segment of strong entries.
package com.google.common.collect;

public final class j6_2 extends e6_2 {
    public final n6_2 map;
    public final int initialCapacity;

    public j6_2(n6_2 map, int initialCapacity) {
        this.map = map;
        this.initialCapacity = initialCapacity;
    }
}
