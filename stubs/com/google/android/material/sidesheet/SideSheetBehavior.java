// Stand-in for Material's SideSheetBehavior (the served Material 1.4.0 has none): its drag helper
// (i), its state (h), the state setter (s), the sheet's view (n) and startSettling (t).
package com.google.android.material.sidesheet;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import java.lang.ref.WeakReference;

public class SideSheetBehavior {
    public ViewDragHelper i;
    public int h;
    public WeakReference<View> n;

    public void s(int state) {
        h = state;
    }

    /** Settles the sheet's view in the given state. */
    public void t(int state, View view, boolean released) {
        s(state);
    }
}
