// Stand-in for Flurry's event-record result (com.flurry.android:analytics is not served).
package com.flurry.android;

public enum FlurryEventRecordStatus {
    kFlurryEventFailed,
    kFlurryEventRecorded
}
