/*
 * Runnable that JsBridge posts to the main thread to apply a page request to the action activity.
 * Action 0 opens text as a scheme, 1 parses it as a colour and tints the status bar, and any other
 * code opens it as a web URL.
 */
package app.webview;

import android.graphics.Color;
import android.view.Window;

import com.cloud.tmc.vuid.ui.activity.ActionActivity;

import app.core.VuidManager;
import app.core2.ActivityUtil;
import app.core2.CommonUtils;
import app.core2.Logger2;
import app.core2.StatusBarUtil;
import kotlin.jvm.internal.Intrinsics;

public final class UiTask implements Runnable {

    public final int action;
    public final ActionActivity activity;
    public final String text;

    /**
     * Status-bar colour form; the action is always 1.
     */
    public UiTask(ActionActivity activity, String text) {
        this.action = 1;
        this.text = text;
        this.activity = activity;
    }

    public UiTask(int action, String text, ActionActivity activity) {
        this.action = action;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void run() {
        String text = this.text;
        ActionActivity activity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityUtil.openScheme(activity, text);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try {
                    int color = Color.parseColor(text);
                    // Light or dark status bar icons are chosen from the colour's lightness before
                    // the colour itself is applied. A string parseColor rejects throws
                    // IllegalArgumentException, which is only logged, leaving the bar unchanged.
                    StatusBarUtil.setLightStatusBar(activity, CommonUtils.isLightColor(color));
                    Window window = activity.getWindow();
                    Intrinsics.checkNotNullExpressionValue(window, "this@ActionActivity.window");
                    StatusBarUtil.setStatusBarColor(window, color);
                    return;
                } catch (Exception e) {
                    Logger2.logError(e);
                    return;
                }
            // Reached for action 2 from JsBridge.openNewWebView, which has already dropped null
            // and empty URLs.
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                VuidManager.openWebUrl(activity, text);
                return;
        }
    }
}
