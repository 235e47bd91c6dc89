/*
 * Runs the collection launcher each time the activity reaches STARTED, so it runs again after
 * every stop and restart.
 */
package app.subscribe

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ts.lib.billing.SubscribeActivity

class RepeatOnStartedLambda(val activity: SubscribeActivity) {

    suspend operator fun invoke() {
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            LaunchCollectLambda(activity).invoke()
        }
    }

}
