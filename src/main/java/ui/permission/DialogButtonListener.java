/*
 * Click handler for the two PermissionDialog buttons. The action number chosen when the dialog
 * wires the listener decides whether a click only dismisses the dialog's popup callback or also
 * opens this app's system details settings page.
 */
package ui.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.transsion.translate.ui.converse.ConverseCallbackHolder;

import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonListener implements View.OnClickListener {
    // 0 opens the app's settings page, any other value only dismisses
    public final int action;
    public final PermissionDialog dialog;

    public DialogButtonListener(PermissionDialog permissionDialog, int i) {
        this.action = i;
        this.dialog = permissionDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        PermissionDialog permissionDialog = this.dialog;
        switch (i) {
            case 0:
                // With no popup set on the dialog the click does nothing; the popup is dismissed
                // before the settings screen is started.
                ConverseCallbackHolder converseCallbackHolder = permissionDialog.popup;
                if (converseCallbackHolder != null) {
                    converseCallbackHolder.callback.dismiss();
                    Context context = converseCallbackHolder.activity;
                    Intrinsics.checkNotNull(context, "context");
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                    // The settings activity starts only if some activity resolves the intent, so a
                    // device without that screen gets just the dismissal.
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    }
                }
                return;
            default:
                ConverseCallbackHolder holder = permissionDialog.popup;
                if (holder != null) {
                    holder.callback.dismiss();
                }
                return;
        }
    }
}
