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

import app.coroutines.util.Intrinsics;
import base.BaseActivity;
import databinding.ActionBinding;
import mainthread.MainThread;
import reflect.PropertyRef;
import viewbinding.BaseBinding;
import webclient.BaseWebViewClient;

public final class ActionWebViewClient extends BaseWebViewClient {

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
        String url = str == null ? "" : str;
        PropertyRef property = ActionActivity.delegatedProperties[0];
        this.activity.webUrlDelegate.setValue(property, url);
        return super.shouldOverrideUrlLoading(webView, str);
    }

    @Override
    public final void onPageFinished(WebView view, String str) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(str, "url");
        ActionActivity activity = this.activity;
        PropertyRef property = BaseActivity.delegatedProperties[0];
        BaseBinding binding = (BaseBinding) activity.bindingDelegate.getValue(property);
        TextView titleView = null;
        ActionBinding actionBinding;
        if (binding instanceof ActionBinding) {
            actionBinding = (ActionBinding) binding;
        } else {
            actionBinding = null;
        }
        if (actionBinding != null) {
            titleView = actionBinding.tvTitle;
        }
        if (titleView != null) {
            titleView.setText(activity.defaultUrl);
        }
        StatusLayout layoutContent = activity.getBinding().layoutContent;
        Intrinsics.checkNotNullExpressionValue(layoutContent, "binding?.layoutContent");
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
        if (Build.VERSION.SDK_INT >= 23) {
            return;
        }
        ActionActivity activity = this.activity;
        activity.uploadStatus = activity.statusTimeout;
        activity.endTime = System.currentTimeMillis();
        activity.reportUpload();
        MainThread.handler.postDelayed(new ActivityTask(activity, 1), 200L);
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        boolean isMainFrame;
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
