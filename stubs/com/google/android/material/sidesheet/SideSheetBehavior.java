// Stand-in for Material's SideSheetBehavior (the served Material 1.4.0 has none): its drag helper
// (i), its state (h) and the state setter (s).
package com.google.android.material.sidesheet;

import androidx.customview.widget.ViewDragHelper;

public class SideSheetBehavior {
    public ViewDragHelper i;
    public int h;

    public void s(int state) {
        h = state;
    }
}
