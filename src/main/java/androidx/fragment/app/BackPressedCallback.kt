package androidx.fragment.app

import androidx.activity.OnBackPressedCallback
import app.subscribe.PlanClickListener
import com.ts.lib.billing.SubscribeActivity

/**
 * Back on the paywall: any option other than 0 and 1 takes PlanClickListener's close path, as the
 * toolbar's close button does.
 */
class BackPressedCallback(private val activity: SubscribeActivity, private val option: Int) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        PlanClickListener(activity, option).onClick(null)
    }
}
