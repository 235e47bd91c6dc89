package listener;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on the picker's sheet stop there, so that they never reach the root behind it, which
 * closes the picker. kind is the listener's kind (1: the sheet's container).
 */
public final class ContainerTouchListener implements View.OnTouchListener {
    private final int kind;

    public ContainerTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
