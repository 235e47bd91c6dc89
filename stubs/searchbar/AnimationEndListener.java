// Stand-in for Material's search-bar animator listener (R8-merged, kind 0: the load animation
// ended, so the helper forgets its text animator set).
package searchbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    private final TransitionState state;
    private final int kind;

    public AnimationEndListener(TransitionState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        state.animatorSet = null;
    }
}
