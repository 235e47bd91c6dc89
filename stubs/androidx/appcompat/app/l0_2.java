// Stand-in for appcompat's AppCompatDelegateImpl under its R8 name (the members that
// com.transsion.core.pool.PoolHelper calls are package-private in appcompat): D() = the window
// callback, t() = close the action menu and tell the callback that the panel closed.
package androidx.appcompat.app;

import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

public class l0_2 {
    public static final int FEATURE_SUPPORT_ACTION_BAR = 108;
    private final Window.Callback windowCallback;

    public l0_2(Window.Callback windowCallback) {
        this.windowCallback = windowCallback;
    }

    public Window.Callback D() {
        return windowCallback;
    }

    public void t(MenuBuilder menu) {
        menu.close();
        if (windowCallback != null) {
            windowCallback.onPanelClosed(FEATURE_SUPPORT_ACTION_BAR, menu);
        }
    }
}
