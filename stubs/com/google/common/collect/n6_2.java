// Stand-in for Guava's MapMaker internals under their R8 names (package-private in Guava): the map.
package com.google.common.collect;

public class n6_2 {
}
