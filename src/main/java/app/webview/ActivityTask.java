/*
 * Runnable whose action code selects one of six operations on the action activity; the web client
 * and the JS bridge post it to the main thread. Code 0 hides the loading view, 1 and 2 show the
 * error view with a retry callback, 3 goes back in the WebView or finishes the activity, 4 calls
 * the page's tokenSuccess function, and any other code reloads the page.
 */
package app.webview;

import android.view.View;
import android.webkit.WebView;

import com.cloud.tmc.vuid.ui.activity.ActionActivity;

import kotlin.jvm.internal.Intrinsics;
import app.core2.Logger2;
import companion.ActionActivityCompanion;
import retry.RetryCallback;

public final class ActivityTask implements Runnable {

    public final int action;
    public final ActionActivity activity;

    public ActivityTask(ActionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActionActivity activity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActionActivityCompanion companion = ActionActivity.Companion;
                activity.getBinding().loadingView.setVisibility(View.GONE);
                return;
            case 1:
                int baseCode = ActionWebViewClient.baseCode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.showErrorView(new RetryCallback(activity));
                return;
            // Same behaviour as code 1; ActionWebViewClient posts 1 from its older error callback
            // and 2 from the request-based one.
            case 2:
                int code = ActionWebViewClient.baseCode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.showErrorView(new RetryCallback(activity));
                return;
            case 3:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Goes back only when back navigation is enabled and the WebView has history;
                // otherwise, including when the WebView is null, the activity finishes. Example:
                // enabled with a previous page goes back, while disabled always finishes.
                boolean backEnabled = activity.backNavigationEnabled;
                boolean shouldGoBack = false;
                if (backEnabled) {
                    WebView webView = activity.webView;
                    boolean canGoBack = false;
                    if (webView != null) {
                        canGoBack = webView.canGoBack();
                    }
                    if (canGoBack) {
                        shouldGoBack = true;
                    }
                }
                if (shouldGoBack) {
                    WebView backWebView = activity.webView;
                    if (backWebView == null) {
                        return;
                    }
                    backWebView.goBack();
                    return;
                }
                activity.finish();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Logger2.log("javascript:tokenSuccess");
                WebView tokenWebView = activity.webView;
                if (tokenWebView != null) {
                    // Runs the page's tokenSuccess() through a javascript: URL; nothing happens
                    // when the WebView is null.
                    tokenWebView.loadUrl("javascript:tokenSuccess()");
                    return;
                }
                return;
            // Any code above 4 reloads the current page.
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                WebView reloadWebView = activity.webView;
                if (reloadWebView != null) {
                    reloadWebView.reload();
                    return;
                }
                return;
        }
    }
}
