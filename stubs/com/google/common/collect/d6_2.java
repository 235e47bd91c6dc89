// Stand-in for Guava's MapMaker internals under their R8 names (package-private in Guava): the entry helper that retrofit2.a_2 implements.
package com.google.common.collect;

public interface d6_2 {
    c6_2 e(e6_2 segment, c6_2 entry, c6_2 newNext);

    c6_2 q(e6_2 segment, Object key, int hash, c6_2 next);

    h6_2 i();

    e6_2 d(n6_2 map, int initialCapacity);

    void l(e6_2 segment, c6_2 entry, Object value);
}
