// Stand-in for a Material text-field end-icon delegate under its R8 name (package-private in
// material's textfield package): the drop-down delegate; u() opens the drop-down or closes it when it shows.
package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

public class i_2 {
    public AutoCompleteTextView field;

    public void u() {
        if (field == null) {
            return;
        }
        if (field.isPopupShowing()) {
            field.dismissDropDown();
        } else {
            field.showDropDown();
        }
    }
}
