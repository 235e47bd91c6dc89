// Stand-in for Guava's MapMaker internals under their R8 names (package-private in Guava): the entry with strong key and value: a = key, b = hash, c = next, d = value.
package com.google.common.collect;

public final class i6_2 implements c6_2 {
    public final Object a;
    public final int b;
    public final i6_2 c;
    public Object d;

    public i6_2(Object key, int hash, i6_2 next) {
        this.a = key;
        this.b = hash;
        this.c = next;
    }
}
