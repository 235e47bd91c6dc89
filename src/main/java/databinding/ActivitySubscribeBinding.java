/*
 * Inflates the subscription screen's layout and looks up its two buttons, loading animation,
 * toolbar, hint and price once; the root stays private behind getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.collo.translateapp.R;

/**
 * View binding of layout activity_subscribe: the views the paywall reads.
 */
public final class ActivitySubscribeBinding {
    /**
     * Unlike the view fields, the root is private, so getRoot is how callers reach it.
     */
    private final ConstraintLayout rootView;
    public final Button btnTrySub;
    public final Button btnTrySubFree;
    public final LottieAnimationView lottieLoading;
    public final Toolbar mtbBarClose;
    public final TextView tvHint;
    public final TextView tvPrice;

    private ActivitySubscribeBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        btnTrySub = rootView.findViewById(R.id.btn_try_sub);
        btnTrySubFree = rootView.findViewById(R.id.btn_try_sub_free);
        lottieLoading = rootView.findViewById(R.id.lottie_loading);
        mtbBarClose = rootView.findViewById(R.id.mtb_bar_close);
        tvHint = rootView.findViewById(R.id.tv_hint);
        tvPrice = rootView.findViewById(R.id.tv_price);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The null parent means the caller attaches the root itself; the cast fails if the layout's
     * root element is not a ConstraintLayout, and missing ids leave their fields null.
     */
    public static ActivitySubscribeBinding inflate(LayoutInflater inflater) {
        return new ActivitySubscribeBinding((ConstraintLayout) inflater.inflate(R.layout.activity_subscribe, null, false));
    }
}
