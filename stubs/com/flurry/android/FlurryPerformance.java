// Stand-in for Flurry's performance-metrics flags (com.flurry.android:analytics is not served).
package com.flurry.android;

public final class FlurryPerformance {
    public static final int ALL = 3;

    private FlurryPerformance() {
    }
}
