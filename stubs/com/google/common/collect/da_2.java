// Stand-in for Guava's tree-multiset node (package-private in Guava) under its R8 name; the project
// only compares references to it.
package com.google.common.collect;

public final class da_2 {
}
