// Stand-in for Material's search-bar animator listener (R8 name): when the center view's fade
// ends, the view is hidden and the text animation starts.
package androidx.core.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

public final class q1_2 extends AnimatorListenerAdapter {
    private final View view;
    private final AnimatorSet next;

    public q1_2(View view, AnimatorSet next) {
        this.view = view;
        this.next = next;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.GONE);
        next.start();
    }
}
