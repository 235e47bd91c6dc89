/*
 * Consumes long clicks by logging them and returning true, so the view's default long-press
 * handling does not run.
 */
package app.webview;

import android.view.View;

import com.cloud.tmc.vuid.ui.activity.ActionActivity;

import app.core2.Logger2;
import companion.ActionActivityCompanion;

public final class LongClickListener implements View.OnLongClickListener {

    public LongClickListener() {
    }

    @Override
    public final boolean onLongClick(View view) {
        ActionActivityCompanion companion = ActionActivity.Companion;
        Logger2.log("long click");
        return true;
    }
}
