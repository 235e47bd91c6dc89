// Stand-in for androidx.core's AccessibilityViewCommand as app.sdk.MultiTypeHolder implements it:
// perform on a view, without the command's arguments.
package app.view;

import android.view.View;

public interface ViewCommand {
    boolean perform(View view);
}
