/*
 * Calls ViewGroup.suppressLayout directly on Android Q and later. On older versions it tries the
 * call only while suppressLayoutSupported is true. After a NoSuchMethodError it clears that shared
 * flag, so later calls skip the attempt.
 */
package app.core2;

import android.os.Build;
import android.view.ViewGroup;

public abstract class ViewLayoutSuppressor {

    public static boolean suppressLayoutSupported = true;

    public static void setLayoutSuppressed(ViewGroup viewGroup, boolean suppressed) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            viewGroup.suppressLayout(suppressed);
        } else if (suppressLayoutSupported) {
            try {
                viewGroup.suppressLayout(suppressed);
            } catch (NoSuchMethodError unused) {
                suppressLayoutSupported = false;
            }
        }
    }
}
