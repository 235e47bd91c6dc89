// Stand-in for Guava's MapMaker internals under their R8 names (package-private in Guava): the map segment.
package com.google.common.collect;

public abstract class e6_2 {
}
