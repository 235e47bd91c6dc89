// Stand-in for Material's dropdown-menu end-icon delegate (R8 name, package-private in Material):
// its text view (h), the arrow state (t) and the last popup state (m).
package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

public class i_2 {
    public AutoCompleteTextView h;
    public boolean m;

    public void t(boolean up) {
    }
}
