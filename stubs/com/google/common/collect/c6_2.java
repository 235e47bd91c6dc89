// Stand-in for Guava's MapMaker internals under their R8 names (package-private in Guava): the map entry.
package com.google.common.collect;

public interface c6_2 {
}
