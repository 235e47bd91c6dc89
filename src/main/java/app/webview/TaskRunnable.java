/*
 * Runnable with two behaviours, selected by which constructor built it. The (activity, argument,
 * text) form handles JS task codes: 1 opens text as a web URL, 2 launches an ACTION_VIEW intent
 * for it, 3 opens it as a scheme, and other codes do nothing. The (argument, text, activity) form
 * shows a short toast of argument and text, then finishes the activity.
 */
package app.webview;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.cloud.tmc.vuid.ui.activity.ActionActivity;

import app.core.VuidManager;
import app.core2.ActivityUtil;
import app.core2.Logger2;
import kotlin.jvm.internal.Intrinsics;
import companion.ActionActivityCompanion;
import token.TokenRequester;

public final class TaskRunnable implements Runnable {

    public final int action;
    public final int argument;
    public final String text;
    public final ActionActivity activity;

    /**
     * Action 1: the toast-and-finish form.
     */
    public TaskRunnable(int argument, String text, ActionActivity activity) {
        this.action = 1;
        this.argument = argument;
        this.text = text;
        this.activity = activity;
    }

    /**
     * Action 0: the task-code form, posted by JsBridge.nativeDoTask.
     */
    public TaskRunnable(ActionActivity activity, int argument, String text) {
        this.action = 0;
        this.activity = activity;
        this.argument = argument;
        this.text = text;
    }

    @Override
    public final void run() {
        String text = this.text;
        int argument = this.argument;
        ActionActivity activity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActionActivityCompanion companion = ActionActivity.Companion;
                if (argument != 1) {
                    if (argument != 2) {
                        if (argument == 3) {
                            ActivityUtil.openScheme(activity, text);
                            return;
                        }
                        return;
                    }
                    TokenRequester helper = VuidManager.helper;
                    try {
                        // FLAG_ACTIVITY_NEW_TASK starts the viewer in a new task. Any exception,
                        // such as no activity handling the URI, is logged and otherwise ignored.
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(text));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                        return;
                    } catch (Exception e) {
                        Logger2.logError(e);
                        return;
                    }
                }
                // For code 1 a null text is ignored, but an empty string still reaches openWebUrl.
                if (text != null) {
                    VuidManager.openWebUrl(activity, text);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Example: argument 5 and text "fail" show the toast "5,fail" before the activity
                // finishes.
                Toast.makeText(VuidManager.getApplication(), argument + "," + text, Toast.LENGTH_SHORT).show();
                activity.finish();
                return;
        }
    }
}
