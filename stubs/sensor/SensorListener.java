// Stand-in for an unidentified library sensor listener that MultiTaskRunnable kind 8 cancels and
// unregisters.
package sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.concurrent.atomic.AtomicBoolean;

public class SensorListener implements SensorEventListener {
    public final AtomicBoolean cancelled = new AtomicBoolean();
    public SensorManager sensorManager;

    @Override
    public void onSensorChanged(SensorEvent event) {
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
