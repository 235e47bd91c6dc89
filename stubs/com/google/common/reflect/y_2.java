// Stand-in for an R8-merged class that the shrinker placed under Guava's reflect package (no such
// class is in Guava; its role is unknown): app.core2.AppUtils2 only declares a field of this type.
package com.google.common.reflect;

public final class y_2 {
    private y_2() {
    }
}
