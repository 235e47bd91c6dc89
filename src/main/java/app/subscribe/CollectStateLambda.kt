/*
 * Collects the view model's purchase state flow, passing each state to the activity's view
 * handler.
 */
package app.subscribe

import com.ts.lib.billing.SubscribeActivity

class CollectStateLambda(val activity: SubscribeActivity) {

    suspend operator fun invoke() {
        activity.viewModel.purchaseStateFlow.collect(ReceiveStreamCallback(activity, 0))
    }

}
