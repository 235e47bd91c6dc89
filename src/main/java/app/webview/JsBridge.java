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
    public final void openNewWebView(String str) {
        boolean isEmpty;
        if (str != null && str.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }
        if (isEmpty) {
            return;
        }
        MainThread.post(new UiTask(2, str, this.activity));
    }

    @JavascriptInterface
    public final void shareBySchemaUrl(String str) {
        MainThread.post(new UiTask(0, str, this.activity));
    }

    @JavascriptInterface
    public final void copyCode(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "code");
        Intrinsics.checkNotNullParameter(str2, "js");
        MainThread.post(new n_2(2, this.activity, str, str2));
    }

    @JavascriptInterface
    public final void nativeDoTask(int taskCode, String str) {
        MainThread.post(new TaskRunnable(this.activity, taskCode, str));
    }

    @JavascriptInterface
    public final void setStatusBarColor(String str) {
        MainThread.post(new UiTask(this.activity, str));
    }

    @JavascriptInterface
    public void goBack() {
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
