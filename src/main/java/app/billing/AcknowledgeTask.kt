package app.billing

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs after a purchase was acknowledged: the purchases are asked for again and go through the
 * update path, which now keeps them, saves the paid state and closes the paywall.
 */
class AcknowledgeTask(private val manager: SubscriptionManager, completion: Continuation<Unit>?) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        manager.billingClient.queryPurchasesAsync("subs", PurchaseListener(manager)::onPurchasesUpdated)
    }
}
