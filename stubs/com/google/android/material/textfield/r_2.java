// Stand-in for a Material text-field end-icon delegate under its R8 name (package-private in
// material's textfield package): the password-toggle delegate; f = its field, q() redraws the field's state after
// the toggle.
package com.google.android.material.textfield;

import android.widget.EditText;

public class r_2 {
    public EditText f;

    public void q() {
        if (f != null) {
            f.refreshDrawableState();
        }
    }
}
