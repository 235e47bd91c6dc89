package listener;

import android.view.MotionEvent;
import android.view.View;

import com.ts.lib.widget.language.LanguageFragment;

/**
 * Touches on the picker's dimmed screen around the sheet: lifting the finger there closes the
 * picker without a choice. kind is the listener's kind (3: the picker's root).
 */
public final class RootTouchListener implements View.OnTouchListener {
    private final LanguageFragment fragment;
    private final int kind;

    public RootTouchListener(LanguageFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && fragment.getActivity() != null) {
            fragment.requireActivity().finish();
        }
        return true;
    }
}
