/*
 * Empty abstract base for e2_2 implementations; ForwardingMeasurement and MeasurementBridge both
 * extend it.
 */
package analytics;

import com.google.android.gms.measurement.internal.e2_2;

public abstract class AbstractMeasurement implements e2_2
{
}
