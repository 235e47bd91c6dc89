// Stand-in for Guava's MapMaker internals under their R8 names (package-private in Guava): the reference strength of keys and values.
package com.google.common.collect;

public enum h6_2 {
    STRONG
}
