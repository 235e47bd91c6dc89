/*
 * Methods exposed to page JavaScript on the action activity's WebView. Bridge calls run on a
 * background thread, so each one that touches the activity wraps the work in a Runnable (UiTask,
 * TaskRunnable, ActivityTask or n_2) and posts it through MainThread. getToken instead answers at
 * once from VuidManager.
 */
package app.webview;

import android.webkit.JavascriptInterface;

import androidx.emoji2.text.n_2;

import com.cloud.tmc.vuid.ui.activity.ActionActivity;

import app.core.VuidManager;
import kotlin.jvm.internal.Intrinsics;
import jsbridge.JsHelper;
import app.threading.MainThread;
import token.TokenRequester;

public final class JsBridge extends JsHelper {
    public final ActionActivity activity;

    public JsBridge(ActionActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public final void openNewWebView(String url) {
        // Null or empty URLs are dropped before posting; UiTask code 2 opens the URL through
        // VuidManager.openWebUrl.
        boolean isEmpty;
        if (url != null && url.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }
        if (isEmpty) {
            return;
        }
        MainThread.post(new UiTask(2, url, this.activity));
    }

    @JavascriptInterface
    public final void shareBySchemaUrl(String schemaUrl) {
        // The scheme is not checked here and is passed as is to ActivityUtil.openScheme.
        MainThread.post(new UiTask(0, schemaUrl, this.activity));
    }

    @JavascriptInterface
    public final void copyCode(String code, String js) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(js, "js");
        MainThread.post(new n_2(2, this.activity, code, js));
    }

    @JavascriptInterface
    public final void nativeDoTask(int taskCode, String text) {
        // In TaskRunnable, taskCode 1 opens a web URL, 2 starts an ACTION_VIEW intent and 3 opens
        // a scheme; other codes do nothing.
        MainThread.post(new TaskRunnable(this.activity, taskCode, text));
    }

    @JavascriptInterface
    public final void setStatusBarColor(String color) {
        // The colour must be a string Color.parseColor accepts, such as "#RRGGBB"; otherwise
        // UiTask only logs the error.
        MainThread.post(new UiTask(this.activity, color));
    }

    @JavascriptInterface
    public void goBack() {
        // Code 3 goes back in the WebView history, or finishes the activity when it can't.
        MainThread.post(new ActivityTask(this.activity, 3));
    }

    @JavascriptInterface
    public String getSystemInfo() {
        return "";
    }

    @JavascriptInterface
    public final void getPageExposureInfo(String spm, String clickInfo) {
        TokenRequester helper = VuidManager.helper;
    }

    @JavascriptInterface
    public final String getToken() {
        return VuidManager.getVToken();
    }
}
