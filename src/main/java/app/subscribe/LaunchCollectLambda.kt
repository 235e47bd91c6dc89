/*
 * Starts the purchase-state collection in a new coroutine on the activity's lifecycle scope and
 * returns without waiting for it.
 */
package app.subscribe

import androidx.lifecycle.lifecycleScope
import com.ts.lib.billing.SubscribeActivity
import kotlinx.coroutines.launch

class LaunchCollectLambda(val activity: SubscribeActivity) {

    suspend operator fun invoke() {
        activity.lifecycleScope.launch {
            CollectStateLambda(activity).invoke()
        }
    }

}
