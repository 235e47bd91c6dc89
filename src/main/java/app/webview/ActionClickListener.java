/*
 * Routes a click to one of five handlers chosen by the action code given at construction, casting
 * the stored target to the type that code expects. Code 0 sends the activity through its back
 * handling, 1 forwards to the status layout's reload, 2 clears an edit field's text, 3 calls u on
 * the target, and any other code switches a text field between masked password and plain display.
 */
package app.webview;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cloud.tmc.vuid.ui.activity.ActionActivity;
import com.cloud.tmc.vuid.ui.view.StatusLayout;
import com.google.android.material.textfield.r_2;

import kotlin.jvm.internal.Intrinsics;
import companion.ActionActivityCompanion;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; the target must have the runtime type that branch casts to,
     * or the cast throws ClassCastException.
     */
    public final int action;
    public final Object target;

    public ActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (action) {
            case 0:
                ActionActivity activity = (ActionActivity) target;
                ActionActivityCompanion companion = ActionActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            case 1:
                StatusLayout.onReloadClick((StatusLayout) target, view);
                return;
            case 2:
                // The edit field's Editable is cleared in place, so the same field stays attached;
                // when i is null neither the clear nor q runs.
                com.google.android.material.textfield.d_2 clearDelegate = (com.google.android.material.textfield.d_2) target;
                EditText editText = clearDelegate.i;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearDelegate.q();
                    return;
                }
                return;
            case 3:
                ((com.google.android.material.textfield.i_2) target).u();
                return;
            default:
                r_2 toggleDelegate = (r_2) target;
                TextView field = toggleDelegate.f;
                if (field != null) {
                    // The caret end is read before the transformation changes, so the caret can be
                    // put back where it was afterwards.
                    int selectionEnd = field.getSelectionEnd();
                    TextView textView = toggleDelegate.f;
                    PasswordTransformationMethod method = null;
                    boolean isPasswordHidden;
                    // Example: a field masked by PasswordTransformationMethod gets a null method
                    // and shows plain text; a plain field gets the shared password instance and
                    // becomes masked.
                    if (textView != null && (textView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        isPasswordHidden = true;
                    } else {
                        isPasswordHidden = false;
                    }
                    if (isPasswordHidden) {
                        textView = toggleDelegate.f;
                    } else {
                        textView = toggleDelegate.f;
                        method = PasswordTransformationMethod.getInstance();
                    }
                    textView.setTransformationMethod(method);
                    // getSelectionEnd returns -1 when there is no selection, so the restore is
                    // skipped in that case.
                    if (selectionEnd >= 0) {
                        toggleDelegate.f.setSelection(selectionEnd);
                    }
                    toggleDelegate.q();
                    return;
                }
                return;
        }
    }
}
