// Stand-in for Material's search-bar animation helper (the served Material 1.4.0 has none): the
// running animator sets, the expanded flag and the listener dispatch (no
// listeners are kept here).
package searchbar;

import android.animation.AnimatorSet;

import androidx.room.b_2;

public class TransitionState {
    public AnimatorSet animatorSet;
    public AnimatorSet centerAnimatorSet;
    public boolean expanded;

    public void dispatch(b_2 action) {
    }
}
