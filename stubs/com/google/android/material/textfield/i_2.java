// Stand-in for Material's dropdown-menu end-icon delegate (R8 name, package-private in Material):
// its text view (h), the arrow state (t) and the last popup state (m); u() opens the drop-down, or
// closes it when it shows (app.webview.ActionClickListener kind 3).
package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

public class i_2 {
    public AutoCompleteTextView h;
    public boolean m;

    public void t(boolean up) {
    }

    public void u() {
        if (h == null) {
            return;
        }
        if (h.isPopupShowing()) {
            h.dismissDropDown();
        } else {
            h.showDropDown();
        }
    }
}
