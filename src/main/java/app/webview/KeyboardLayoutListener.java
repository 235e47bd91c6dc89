/*
 * Adjusts the content view's bottom padding when the soft keyboard's height changes, so content
 * stays above the keyboard. On each global layout it compares the activity's keyboard height with
 * the value cached in lastHeights[0]. Only when the height has changed does it measure how much of
 * the decor view is hidden, subtract the baseline kept in activity.loadCount, and add the result
 * to the fixed base padding.
 */
package app.webview;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.cloud.tmc.vuid.ui.activity.ActionActivity;

import kotlin.jvm.internal.Intrinsics;
import companion.ActionActivityCompanion;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ActionActivity activity;
    public final Window window;
    /**
     * One-element array used as a mutable cell shared with the creator; it holds the last keyboard
     * height acted on.
     */
    public final int[] lastHeights;
    public final View contentView;
    public final int basePaddingBottom;

    public KeyboardLayoutListener(ActionActivity activity, Window window, int[] lastHeights, View contentView, int basePaddingBottom) {
        this.activity = activity;
        this.window = window;
        this.lastHeights = lastHeights;
        this.contentView = contentView;
        this.basePaddingBottom = basePaddingBottom;
    }

    @Override
    public final void onGlobalLayout() {
        ActionActivityCompanion companion = ActionActivity.Companion;
        ActionActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Window window = this.window;
        Intrinsics.checkNotNullParameter(window, "$window");
        int[] lastHeights = this.lastHeights;
        Intrinsics.checkNotNullParameter(lastHeights, "$contentViewInvisibleHeightPre5497");
        int keyboardHeight = activity.getKeyboardHeight(window);
        // Unchanged heights return early. Without this, the setPadding below would lead to another
        // layout pass and another padding change.
        if (lastHeights[0] != keyboardHeight) {
            View contentView = this.contentView;
            int paddingLeft = contentView.getPaddingLeft();
            int paddingTop = contentView.getPaddingTop();
            int paddingRight = contentView.getPaddingRight();
            View decorView = window.getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            Log.d("KeyboardUtils", Intrinsics.stringPlus("getDecorViewInvisibleHeight: ", Integer.valueOf(decorView.getBottom() - rect.bottom)));
            // The hidden height is the gap between the decor view's bottom and the visible frame's
            // bottom. Example: a bottom of 2400 and a visible bottom of 1500 give 900.
            int invisibleHeight = Math.abs(decorView.getBottom() - rect.bottom);
            Resources resources = activity.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            // System bar heights come from the platform's dimen resources; when an id is not
            // found, that height stays 0.
            int navBarId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            int statusBarHeight = 0;
            int navBarHeight = 0;
            if (navBarId != 0) {
                navBarHeight = resources.getDimensionPixelSize(navBarId);
            }
            try {
                int statusBarId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
                if (statusBarId > 0) {
                    statusBarHeight = Resources.getSystem().getDimensionPixelSize(statusBarId);
                }
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            int extraPadding = 0;
            // A height within the system bars is remembered as the baseline rather than treated as a keyboard
            if (invisibleHeight <= navBarHeight + statusBarHeight) {
                activity.loadCount = invisibleHeight;
            } else {
                // Example: bars of 80 + 120 = 200 and a baseline of 120, so a hidden height of 900
                // gives 780 extra padding. A hidden height of 150 would instead reset the baseline
                // to 150 and the padding to the base.
                extraPadding = invisibleHeight - activity.loadCount;
            }
            contentView.setPadding(paddingLeft, paddingTop, paddingRight, this.basePaddingBottom + extraPadding);
            // Cached after padding, so the next layout with the same height returns early.
            lastHeights[0] = keyboardHeight;
        }
    }
}
