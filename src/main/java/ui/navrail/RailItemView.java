/*
 * Navigation bar item that uses the Material rail layout and margin resources. Its measurement
 * makes the height at least the spec size when the parent leaves the height unspecified.
 */
package ui.navrail;

import android.content.Context;
import android.view.View;

import com.google.android.material.navigation.NavigationBarItemView;

import com.google.android.material.R;

/**
 * Custom navigation rail item with dynamic height measurement
 */
public final class RailItemView extends NavigationBarItemView {

    public RailItemView(Context context) {
        super(context);
    }

    @Override
    public final int getItemLayoutResId() {
        return R.layout.mtrl_navigation_rail_item;
    }

    @Override
    public final int getItemDefaultMarginResId() {
        return R.dimen.mtrl_navigation_rail_icon_margin;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Exact and at-most height specs keep the size computed by the superclass.
        if (View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.UNSPECIFIED) {
            return;
        }
        // With an unspecified height, take at least the spec size as the item height.
        final int specHeightSize = MeasureSpec.getSize(heightMeasureSpec);
        // If the superclass measured 40 and the spec size is 56, the item becomes 56 tall.
        final int contentHeight = Math.max(getMeasuredHeight(), specHeightSize);
        // The width and its state flags come from the superclass measurement unchanged.
        setMeasuredDimension(getMeasuredWidthAndState(), contentHeight);
    }
}
