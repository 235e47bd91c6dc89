/*
 * Inflates the action screen's layout once and keeps direct references to its back button, title,
 * status layout, web view and progress bar, so the screen reads them as fields.
 */
package com.cloud.tmc.vuid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cloud.tmc.vuid.ui.view.StatusLayout;
import com.collo.translateapp.R;
import com.obtetec.webview.ActionWebView;

/** The view binding of res/layout/activity_action_vuid.xml (ActionActivity). */
public final class ActivityActionVuidBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button btnBack;
    public final TextView tvTitle;
    public final StatusLayout layoutContent;
    public final ActionWebView webView;
    public final ProgressBar loadingView;

    /**
     * Each view is looked up once here; an id that is not in the layout leaves its field null.
     */
    private ActivityActionVuidBinding(LinearLayout rootView) {
        this.rootView = rootView;
        btnBack = rootView.findViewById(R.id.btn_back);
        tvTitle = rootView.findViewById(R.id.tv_title);
        layoutContent = rootView.findViewById(R.id.layout_content);
        webView = rootView.findViewById(R.id.web_view);
        loadingView = rootView.findViewById(R.id.loading_view);
    }

    public static ActivityActionVuidBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root is not attached to anything and its layout params are
        // not resolved against a parent. The cast needs the layout's root to be a LinearLayout.
        View root = inflater.inflate(R.layout.activity_action_vuid, null, false);
        return new ActivityActionVuidBinding((LinearLayout) root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
