/*
 * Holds a permission dialog together with the conversation activity it belongs to; both references
 * are fixed at construction.
 */
package com.transsion.translate.ui.converse;

import ui.permission.PermissionDialog;

/**
 * 持有Activity回调类
 */
public final class ConverseCallbackHolder {
    public final PermissionDialog callback;
    public final ConverseActivity activity;

    public ConverseCallbackHolder(PermissionDialog callback, ConverseActivity activity) {
        this.callback = callback;
        this.activity = activity;
    }
}
