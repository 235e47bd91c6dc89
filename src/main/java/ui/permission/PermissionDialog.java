/*
 * Builds a bottom-anchored dialog from the comm_dialog layout that shows a caller-supplied
 * permission message with a cancel button and a set-permission button. The constructor fills in
 * the texts and then computes a vertical offset from the navigation mode and from whether a
 * navigation bar is present. Last, it attaches DialogButtonListener instances that act through the
 * public popup field, which callers must assign for either button to have any effect.
 */
package ui.permission;

import android.app.Dialog;
import android.content.res.Resources;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.collo.translateapp.R;
import com.transsion.translate.ui.converse.ConverseActivity;
import com.transsion.translate.ui.converse.ConverseCallbackHolder;

public final class PermissionDialog extends Dialog {
    public ConverseCallbackHolder popup;
    public TextView cancelButton;
    public TextView okButton;
    public TextView titleView;
    public TextView contentView;

    public PermissionDialog(ConverseActivity context, String msg) {
        super(context, R.style.PermissionDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.comm_dialog, null);
        requestWindowFeature(1);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        // Views are looked up after setContentView; okButton and the local textView refer to the
        // same view, which later gets the action 0 listener.
        setContentView(contentView);
        cancelButton = contentView.findViewById(R.id.btn_cancel);
        TextView textView = contentView.findViewById(R.id.btn_ok);
        okButton = textView;
        this.titleView = contentView.findViewById(R.id.tv_title);
        this.contentView = contentView.findViewById(R.id.tv_content);

        Window window = getWindow();
        cancelButton.setVisibility(View.VISIBLE);
        okButton.setVisibility(View.VISIBLE);
        cancelButton.setText(R.string.cancel);
        okButton.setText(R.string.set_permission);
        titleView.setText(R.string.notify_guide);
        this.contentView.setText(msg);

        if (window != null) {
            window.setLayout(-1, -2);
            WindowManager.LayoutParams attributes = window.getAttributes();
            int bottomMargin;
            // A navigation_mode secure setting of 2 counts as gesture navigation, which skips the
            // bar checks and uses the plain bottom margin; an absent setting reads as 0.
            boolean gestureNavigation = Settings.Secure.getInt(context.getContentResolver(), "navigation_mode", 0) == 2;
            if (!gestureNavigation) {
                Resources resources = context.getResources();
                int identifier = resources.getIdentifier("config_showNavigationBar", "bool", "android");
                // The framework's config_showNavigationBar resource decides first, and if that
                // resource is not found the bar is assumed absent.
                boolean hasNavigationBar = identifier > 0 ? context.getResources().getBoolean(identifier) : false;
                try {
                    // qemu.hw.mainkeys overrides the navigation bar configuration
                    Class<?> cls = Class.forName("android.os.SystemProperties");
                    String mainKeys = (String) cls.getMethod("get", String.class).invoke(cls, "qemu.hw.mainkeys");
                    if ("1".equals(mainKeys)) {
                        hasNavigationBar = false;
                    } else if ("0".equals(mainKeys)) {
                        hasNavigationBar = true;
                    }
                } catch (Exception unused) {
                }
                if (hasNavigationBar) {
                    int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.comm_dialog_bottom_magin);
                    int navigationBarHeightId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                    // When a bar is present its system height is subtracted from the dialog
                    // margin; for example, a 160px margin and a 126px bar give y = 34, and an
                    // unknown bar height dimension subtracts nothing.
                    bottomMargin = dimensionPixelSize
                            - (navigationBarHeightId > 0 ? context.getResources().getDimensionPixelSize(navigationBarHeightId) : 0);
                } else {
                    bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.comm_dialog_bottom_magin);
                }
            } else {
                bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.comm_dialog_bottom_magin);
            }
            // With gravity bottom, y lifts the dialog up from the bottom edge.
            attributes.y = bottomMargin;
            window.setGravity(Gravity.BOTTOM);
            window.setAttributes(attributes);
        }
        // Ok maps to action 0, which opens the settings page; cancel maps to action 1, which only
        // dismisses.
        textView.setOnClickListener(new DialogButtonListener(this, 0));
        cancelButton.setOnClickListener(new DialogButtonListener(this, 1));
    }
}
