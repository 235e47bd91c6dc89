package app.vibration;

import android.content.Context;
import android.os.Build;
import android.os.CombinedVibration;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The device vibrator of the conversation screen: a short buzz when recording starts and when
 * nothing was recognized.
 */
public final class VibratorHelper {
    /** The device's SDK level. */
    public final int a;
    /** The amplitude of a buzz. */
    public final int b;
    /** The Vibrator. */
    public final Object d;
    /** The VibratorManager from SDK 31 on, else null. */
    public final Object e;
    /** Lazy Boolean: whether the device has a vibrator. */
    public final Object f;

    public VibratorHelper(Context context) {
        a = Build.VERSION.SDK_INT;
        b = VibrationEffect.DEFAULT_AMPLITUDE;
        Vibrator vibrator;
        if (a >= 31) {
            VibratorManager manager = (VibratorManager) context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
            e = manager;
            vibrator = manager.getDefaultVibrator();
        } else {
            e = null;
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }
        d = vibrator;
        Lazy<Boolean> hasVibrator = LazyKt.lazy(vibrator::hasVibrator);
        f = hasVibrator;
    }

    /** Buzzes for 100 ms, when the device has a vibrator. */
    public void a() {
        if (!((Lazy<Boolean>) f).getValue()) {
            return;
        }
        if (e != null) {
            ((VibratorManager) e).vibrate(CombinedVibration.createParallel(VibrationEffect.createOneShot(100L, b)));
        } else if (a >= 26) {
            ((Vibrator) d).vibrate(VibrationEffect.createOneShot(100L, b));
        } else {
            ((Vibrator) d).vibrate(100L);
        }
    }
}
