// Stand-in for Material's AnimationUtils.LINEAR_INTERPOLATOR.
package interpolators;

import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;

/**
 * One shared linear time interpolator, as in Material.
 */
public final class Interpolators {
    public static final TimeInterpolator interpolator = new LinearInterpolator();
}
