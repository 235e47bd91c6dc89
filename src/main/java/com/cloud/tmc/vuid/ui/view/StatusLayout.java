package com.cloud.tmc.vuid.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import app.webview.ActionClickListener;

import kotlin.jvm.internal.Intrinsics;

import app.reload.ReloadListener;

/**
 * 状态布局
 */
public final class StatusLayout extends FrameLayout {
    public ViewGroup container;
    public Button btnReload;
    public ReloadListener reloadListener;
    
    public final View.OnClickListener clickListener = new ActionClickListener(this, 1);
    
    /**
     * Click handler that forwards the click to the reload listener, if any.
     *
     * @param view the clicked view.
     */
    public static final void onReloadClick(StatusLayout this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0,"this$0");
        ReloadListener listener = this$0.reloadListener;
        if (listener == null) {
            return;
        }
        listener.onReload(this$0);
    }

    /**
     * Checks if container is visible.
     *
     * @return true if visible, false if not.
     */
    public final boolean isContainerVisible() {
        View cView = container;
        // A null container, INVISIBLE or GONE all count as not visible.
        return (cView != null && cView.getVisibility() == View.VISIBLE);
    }

    public final Button getMBtnReload() {
        return btnReload;
    }

    public final void setMBtnReload(Button button) {
        btnReload = button;
    }
    
    /**
     * Sets the reload listener.
     *
     * @param listener The reload listener.
     */
    public final void setOnReloadListener(ReloadListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        reloadListener = listener;
        
        // The button is only updated while the container is visible. Otherwise its visibility is
        // left unchanged.
        if (isContainerVisible()) {

            View view = btnReload;
            if (view != null) {
                // INVISIBLE hides the button but keeps its space in the layout.
                view.setVisibility(reloadListener == null ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }
    
    public StatusLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context,"context");
        Intrinsics.checkNotNullParameter(attributeSet,"attributeSet");
    }
    
}
