// Stand-in for a Material text-field end-icon delegate under its R8 name (package-private in
// material's textfield package): the clear-text delegate; i = its field, q() redraws the field's state after
// the text was cleared.
package com.google.android.material.textfield;

import android.widget.EditText;

public class d_2 {
    public EditText i;

    public void q() {
        if (i != null) {
            i.refreshDrawableState();
        }
    }
}
