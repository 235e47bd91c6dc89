// Stand-in for Material's ToolbarUtils (R8 name): the toolbar's action menu view, or null.
package com.google.android.material.internal;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;

public final class g0_2 {
    public static ViewGroup a(View toolbar) {
        if (toolbar instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) toolbar;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) instanceof ActionMenuView) {
                    return (ViewGroup) group.getChildAt(i);
                }
            }
        }
        return null;
    }
}
