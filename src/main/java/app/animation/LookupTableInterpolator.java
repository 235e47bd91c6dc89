/*
 * Maps an animation fraction to an output by linear interpolation between evenly spaced samples in
 * a table given by a subclass.
 */
package app.animation;

import android.view.animation.Interpolator;

public abstract class LookupTableInterpolator implements Interpolator {
    public final float mStepSize;
    public final float[] mValues;

    public LookupTableInterpolator(float[] values) {
        mValues = values;
        // The table spans 0 to 1 inclusive, so five values give a step of 0.25.
        mStepSize = 1f / (mValues.length - 1);
    }

    @Override
    public final float getInterpolation(float v) {
        if (v >= 1f) {
            return 1f;
        }
        if (v <= 0f) {
            return 0f;
        }

        // Perform interpolation
        int position = Math.min((int) (v * (mValues.length - 1)), mValues.length - 2);
        // With five values and v = 0.6, position is 2, quantized 0.5 and weight 0.4, so the result
        // is values[2] plus 40% of the gap to values[3].
        float quantized = position * mStepSize;
        float difference = v - quantized;
        float weight = difference / mStepSize;
        return mValues[position] + weight * (mValues[position + 1] - mValues[position]);
    }
}
