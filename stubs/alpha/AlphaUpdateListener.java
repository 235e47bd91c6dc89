// Stand-in for Material's multi-view alpha update listener: sets the view's alpha to the animated
// value.
package alpha;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaUpdateListener {
    public static ValueAnimator.AnimatorUpdateListener forView(View view) {
        return animation -> view.setAlpha((Float) animation.getAnimatedValue());
    }
}
