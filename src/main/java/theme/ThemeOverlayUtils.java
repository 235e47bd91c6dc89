/*
 * Wraps a context in a ContextThemeWrapper for the materialThemeOverlay resolved from the given
 * attributes. It then reapplies the theme attribute from those attributes on top, so that theme
 * overrides the overlay. When no overlay is set, or the context already wraps that same overlay,
 * the original context is returned.
 */
package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public abstract class ThemeOverlayUtils
{
    public static final int[] themeAttrs;
    public static final int[] overlayAttrs;

    static {
        themeAttrs = new int[] { 16842752, R.attr.theme };
        overlayAttrs = new int[] { R.attr.materialThemeOverlay };
    }

    public static Context wrapWithThemeOverlay(Context wrappedThemeOverlayContext, final AttributeSet set, int themeResId, final int n) {
        // themeResId and n serve as the default style attribute and the default style resource;
        // themeResId is then reused to hold the resolved overlay id, which is 0 when none is set.
        final TypedArray obtainStyledAttributes = wrappedThemeOverlayContext.obtainStyledAttributes(set, ThemeOverlayUtils.overlayAttrs, themeResId, n);
        themeResId = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.recycle();
        // Skip wrapping when the context already carries this overlay
        final boolean b = wrappedThemeOverlayContext instanceof ContextThemeWrapper && ((ContextThemeWrapper)wrappedThemeOverlayContext).getThemeResId() == themeResId;
        if (themeResId != 0 && !b) {
            final ContextThemeWrapper wrapper = new ContextThemeWrapper(wrappedThemeOverlayContext, themeResId);
            final TypedArray obtainStyledAttributes2 = wrappedThemeOverlayContext.obtainStyledAttributes(set, ThemeOverlayUtils.themeAttrs);
            int n2 = obtainStyledAttributes2.getResourceId(0, 0);
            final int resourceId = obtainStyledAttributes2.getResourceId(1, 0);
            obtainStyledAttributes2.recycle();
            // Prefer android:theme, fall back to the app theme attribute
            if (n2 == 0) {
                n2 = resourceId;
            }
            if (n2 != 0) {
                // Passing force=true lets the theme's values replace the overlay's wherever both
                // set the same attribute.
                wrapper.getTheme().applyStyle(n2, true);
            }
            return wrapper;
        }
        return wrappedThemeOverlayContext;
    }
}
