// Stand-in for appcompat's ToolbarActionBar under its R8 name (the fields that app.net.ResponseTools
// reads are package-private in appcompat): a = the toolbar decor, b = the window callback.
package androidx.appcompat.app;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public final class w0_2 {
    public final Decor a;
    public final Window.Callback b;

    public w0_2(Toolbar toolbar, Window.Callback callback) {
        this.a = new Decor(toolbar);
        this.b = callback;
    }

    /** The toolbar decor; a = the toolbar it wraps. */
    public static final class Decor {
        public final Toolbar a;

        public Decor(Toolbar toolbar) {
            this.a = toolbar;
        }
    }
}
