package androidx.appcompat.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ts.lib.widget.language.LanguageFragment;

/**
 * The language picker's receiver of the sheet state broadcast
 * (com.talpa.translate.ACTION_SHEET_STATE_CHANGE): when the sheet moves, the soft keyboard of the
 * picker goes away.
 */
public final class SheetStateReceiver extends BroadcastReceiver {
    private final LanguageFragment fragment;

    public SheetStateReceiver(LanguageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        View view = fragment.getView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
