// Stand-in for a Material text-field end-icon delegate (R8 name, package-private in Material)
// whose icon animation MultiTaskRunnable kind 13 runs. No job reaches it. As the clear-text
// delegate (app.webview.ActionClickListener kind 2): i = its field, q() redraws the field's state
// after the text was cleared.
package com.google.android.material.textfield;

import android.widget.EditText;

public class d_2 {
    public EditText i;

    public void t(boolean animate) {
    }

    public void q() {
        if (i != null) {
            i.refreshDrawableState();
        }
    }
}
