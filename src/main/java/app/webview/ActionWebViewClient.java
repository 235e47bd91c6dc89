/*
 * Web client for the action activity's WebView that feeds page events back into that activity.
 * Each URL about to load is stored through the activity's URL property delegate. A finished page
 * sets the title view and hides the status layout's container. A main-frame load error records a
 * timeout status and end time, reports it, and after 200 ms posts an ActivityTask that shows the
 * error view with a retry callback.
 */
package app.webview;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.cloud.tmc.vuid.ui.activity.ActionActivity;
import com.cloud.tmc.vuid.ui.view.StatusLayout;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;
import app.threading.MainThread;
import com.cloud.tmc.vuid.databinding.ActivityActionVuidBinding;
import kotlin.reflect.KProperty;
import webclient.BaseWebViewClient;

public final class ActionWebViewClient extends BaseWebViewClient {

    /**
     * Always 0, since it is final and set only in the static block; ActivityTask's error branches
     * read it.
     */
    public static final int baseCode;

    public final ActionActivity activity;

    static {
        baseCode = 0;
    }

    public ActionWebViewClient(ActionActivity activity, Activity context) {
        super(context);
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(context, "context");
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // A null URL is replaced with an empty string for the delegate, while the superclass still
        // receives the original argument.
        String url = str == null ? "" : str;
        // Index 0 of the delegated-property table goes with the URL delegate; index 1 is used with
        // the binding delegate in onPageFinished.
        KProperty property = ActionActivity.delegatedProperties[0];
        this.activity.webUrlDelegate.setValue(this.activity, property, url);
        return super.shouldOverrideUrlLoading(webView, str);
    }

    @Override
    public final void onPageFinished(WebView view, String str) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(str, "url");
        ActionActivity activity = this.activity;
        KProperty property = ActionActivity.delegatedProperties[1];
        // The binding is used for the title only when it is an ActivityActionVuidBinding; any
        // other type leaves the title untouched.
        ViewBinding binding = (ViewBinding) activity.bindingDelegate.getValue(activity, property);
        TextView titleView = null;
        ActivityActionVuidBinding actionBinding;
        if (binding instanceof ActivityActionVuidBinding) {
            actionBinding = (ActivityActionVuidBinding) binding;
        } else {
            actionBinding = null;
        }
        if (actionBinding != null) {
            titleView = actionBinding.tvTitle;
        }
        if (titleView != null) {
            // The title shows the activity's defaultUrl, not the url passed to this callback.
            titleView.setText(activity.defaultUrl);
        }
        StatusLayout layoutContent = activity.getBinding().layoutContent;
        Intrinsics.checkNotNullExpressionValue(layoutContent, "binding?.layoutContent");
        // The container is hidden only when it is visible and non-null; INVISIBLE keeps its layout
        // space.
        if (layoutContent.isContainerVisible() && layoutContent.container != null && layoutContent.isContainerVisible()) {
            View view2 = layoutContent.container;
            if (view2 != null) {
                view2.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        // On API 23 and above this older overload stops after the superclass call, and errors are
        // handled by the WebResourceRequest overload below, which can tell main-frame failures
        // apart.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return;
        }
        ActionActivity activity = this.activity;
        activity.uploadStatus = activity.statusTimeout;
        activity.endTime = System.currentTimeMillis();
        activity.reportUpload();
        // Code 1 selects ActivityTask's branch that shows the error view with a RetryCallback.
        MainThread.handler.postDelayed(new ActivityTask(activity, 1), 200L);
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        boolean isMainFrame;
        // Failures of subresources are ignored; a null request counts as not main frame.
        if (webResourceRequest != null && webResourceRequest.isForMainFrame()) {
            isMainFrame = true;
        } else {
            isMainFrame = false;
        }
        if (isMainFrame) {
            ActionActivity activity = this.activity;
            activity.uploadStatus = activity.statusTimeout;
            activity.endTime = System.currentTimeMillis();
            activity.reportUpload();
            MainThread.handler.postDelayed(new ActivityTask(activity, 2), 200L);
        }
    }

}
