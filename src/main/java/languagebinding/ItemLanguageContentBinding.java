package languagebinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of layout item_language_content (one language of the picker): the title, the "in use"
 * mark (tv_check_status), the check icon (cb_check) and the trailing icon (iv_icon).
 */
public final class ItemLanguageContentBinding {
    public final ConstraintLayout root;
    public final ImageView checkIcon;
    public final ImageView trailingIcon;
    public final TextView historyMark;
    public final TextView title;

    public ItemLanguageContentBinding(ConstraintLayout root, ImageView cbCheck, ImageView ivIcon,
            TextView tvCheckStatus, TextView tvTitle) {
        this.root = root;
        this.checkIcon = cbCheck;
        this.trailingIcon = ivIcon;
        this.historyMark = tvCheckStatus;
        this.title = tvTitle;
    }
}
